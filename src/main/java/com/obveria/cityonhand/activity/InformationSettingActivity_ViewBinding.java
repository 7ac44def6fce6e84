/*
 * Connects InformationSettingActivity's fields to its layout: the constructor looks up the four
 * required views, assigns them to the activity and gives bt_ok a debounced click listener that
 * calls onViewClicked. unbind clears those fields and removes the listener.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class InformationSettingActivity_ViewBinding implements Unbinder {
  private InformationSettingActivity target;

  private View btOkView;

  @UiThread
  public InformationSettingActivity_ViewBinding(InformationSettingActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSettingActivity_ViewBinding(final InformationSettingActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", GMTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", QMUIRoundButton.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationSettingActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.btOk = null;
    target.tvName = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
