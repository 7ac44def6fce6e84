/*
 * Looks up the views of the ArticleUpActivity layout under a root view, stores them in the
 * activity's fields, and wires nine of them to forward clicks to the activity's onViewClicked
 * method. Binding happens once, in the constructor. unbind later clears every field the
 * constructor set and detaches the listeners, and it may run only once. The private view fields
 * exist only so unbind can still reach the clickable views after the activity's own fields are
 * nulled.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMSpnner;
import com.obveria.cityonhand.widget.GMTitleBar;

public class ArticleUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, so null means the
   * bindings were already cleared.
   */
  private ArticleUpActivity target;

  /**
   * Each of these nine fields holds one view that got a click listener. Each is assigned once in
   * the constructor and read only by unbind, to remove that listener.
   */
  private View view7f0901b7;

  private View view7f09037b;

  private View view7f090381;

  private View view7f09037c;

  private View view7f090382;

  private View view7f0901a9;

  private View view7f0901bf;

  private View view7f0901b1;

  private View view7f09036c;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and fail.
   */
  public ArticleUpActivity_ViewBinding(ArticleUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type makes ButterKnife throw,
   * and the quoted text names the field in that error. If one lookup fails, the fields assigned
   * before it stay set.
   */
  public ArticleUpActivity_ViewBinding(final ArticleUpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", GMTitleBar.class);
    target.tvWring = Utils.findRequiredViewAsType(source, R.id.tv_wring, "field 'tvWring'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // Clickable views are found as a plain View first and cast afterwards, so the untyped
    // reference can go to the listener field while the typed one goes to the activity.
    view = Utils.findRequiredView(source, R.id.gms_name, "field 'gmsName' and method 'onViewClicked'");
    target.gmsName = Utils.castView(view, R.id.gms_name, "field 'gmsName'", GMSpnner.class);
    view7f0901b7 = view;
    // DebouncingOnClickListener ignores a click that arrives while another click from any such
    // listener is still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views call this same method, so onViewClicked has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio_1, "field 'radio1'", ImageView.class);
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_text1, "field 'radioText1' and method 'onViewClicked'");
    target.radioText1 = Utils.castView(view, R.id.radio_text1, "field 'radioText1'", TextView.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio_2, "field 'radio2'", ImageView.class);
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_text2, "field 'radioText2' and method 'onViewClicked'");
    target.radioText2 = Utils.castView(view, R.id.radio_text2, "field 'radioText2'", TextView.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gms_ad_position, "field 'gmsAdPosition' and method 'onViewClicked'");
    target.gmsAdPosition = Utils.castView(view, R.id.gms_ad_position, "field 'gmsAdPosition'", GMSpnner.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Label views such as this one are bound without a listener, so they have no matching private
    // field and need no detaching in unbind.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_start_time, "field 'gmsStartTime' and method 'onViewClicked'");
    target.gmsStartTime = Utils.castView(view, R.id.gms_start_time, "field 'gmsStartTime'", GMSpnner.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_end_time, "field 'gmsEndTime' and method 'onViewClicked'");
    target.gmsEndTime = Utils.castView(view, R.id.gms_end_time, "field 'gmsEndTime'", GMSpnner.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    // These fields are ConstraintLayout groups, and a group's visibility applies to every view it
    // references.
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group1'", Group.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group_2, "field 'group2'", Group.class);
    target.clUp = Utils.findRequiredViewAsType(source, R.id.cl_up, "field 'clUp'", ConstraintLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tvE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qb_ok, "field 'qbOk' and method 'onViewClicked'");
    target.qbOk = Utils.castView(view, R.id.qb_ok, "field 'qbOk'", QMUIRoundButton.class);
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing this.target, so the clearing below can still
    // reach the activity.
    ArticleUpActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding the layout's views after
    // it is unbound.
    target.title = null;
    target.tvWring = null;
    target.recycler = null;
    target.name = null;
    target.tvName = null;
    target.name2 = null;
    target.gmsName = null;
    target.radio1 = null;
    target.radioText1 = null;
    target.radio2 = null;
    target.radioText2 = null;
    target.gmsAdPosition = null;
    target.textView2 = null;
    target.gmsStartTime = null;
    target.textView3 = null;
    target.gmsEndTime = null;
    target.textView4 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvRmb = null;
    target.group1 = null;
    target.group2 = null;
    target.clUp = null;
    target.tvPayType = null;
    target.tvE = null;
    target.qbOk = null;

    // Each listener captures the target, so removing it stops a later click on a still-living view
    // from calling back into the activity. The field is then nulled.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
  }
}
