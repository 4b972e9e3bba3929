/*
 * Connects the report fragment to its layout: each required view is looked up in the inflated
 * source, cast and stored in the matching field, and the back, start time, end time, search image
 * and confirm views get click listeners that forward to the fragment's onClick. The clickable
 * views are also kept here so unbind can remove their listeners. unbind may run only once; it
 * clears every field it set and every listener it added.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.manager.R;

public class BaseExcelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which marks this binding as used up.
   */
  private BaseExcelFragment target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View backView;

  private View startTimeView;

  private View endTimeView;

  private View searchImgView;

  private View sureBtnView;

  @UiThread
  public BaseExcelFragment_ViewBinding(final BaseExcelFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.mng_excel_time_tv, "field 'mTvDateTime'", TextView.class);
    // Back and the two time views are both fields and click targets, so one lookup serves the
    // field, the saved view and the listener.
    view = Utils.findRequiredView(source, R.id.mng_back_tv, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.mng_back_tv, "field 'mTvBack'", TextView.class);
    backView = view;
    // The debouncing listener ignores repeated clicks in quick succession; every listener forwards
    // to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.mng_excel_date_tv, "field 'mTvDate'", TextView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvExcelStationName = Utils.findRequiredViewAsType(source, R.id.mng_excel_station_name_tv, "field 'mTvExcelStationName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mng_station_company_tv, "field 'mTvCompany'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mng_station_area_tv, "field 'mTvArea'", TextView.class);
    target.mTvStartData = Utils.findRequiredViewAsType(source, R.id.mng_flow_start_date_tv, "field 'mTvStartData'", TextView.class);
    target.mTvEndData = Utils.findRequiredViewAsType(source, R.id.mng_flow_end_date_tv, "field 'mTvEndData'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.mng_excel_station_consumption_tv, "field 'mTvConsume'", TextView.class);
    target.mLinearDetail = Utils.findRequiredViewAsType(source, R.id.mng_excel_detail_linear, "field 'mLinearDetail'", LinearLayout.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.mng_start_time_tv, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.mng_start_time_tv, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_end_time_tv, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.mng_end_time_tv, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.mng_search_condition_tv, "field 'mTvCondition'", TextView.class);
    target.mTvTotalCunsume = Utils.findRequiredViewAsType(source, R.id.mng_excel_consume_total_tv, "field 'mTvTotalCunsume'", TextView.class);
    // The search image and confirm button have no fields in the fragment; they are only click
    // targets.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_search_img, "method 'onClick'");
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_sure_btn, "method 'onClick'");
    sureBtnView = view;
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
    // Nulling target before the clearing makes a second unbind throw instead of touching the
    // fragment again.
    BaseExcelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateTime = null;
    target.mTvBack = null;
    target.mTvDate = null;
    target.mTvStationName = null;
    target.mTvExcelStationName = null;
    target.mTvCompany = null;
    target.mTvArea = null;
    target.mTvStartData = null;
    target.mTvEndData = null;
    target.mTvConsume = null;
    target.mLinearDetail = null;
    target.mExpandableLayout = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvCondition = null;
    target.mTvTotalCunsume = null;

    // The saved views are used to drop listeners because two of them have no fragment field and
    // the others were just nulled.
    backView.setOnClickListener(null);
    backView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
