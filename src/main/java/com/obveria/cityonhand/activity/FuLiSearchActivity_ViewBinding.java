/*
 * Connects FuLiSearchActivity's header back icon, search field, clear icon and search button to
 * its fields, and sends taps on the three clickable views to onViewClicked. The constructor finds
 * each view by id and throws if one is missing or of the wrong class. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

public class FuLiSearchActivity_ViewBinding implements Unbinder {
  private FuLiSearchActivity target;

  /**
   * Kept so unbind can remove the click listeners this binding installed.
   */
  private View windowHeadLeftImageViewRef;
  private View fuliSearchDeleteImgViewRef;
  private View fuliSearchBtnViewRef;

  public FuLiSearchActivity_ViewBinding(FuLiSearchActivity target) {
    // Uses the window decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FuLiSearchActivity_ViewBinding(final FuLiSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.window_head_left_image, "field 'windowHeadLeftImage' and method 'onViewClicked'");
    target.windowHeadLeftImage = Utils.castView(view, R.id.window_head_left_image, "field 'windowHeadLeftImage'", ImageView.class);
    windowHeadLeftImageViewRef = view;
    // Debounced listener that forwards to onViewClicked, which dispatches on the view id. The
    // clear icon and the search button repeat the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuliSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fuli_search_edittext, "field 'fuliSearchEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fuli_search_delete_img, "field 'fuliSearchDeleteImg' and method 'onViewClicked'");
    target.fuliSearchDeleteImg = Utils.castView(view, R.id.fuli_search_delete_img, "field 'fuliSearchDeleteImg'", ImageView.class);
    fuliSearchDeleteImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuli_search_btn, "field 'fuliSearchBtn' and method 'onViewClicked'");
    target.fuliSearchBtn = Utils.castView(view, R.id.fuli_search_btn, "field 'fuliSearchBtn'", Button.class);
    fuliSearchBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuLiSearchActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windowHeadLeftImage = null;
    target.fuliSearchEdittext = null;
    target.fuliSearchDeleteImg = null;
    target.fuliSearchBtn = null;

    // Removing the listeners releases the anonymous listeners that hold the activity.
    windowHeadLeftImageViewRef.setOnClickListener(null);
    windowHeadLeftImageViewRef = null;
    fuliSearchDeleteImgViewRef.setOnClickListener(null);
    fuliSearchDeleteImgViewRef = null;
    fuliSearchBtnViewRef.setOnClickListener(null);
    fuliSearchBtnViewRef = null;
  }
}
