/*
 * Connects ModifyYardDetailFragment to its layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields. It also routes clicks from four container views to the
 * fragment's onClick through DebouncingOnClickListener, and keeps those four views here so unbind
 * can later remove their listeners. unbind is meant to run once after construction: it clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class ModifyYardDetailFragment_ViewBinding implements Unbinder {
  private ModifyYardDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from each of these views.
   */
  private View view2131493507;

  private View view2131493530;

  private View view2131493391;

  private View view2131493517;

  @UiThread
  public ModifyYardDetailFragment_ViewBinding(final ModifyYardDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mEdtYardName = Utils.findRequiredViewAsType(source, R.id.mng_yard_name_edt, "field 'mEdtYardName'", EditText.class);
    target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.mng_yard_nick_name_edt, "field 'mEdtNickName'", EditText.class);
    target.mEdtCapacity = Utils.findRequiredViewAsType(source, R.id.mng_yard_capacity_edt, "field 'mEdtCapacity'", EditText.class);
    target.mTvYardStatus = Utils.findRequiredViewAsType(source, R.id.mng_yard_status_tv, "field 'mTvYardStatus'", TextView.class);
    target.mEdtYardLocation = Utils.findRequiredViewAsType(source, R.id.mng_detail_address_edt, "field 'mEdtYardLocation'", EditText.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mng_yard_company_tv, "field 'mTvCompany'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_tv, "field 'mTvStationContact'", TextView.class);
    target.mTvStationContactPhone = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_phone_tv, "field 'mTvStationContactPhone'", TextView.class);
    target.mEdtArea = Utils.findRequiredViewAsType(source, R.id.mng_yard_area_edt, "field 'mEdtArea'", EditText.class);
    // All four click targets call the same onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.mng_yard_company_relative, "method 'onClick'");
    view2131493507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_yard_status_relative, "method 'onClick'");
    view2131493530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_contact_relative, "method 'onClick'");
    view2131493391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_yard_location_img, "method 'onClick'");
    view2131493517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyYardDetailFragment target = this.target;
    // A null target marks bindings already released, so a second unbind fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtYardName = null;
    target.mEdtNickName = null;
    target.mEdtCapacity = null;
    target.mTvYardStatus = null;
    target.mEdtYardLocation = null;
    target.mTvCompany = null;
    target.mTvStationContact = null;
    target.mTvStationContactPhone = null;
    target.mEdtArea = null;

    // Removing the listeners drops the references to the fragment held by the anonymous listeners
    // attached to these views.
    view2131493507.setOnClickListener(null);
    view2131493507 = null;
    view2131493530.setOnClickListener(null);
    view2131493530 = null;
    view2131493391.setOnClickListener(null);
    view2131493391 = null;
    view2131493517.setOnClickListener(null);
    view2131493517 = null;
  }
}
