/*
 * Binds the header's right-hand TextView into a HousingMarketActivity's windowHeadRightTextview
 * field, searching the window's decor view unless another root is given, and clears the field
 * again on unbind.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

public class HousingMarketActivity_ViewBinding implements Unbinder {
  private HousingMarketActivity target;

  @UiThread
  public HousingMarketActivity_ViewBinding(HousingMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingMarketActivity_ViewBinding(HousingMarketActivity target, View source) {
    this.target = target;

    target.windowHeadRightTextview = Utils.findRequiredViewAsType(source, R.id.window_head_right_textview, "field 'windowHeadRightTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    HousingMarketActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windowHeadRightTextview = null;
  }
}
