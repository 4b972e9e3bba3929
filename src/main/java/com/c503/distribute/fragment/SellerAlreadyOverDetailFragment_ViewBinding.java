/*
 * Connects SellerAlreadyOverDetailFragment to its layout. The constructor stores fifteen required
 * views in the fragment's fields and sends clicks from four views to the fragment's onClick. Two
 * of those views, the station contact phone text and the trafficker phone text, are also stored as
 * fields, while the two phone icons only get listeners. unbind runs once after use: it nulls every
 * field, removes all four listeners, and throws if called again.
 */
package com.c503.distribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.distribute.widget.OrderStatusContentLayout;
import com.c503.module.distribute.R;

public class SellerAlreadyOverDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private SellerAlreadyOverDetailFragment target;

  /**
   * These four fields hold the click sources only so that unbind can remove their listeners.
   */
  private View view2131493057;

  private View view2131492985;

  private View view2131493072;

  private View view2131493068;

  @UiThread
  public SellerAlreadyOverDetailFragment_ViewBinding(final SellerAlreadyOverDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Any lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view has another class.
    target.mOrderStatusContentLayout = Utils.findRequiredViewAsType(source, R.id.distribute_order_status_content_layout, "field 'mOrderStatusContentLayout'", OrderStatusContentLayout.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.distribute_seller_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.distribute_seller_order_status_tv, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_order_code_tv, "field 'mTvOrderCode'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_company_tv, "field 'mTvCompany'", TextView.class);
    target.mTvStationAddress = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_station_address_tv, "field 'mTvStationAddress'", TextView.class);
    target.mTvRequireDemanded = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_demanded_tv, "field 'mTvRequireDemanded'", TextView.class);
    target.mTvRequireTime = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_time_tv, "field 'mTvRequireTime'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_contact_tv, "field 'mTvStationContact'", TextView.class);
    // This view is fetched once and used both as the mTvContactPhone field and as a click source.
    view = Utils.findRequiredView(source, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone' and method 'onClick'");
    target.mTvContactPhone = Utils.castView(view, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone'", TextView.class);
    view2131493057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick tells the four sources apart by view id, and the debouncing
        // listener ignores rapid repeat clicks.
        target.onClick(p0);
      }
    });
    target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.distribute_operate_time_tv, "field 'mTvOperateTime'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.distribute_note_tv, "field 'mTvNote'", TextView.class);
    target.mTraffickerName = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_name_content_tv, "field 'mTraffickerName'", TextView.class);
    target.mTraffickerContact = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_contact_tv, "field 'mTraffickerContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribute_trafficker_contact_phone_tv, "field 'mTraffickerPhone' and method 'onClick'");
    target.mTraffickerPhone = Utils.castView(view, R.id.distribute_trafficker_contact_phone_tv, "field 'mTraffickerPhone'", TextView.class);
    view2131493068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon only needs a listener, so it is kept in its holder field and is never cast or
    // stored on the fragment.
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
    SellerAlreadyOverDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    target.mOrderStatusContentLayout = null;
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

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views
    // stop referencing it.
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
