/*
 * Assigns CarTypeActivity's title bar and series list from the layout, failing through
 * findRequiredViewAsType when an id is absent or has the wrong type, and clears both fields in
 * unbind.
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

public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
    this.target = target;

    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.rvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rvCarType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.rvCarType = null;
  }
}
