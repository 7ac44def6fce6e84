/*
 * Binds MyAddressListActivity's title bar and address list fields by view id. It also wires the
 * add-address view to the activity's onViewClicked through a debouncing click listener. The add
 * view is kept in a field so that unbind can detach its listener after clearing the activity
 * fields.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class MyAddressListActivity_ViewBinding implements Unbinder {
  private MyAddressListActivity target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View tvAddAddressView;

  @UiThread
  public MyAddressListActivity_ViewBinding(MyAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressListActivity_ViewBinding(MyAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    tvAddAddressView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.rvAddressList = null;

    // Removing the listener drops its reference to the activity, so the view cannot call back into
    // a screen that has been torn down.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
