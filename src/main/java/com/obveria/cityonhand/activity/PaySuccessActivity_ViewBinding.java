/*
 * Binds PaySuccessActivity's two round buttons and routes their clicks to onViewClicked. For each
 * button the constructor finds the view, checks its type into the activity's field, keeps its own
 * reference and sets a debouncing click listener. unbind undoes every step and may run only once.
 */
package com.obveria.cityonhand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvBackView;

  private View tvHomeView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if tv_back is absent, it fails with a message built from the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", QMUIRoundButton.class);
    tvBackView = view;
    // The debouncing listener filters repeated clicks before doClick passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", QMUIRoundButton.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy so the field can be cleared at once; a second unbind finds null and
    // throws IllegalStateException.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHome = null;

    // Removing the listeners stops the views from keeping this binding and its activity alive.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
  }
}
