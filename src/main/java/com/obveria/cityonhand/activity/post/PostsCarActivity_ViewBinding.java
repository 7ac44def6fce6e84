/*
 * Butter Knife binding that sets the activity's gmTitle and rvContent from its decor view or a
 * given root, and throws when either view is missing or has the wrong type. Unbinding nulls both
 * fields.
 */
package com.obveria.cityonhand.activity.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class PostsCarActivity_ViewBinding implements Unbinder {
  private PostsCarActivity target;

  public PostsCarActivity_ViewBinding(PostsCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostsCarActivity_ViewBinding(PostsCarActivity target, View source) {
    this.target = target;

    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostsCarActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.rvContent = null;
  }
}
