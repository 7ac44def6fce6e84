/*
 * Connects the four view fields of a RantHomeSearchActivity to the layout and routes clicks on
 * ranthomesearch_no and ranthomesearch_del to onViewClicked. unbind clears those fields, removes
 * both listeners, and throws if it is called a second time.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

public class RantHomeSearchActivity_ViewBinding implements Unbinder {
  private RantHomeSearchActivity target;

  /**
   * Kept only so unbind can detach the listener from this exact view.
   */
  private View ranthomesearchNoClickView;

  private View ranthomesearchDelClickView;

  @UiThread
  public RantHomeSearchActivity_ViewBinding(RantHomeSearchActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RantHomeSearchActivity_ViewBinding(final RantHomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types make these lookups throw. Views bound before the failure
    // stay assigned.
    view = Utils.findRequiredView(source, R.id.ranthomesearch_no, "field 'ranthomesearchNo' and method 'onViewClicked'");
    target.ranthomesearchNo = Utils.castView(view, R.id.ranthomesearch_no, "field 'ranthomesearchNo'", TextView.class);
    ranthomesearchNoClickView = view;
    // The debouncing gate is shared, so a tap on "no" and a tap on "del" in the same frame fire
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text and the recycler get no listener here. The activity attaches its own text
    // watcher and adapter.
    target.ranthomesearchEt = Utils.findRequiredViewAsType(source, R.id.ranthomesearch_et, "field 'ranthomesearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ranthomesearch_del, "field 'ranthomesearchDel' and method 'onViewClicked'");
    target.ranthomesearchDel = Utils.castView(view, R.id.ranthomesearch_del, "field 'ranthomesearchDel'", ImageView.class);
    ranthomesearchDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ranthomesearchRecycler = Utils.findRequiredViewAsType(source, R.id.ranthomesearch_recycler, "field 'ranthomesearchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RantHomeSearchActivity target = this.target;
    // The target is cleared just after this check, which is why a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranthomesearchNo = null;
    target.ranthomesearchEt = null;
    target.ranthomesearchDel = null;
    target.ranthomesearchRecycler = null;

    // Removing the listeners drops their captured reference to the activity.
    ranthomesearchNoClickView.setOnClickListener(null);
    ranthomesearchNoClickView = null;
    ranthomesearchDelClickView.setOnClickListener(null);
    ranthomesearchDelClickView = null;
  }
}
