/*
 * Connects CarBrandActivity's view fields to the views in its layout and routes taps on the cancel
 * text to onViewClicked; unbind undoes both. Lookups go through findRequiredView, which fails when
 * an id is missing from the layout, and the one-argument constructor searches the window's decor
 * view.
 */
package com.obveria.cityonhand.activity.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.ConstraintQuestEdiText;
import com.obveria.cityonhand.widget.GMTitleBar;

public class CarBrandActivity_ViewBinding implements Unbinder {
  private CarBrandActivity target;

  /**
   * Keeps the cancel view so that unbind can remove the click listener set on it.
   */
  private View view7f090484;

  @UiThread
  public CarBrandActivity_ViewBinding(CarBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandActivity_ViewBinding(final CarBrandActivity target, View source) {
    this.target = target;

    View view;
    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ConstraintQuestEdiText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090484 = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession, so a burst of taps
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCarBrandList = Utils.findRequiredViewAsType(source, R.id.rv_car_brand_list, "field 'rvCarBrandList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.rvCarBrandList = null;

    view7f090484.setOnClickListener(null);
    view7f090484 = null;
  }
}
