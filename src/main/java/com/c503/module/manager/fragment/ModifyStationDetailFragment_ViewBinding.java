/*
 * Binds a station-edit fragment's fifteen text and input fields to views in its layout and sends
 * clicks on seven row or image views to the fragment's onClick. The constructor looks each id up
 * in source, stores the fields on the fragment and keeps private references to the clickable
 * views; unbind later clears the fields, removes the listeners and nulls those references. Build
 * it once after the layout exists and unbind it once, since a repeated unbind throws.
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

public class ModifyStationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect that it already
   * ran.
   */
  private ModifyStationDetailFragment target;

  /**
   * Kept only for unbind, which removes each listener through these references before dropping
   * them.
   */
  private View view_mng_station_type_relative;

  private View view_mng_station_status_relative;

  private View view_mng_station_company_relative;

  private View view_mng_create_station_time_relative;

  private View view_mng_station_contact_relative;

  private View view_mng_station_address_img;

  private View view_mng_station_volume_unit_relative;

  /**
   * Must run on the UI thread; source must contain every id used below, and a missing view or one
   * of another type throws with the quoted field or method name in its message.
   */
  @UiThread
  public ModifyStationDetailFragment_ViewBinding(final ModifyStationDetailFragment target, View source) {
    this.target = target;

    View view;
    // These fifteen views are bound with typed lookups and get no click listener.
    target.mEdtStationName = Utils.findRequiredViewAsType(source, R.id.mng_edit_station_name, "field 'mEdtStationName'", EditText.class);
    target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.mng_edit_nick_name, "field 'mEdtNickName'", EditText.class);
    target.mTvStationType = Utils.findRequiredViewAsType(source, R.id.mng_station_type, "field 'mTvStationType'", TextView.class);
    target.mEdtThreshold = Utils.findRequiredViewAsType(source, R.id.mng_edit_threshold, "field 'mEdtThreshold'", EditText.class);
    target.mTvStationStatus = Utils.findRequiredViewAsType(source, R.id.mng_station_status, "field 'mTvStationStatus'", TextView.class);
    target.mEdtStationLocation = Utils.findRequiredViewAsType(source, R.id.mng_edit_station_location, "field 'mEdtStationLocation'", EditText.class);
    target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.mng_edit_note, "field 'mEdtNote'", EditText.class);
    target.mTvStationCompany = Utils.findRequiredViewAsType(source, R.id.mng_station_company, "field 'mTvStationCompany'", TextView.class);
    target.mTvStationTime = Utils.findRequiredViewAsType(source, R.id.mng_create_station_time, "field 'mTvStationTime'", TextView.class);
    target.mEdtVolume = Utils.findRequiredViewAsType(source, R.id.mng_edit_volume, "field 'mEdtVolume'", EditText.class);
    target.mTvStationUnit = Utils.findRequiredViewAsType(source, R.id.mng_station_volume_unit, "field 'mTvStationUnit'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact, "field 'mTvStationContact'", TextView.class);
    target.mTvStationContactPhone = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_phone, "field 'mTvStationContactPhone'", TextView.class);
    target.mTvStationContactEmail = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_email, "field 'mTvStationContactEmail'", TextView.class);
    target.mEdtIntroduce = Utils.findRequiredViewAsType(source, R.id.mng_edit_introduce, "field 'mEdtIntroduce'", EditText.class);
    // The clickable rows and image have no matching field; each forwards its click, debounced, to
    // onClick with the view itself, so the handler must tell them apart by that view, for example
    // by its id.
    view = Utils.findRequiredView(source, R.id.mng_station_type_relative, "method 'onClick'");
    view_mng_station_type_relative = view;
    // The anonymous listener captures the final target parameter, so the fragment stays reachable
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_status_relative, "method 'onClick'");
    view_mng_station_status_relative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_company_relative, "method 'onClick'");
    view_mng_station_company_relative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_create_station_time_relative, "method 'onClick'");
    view_mng_create_station_time_relative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_contact_relative, "method 'onClick'");
    view_mng_station_contact_relative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_address_img, "method 'onClick'");
    view_mng_station_address_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_volume_unit_relative, "method 'onClick'");
    view_mng_station_volume_unit_relative = view;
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
    ModifyStationDetailFragment target = this.target;
    // Stops a second call from reaching the lines below, which would use view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after its layout is gone; fragment
    // code reading them afterwards sees null.
    target.mEdtStationName = null;
    target.mEdtNickName = null;
    target.mTvStationType = null;
    target.mEdtThreshold = null;
    target.mTvStationStatus = null;
    target.mEdtStationLocation = null;
    target.mEdtNote = null;
    target.mTvStationCompany = null;
    target.mTvStationTime = null;
    target.mEdtVolume = null;
    target.mTvStationUnit = null;
    target.mTvStationContact = null;
    target.mTvStationContactPhone = null;
    target.mTvStationContactEmail = null;
    target.mEdtIntroduce = null;

    // The listener is removed before the reference is dropped; swapping these two lines would
    // dereference null.
    view_mng_station_type_relative.setOnClickListener(null);
    view_mng_station_type_relative = null;
    view_mng_station_status_relative.setOnClickListener(null);
    view_mng_station_status_relative = null;
    view_mng_station_company_relative.setOnClickListener(null);
    view_mng_station_company_relative = null;
    view_mng_create_station_time_relative.setOnClickListener(null);
    view_mng_create_station_time_relative = null;
    view_mng_station_contact_relative.setOnClickListener(null);
    view_mng_station_contact_relative = null;
    view_mng_station_address_img.setOnClickListener(null);
    view_mng_station_address_img = null;
    view_mng_station_volume_unit_relative.setOnClickListener(null);
    view_mng_station_volume_unit_relative = null;
  }
}
