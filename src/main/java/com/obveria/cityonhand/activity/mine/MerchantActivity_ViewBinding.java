/*
 * Fills MerchantActivity's title bar, tab strip and pager fields by looking up their view ids, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's window
 * decor view. unbind may succeed only once per binding object.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found or the view is of another type.
    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.tbStatus = Utils.findRequiredViewAsType(source, R.id.tb_status, "field 'tbStatus'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.tbStatus = null;
    target.vpOrder = null;
  }
}
