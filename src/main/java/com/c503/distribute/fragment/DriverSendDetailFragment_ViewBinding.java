/*
 * Connects DriverSendDetailFragment to its layout. The constructor looks up each required child of
 * the given root view, stores it in the matching fragment field, and routes clicks on the liquid
 * phone text and on the order-taking button to the fragment's onCLick. unbind reverses this once:
 * it nulls the fragment's fields and detaches both listeners, and a second call throws.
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

import com.c503.distribute.widget.DriverRelationOrderLayout;
import com.c503.module.distribute.R;

public class DriverSendDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a repeat
   * call.
   */
  private DriverSendDetailFragment target;

  /**
   * Holds the liquid phone text view only so unbind can remove its click listener; the button's
   * holder below is kept for the same reason.
   */
  private View view2131493018;

  private View view2131493059;

  @UiThread
  public DriverSendDetailFragment_ViewBinding(final DriverSendDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the requested class, and the quoted text names the field in that message.
    target.mDriverRelationOrderLayout = Utils.findRequiredViewAsType(source, R.id.driver_relation_order_layout, "field 'mDriverRelationOrderLayout'", DriverRelationOrderLayout.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.distribute_oder_diver_car_number_tv, "field 'mTvCarNumber'", TextView.class);
    target.mTvSendStatus = Utils.findRequiredViewAsType(source, R.id.distribute_oder_diver_status_tv, "field 'mTvSendStatus'", TextView.class);
    target.mTvCarQuality = Utils.findRequiredViewAsType(source, R.id.distribute_oder_diver_quality_tv, "field 'mTvCarQuality'", TextView.class);
    target.mTvLiquidName = Utils.findRequiredViewAsType(source, R.id.distribute_oder_driver_liquid_name_tv, "field 'mTvLiquidName'", TextView.class);
    target.mTvLiquidAddress = Utils.findRequiredViewAsType(source, R.id.distribute_oder_driver_liquid_address_tv, "field 'mTvLiquidAddress'", TextView.class);
    // Fetched as a plain View first because the same view is both stored as a field and given a
    // listener; castView then narrows it to TextView.
    view = Utils.findRequiredView(source, R.id.distribute_oder_driver_liquid_phone_tv, "field 'mTvLiquidPhone' and method 'onCLick'");
    target.mTvLiquidPhone = Utils.castView(view, R.id.distribute_oder_driver_liquid_phone_tv, "field 'mTvLiquidPhone'", TextView.class);
    view2131493018 = view;
    // The debouncing listener ignores rapid repeat clicks. Both listeners call the same onCLick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.mTvPreLoadTime = Utils.findRequiredViewAsType(source, R.id.distribute_load_up_time_tv, "field 'mTvPreLoadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribute_sure_order_taking_btn, "field 'mBtn' and method 'onCLick'");
    target.mBtn = Utils.castView(view, R.id.distribute_sure_order_taking_btn, "field 'mBtn'", Button.class);
    view2131493059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSendDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDriverRelationOrderLayout = null;
    target.mTvCarNumber = null;
    target.mTvSendStatus = null;
    target.mTvCarQuality = null;
    target.mTvLiquidName = null;
    target.mTvLiquidAddress = null;
    target.mTvLiquidPhone = null;
    target.mTvPreLoadTime = null;
    target.mBtn = null;

    // Removing the listeners releases the anonymous classes that reference the fragment, so the
    // views no longer keep it reachable.
    view2131493018.setOnClickListener(null);
    view2131493018 = null;
    view2131493059.setOnClickListener(null);
    view2131493059 = null;
  }
}
