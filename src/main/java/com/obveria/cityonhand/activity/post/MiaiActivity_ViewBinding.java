/*
 * Assigns MiaiActivity's title bar and content list from the layout, throwing through
 * findRequiredViewAsType if an id is missing, and clears them in unbind; the header and footer
 * views are not handled here.
 */
package com.obveria.cityonhand.activity.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class MiaiActivity_ViewBinding implements Unbinder {
  private MiaiActivity target;

  @UiThread
  public MiaiActivity_ViewBinding(MiaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiaiActivity_ViewBinding(MiaiActivity target, View source) {
    this.target = target;

    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaiActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.rvContent = null;
  }
}
