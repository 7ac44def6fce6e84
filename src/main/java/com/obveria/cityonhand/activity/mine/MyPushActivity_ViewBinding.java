/*
 * Binds the views of MyPushActivity's layout to its fields and sends clicks on the confirm button
 * and on the recharge view to its onViewClicked, then undoes all of that in unbind. All binding
 * happens once, in the constructor. unbind works only once: it clears target first, so a second
 * call throws.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class MyPushActivity_ViewBinding implements Unbinder {
  private MyPushActivity target;

  /**
   * Holds the confirm button so that unbind can remove its click listener.
   */
  private View view2131296454;

  private View view2131297475;

  public MyPushActivity_ViewBinding(MyPushActivity target) {
    // With no root given, the lookup starts from the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPushActivity_ViewBinding(final MyPushActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws, naming the field, if the id is not in the
    // layout or the view has a different type.
    target.gbTitle = Utils.findRequiredViewAsType(source, R.id.gb_title, "field 'gbTitle'", GMTitleBar.class);
    target.etPushTitle = Utils.findRequiredViewAsType(source, R.id.et_push_title, "field 'etPushTitle'", TextView.class);
    target.etPushPeople = Utils.findRequiredViewAsType(source, R.id.et_push_people, "field 'etPushPeople'", TextView.class);
    target.etPushCount = Utils.findRequiredViewAsType(source, R.id.et_push_count, "field 'etPushCount'", EditText.class);
    target.etPushPrice = Utils.findRequiredViewAsType(source, R.id.et_push_price, "field 'etPushPrice'", TextView.class);
    target.tvPushCount = Utils.findRequiredViewAsType(source, R.id.tv_push_count, "field 'tvPushCount'", TextView.class);
    target.tvPushBalance = Utils.findRequiredViewAsType(source, R.id.tv_push_balance, "field 'tvPushBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_affirm_push, "field 'btAffirmPush' and method 'onViewClicked'");
    target.btAffirmPush = Utils.castView(view, R.id.bt_affirm_push, "field 'btAffirmPush'", Button.class);
    view2131296454 = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge view gets only a click listener and no field, so unbind needs just
    // view2131297475 to detach it.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a repeated unbind hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.gbTitle = null;
    target.etPushTitle = null;
    target.etPushPeople = null;
    target.etPushCount = null;
    target.etPushPrice = null;
    target.tvPushCount = null;
    target.tvPushBalance = null;
    target.btAffirmPush = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
