/*
 * Connects EquipDetailFragment's nine TextView fields to the views with matching ids inside the
 * given root, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws an exception naming the field when the id is missing or the view is not a TextView.
 * The layout must therefore contain all nine ids. Unbind copies target to a local, nulls the
 * binding's own reference and then the fields, so a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

public class EquipDetailFragment_ViewBinding implements Unbinder {
  private EquipDetailFragment target;

  @UiThread
  public EquipDetailFragment_ViewBinding(EquipDetailFragment target, View source) {
    this.target = target;

    // The quoted field description appears only in the error message if this lookup fails.
    target.mEquipCodeTv = Utils.findRequiredViewAsType(source, R.id.main_equip_code_tv, "field 'mEquipCodeTv'", TextView.class);
    target.mEquipNameTv = Utils.findRequiredViewAsType(source, R.id.main_equip_name_tv, "field 'mEquipNameTv'", TextView.class);
    target.mEquipTypeTv = Utils.findRequiredViewAsType(source, R.id.main_equip_type_tv, "field 'mEquipTypeTv'", TextView.class);
    target.mEquipStatusTv = Utils.findRequiredViewAsType(source, R.id.main_equip_status_tv, "field 'mEquipStatusTv'", TextView.class);
    target.mEquipProductTimeTv = Utils.findRequiredViewAsType(source, R.id.main_equip_product_time_tv, "field 'mEquipProductTimeTv'", TextView.class);
    target.mEquipExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.main_equip_expire_time_tv, "field 'mEquipExpireTimeTv'", TextView.class);
    target.mEquipFactoryNameTv = Utils.findRequiredViewAsType(source, R.id.main_equip_factory_name_tv, "field 'mEquipFactoryNameTv'", TextView.class);
    target.mEquipFactoryPhoneTv = Utils.findRequiredViewAsType(source, R.id.main_equip_factory_phone_tv, "field 'mEquipFactoryPhoneTv'", TextView.class);
    target.mEquipFactoryAddressTv = Utils.findRequiredViewAsType(source, R.id.main_equip_factory_address_tv, "field 'mEquipFactoryAddressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEquipCodeTv = null;
    target.mEquipNameTv = null;
    target.mEquipTypeTv = null;
    target.mEquipStatusTv = null;
    target.mEquipProductTimeTv = null;
    target.mEquipExpireTimeTv = null;
    target.mEquipFactoryNameTv = null;
    target.mEquipFactoryPhoneTv = null;
    target.mEquipFactoryAddressTv = null;
  }
}
