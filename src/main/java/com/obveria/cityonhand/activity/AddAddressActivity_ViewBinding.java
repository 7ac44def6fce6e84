/*
 * Binds AddAddressActivity's view fields by looking up each id under a source view and casting it
 * to the field's declared type, then clears them again on unbind. The two constructors differ only
 * in where the views are searched.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the field name
    // given here appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GMTitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", TextView.class);
    target.switchBt = Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switchBt'", Switch.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.titleBar = null;
    target.name = null;
    target.etName = null;
    target.phone = null;
    target.etPhone = null;
    target.address = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.cl2 = null;
    target.defaultAddress = null;
    target.switchBt = null;
  }
}
