/*
 * Binds a YardDetailNewFragment's seven TextView fields to views found by id in source. It also
 * routes clicks on the three entry views to target.onClick through debouncing listeners. Those
 * three views are kept in fields so unbind can detach their listeners. unbind nulls the fragment's
 * fields and the stored views, and it may run only once per binding.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class YardDetailNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private YardDetailNewFragment target;

  private View yardDetailView;

  private View tankListView;

  private View tankStatisticView;

  @UiThread
  public YardDetailNewFragment_ViewBinding(final YardDetailNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the layout lacks the id or the view is not a
    // TextView, so each id here must exist in the fragment's layout.
    target.mTvYardName = Utils.findRequiredViewAsType(source, R.id.mng_yard_name_tv, "field 'mTvYardName'", TextView.class);
    target.mTvYardRunStatus = Utils.findRequiredViewAsType(source, R.id.mng_yard_run_status_tv, "field 'mTvYardRunStatus'", TextView.class);
    target.mTvYardCapacity = Utils.findRequiredViewAsType(source, R.id.mng_yard_capacity_tv, "field 'mTvYardCapacity'", TextView.class);
    target.mTvYardArea = Utils.findRequiredViewAsType(source, R.id.mng_yard_area_tv, "field 'mTvYardArea'", TextView.class);
    target.mTvYardAddress = Utils.findRequiredViewAsType(source, R.id.mng_yard_location_tv, "field 'mTvYardAddress'", TextView.class);
    // This uses the mng_station_contact_tv id, the same one named in the fragment's @BindView, so
    // both must change together.
    target.mTvYardContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_tv, "field 'mTvYardContact'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mng_yard_company_tv, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mng_yard_detail_tv, "method 'onClick'");
    yardDetailView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens at most one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_yard_tank_list_tv, "method 'onClick'");
    tankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_yard_tank_statistic_tv, "method 'onClick'");
    tankStatisticView = view;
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
    YardDetailNewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYardName = null;
    target.mTvYardRunStatus = null;
    target.mTvYardCapacity = null;
    target.mTvYardArea = null;
    target.mTvYardAddress = null;
    target.mTvYardContact = null;
    target.mTvCompany = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes after unbinding.
    yardDetailView.setOnClickListener(null);
    yardDetailView = null;
    tankListView.setOnClickListener(null);
    tankListView = null;
    tankStatisticView.setOnClickListener(null);
    tankStatisticView = null;
  }
}
