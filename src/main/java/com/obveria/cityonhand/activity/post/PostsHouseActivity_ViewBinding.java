/*
 * Looks up gmTitle and rvContent by id and assigns them to PostsHouseActivity, failing if either
 * view is missing or has the wrong type; unbind sets both to null.
 */
package com.obveria.cityonhand.activity.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class PostsHouseActivity_ViewBinding implements Unbinder {
    private PostsHouseActivity target;

    public PostsHouseActivity_ViewBinding(PostsHouseActivity target) {
        // When no source view is given, the window's decor view is used as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PostsHouseActivity_ViewBinding(PostsHouseActivity target, View source) {
        this.target = target;

        target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PostsHouseActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gmTitle = null;
        target.rvContent = null;
    }
}
