/*
 * Fills WebBrowseActivity's three view fields by id from the given root view, failing if any is
 * missing or of the wrong type, and clears them on unbind.
 */
package com.obveria.cityonhand.activity.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.utils.VerticalSwipeRefreshLayout;
import com.obveria.cityonhand.widget.GMTitleBar;

public class WebBrowseActivity_ViewBinding implements Unbinder {
  private WebBrowseActivity target;

  public WebBrowseActivity_ViewBinding(WebBrowseActivity target) {
    // The default root is the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebBrowseActivity_ViewBinding(WebBrowseActivity target, View source) {
    this.target = target;

    target.gbTitle = Utils.findRequiredViewAsType(source, R.id.gb_title, "field 'gbTitle'", GMTitleBar.class);
    target.pbWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pbWeb'", ProgressBar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebBrowseActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gbTitle = null;
    target.pbWeb = null;
    target.srlRefresh = null;
  }
}
