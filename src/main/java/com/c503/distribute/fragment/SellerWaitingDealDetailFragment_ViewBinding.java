/*
 * Binds the detail fragment's views to an inflated layout. Each annotated field receives the
 * TextView found by its id. Four views, the two phone texts and the two phone icons, get debounced
 * click listeners that call the fragment's onClick. Those four views are also kept in fields so
 * unbind can detach their listeners. unbind then nulls every bound field and may run only once per
 * binding.
 */
package com.c503.distribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class SellerWaitingDealDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null here marks the bindings as already cleared.
   */
  private SellerWaitingDealDetailFragment target;

  /**
   * Each of these view fields holds a view that received a click listener, so that unbind can
   * remove it.
   */
  private View view2131493057;

  private View view2131493068;

  private View view2131492985;

  private View view2131493072;

  @UiThread
  public SellerWaitingDealDetailFragment_ViewBinding(final SellerWaitingDealDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails with an error naming the field when the id is absent from the layout or the
    // view is of another type.
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.distribute_seller_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.distribute_seller_order_status_tv, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_order_code_tv, "field 'mTvOrderCode'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_company_tv, "field 'mTvCompany'", TextView.class);
    target.mTvStationAddress = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_station_address_tv, "field 'mTvStationAddress'", TextView.class);
    target.mTvRequireDemanded = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_demanded_tv, "field 'mTvRequireDemanded'", TextView.class);
    target.mTvRequireTime = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_time_tv, "field 'mTvRequireTime'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_contact_tv, "field 'mTvStationContact'", TextView.class);
    // The station phone text is both a field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone' and method 'onClick'");
    target.mTvContactPhone = Utils.castView(view, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone'", TextView.class);
    view2131493057 = view;
    // A debouncing listener ignores repeated taps that arrive before the previous click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.distribute_operate_time_tv, "field 'mTvOperateTime'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.distribute_note_tv, "field 'mTvNote'", TextView.class);
    target.mTraffickerName = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_name_content_tv, "field 'mTraffickerName'", TextView.class);
    target.mTraffickerContact = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_contact_tv, "field 'mTraffickerContact'", TextView.class);
    // The trader phone text is handled like the station phone text: it fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.distribute_trafficker_contact_phone_tv, "field 'mTraffickerPhone' and method 'onClick'");
    target.mTraffickerPhone = Utils.castView(view, R.id.distribute_trafficker_contact_phone_tv, "field 'mTraffickerPhone'", TextView.class);
    view2131493068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone icons have no field in the fragment and only receive a listener.
    view = Utils.findRequiredView(source, R.id.distribute_address_phone_img, "method 'onClick'");
    view2131492985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_trafficker_phone_img, "method 'onClick'");
    view2131493072 = view;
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
    SellerWaitingDealDetailFragment target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone.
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
    target.mTraffickerName = null;
    target.mTraffickerContact = null;
    target.mTraffickerPhone = null;

    // The listeners capture the fragment, so detaching them stops the views from referencing it.
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
    view2131493068.setOnClickListener(null);
    view2131493068 = null;
    view2131492985.setOnClickListener(null);
    view2131492985 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;
  }
}
