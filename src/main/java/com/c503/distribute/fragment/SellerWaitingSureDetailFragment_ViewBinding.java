/*
 * Wires SellerWaitingSureDetailFragment's fields and click handling to a view tree. The
 * constructor looks up each required view by id and assigns it to the fragment's field. It gives
 * the contact phone label, the confirm button and the address phone image a debouncing listener
 * that forwards to the fragment's onClick. unbind reverses this by nulling the fields and removing
 * those three listeners, and it can be called only once.
 */
package com.c503.distribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class SellerWaitingSureDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private SellerWaitingSureDetailFragment target;

  /**
   * Keeps the contact phone view so that unbind can detach its listener.
   */
  private View view2131493057;

  private View view2131492992;

  /**
   * The address phone image has no field on the fragment; this reference exists only for removing
   * its listener.
   */
  private View view2131492985;

  @UiThread
  public SellerWaitingSureDetailFragment_ViewBinding(final SellerWaitingSureDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups treat a missing id or a wrong view type as an error rather than
    // returning null.
    target.mTvTrafficker = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_name_tv, "field 'mTvTrafficker'", TextView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.distribute_seller_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.distribute_seller_order_status_tv, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_order_code_tv, "field 'mTvOrderCode'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_company_tv, "field 'mTvCompany'", TextView.class);
    target.mTvStationAddress = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_station_address_tv, "field 'mTvStationAddress'", TextView.class);
    target.mTvRequireDemanded = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_demanded_tv, "field 'mTvRequireDemanded'", TextView.class);
    target.mTvRequireTime = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_time_tv, "field 'mTvRequireTime'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_contact_tv, "field 'mTvStationContact'", TextView.class);
    // The view is found once, then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone' and method 'onClick'");
    target.mTvContactPhone = Utils.castView(view, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone'", TextView.class);
    view2131493057 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.distribute_operate_time_tv, "field 'mTvOperateTime'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.distribute_note_tv, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribute_demanded_sure_btn, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.distribute_demanded_sure_btn, "field 'mBtnSure'", Button.class);
    view2131492992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, because the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.distribute_address_phone_img, "method 'onClick'");
    view2131492985 = view;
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
    SellerWaitingSureDetailFragment target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTrafficker = null;
    target.mTvStationName = null;
    target.mTvOrderStatus = null;
    target.mTvOrderCode = null;
    target.mTvCompany = null;
    target.mTvStationAddress = null;
    target.mTvRequireDemanded = null;
    target.mTvRequireTime = null;
    target.mTvStationContact = null;
    target.mTvContactPhone = null;
    target.mTvOperateTime = null;
    target.mTvNote = null;
    target.mBtnSure = null;

    // Removing the listeners drops their references to the fragment held through target.
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
    view2131492992.setOnClickListener(null);
    view2131492992 = null;
    view2131492985.setOnClickListener(null);
    view2131492985 = null;
  }
}
