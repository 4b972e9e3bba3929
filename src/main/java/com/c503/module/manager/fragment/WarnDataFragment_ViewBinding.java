/*
 * Looks up the fragment's views in the inflated layout, stores them in its fields and routes taps
 * on five views to its single onClick; unbind undoes all of it. Each lookup throws if the id is
 * missing or the view has the wrong type. Every click goes through DebouncingOnClickListener,
 * which drops a repeat tap arriving right after another. The five view fields keep the click
 * sources so that unbind can detach their listeners.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.manager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WarnDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it, which is how a second unbind is
   * detected.
   */
  private WarnDataFragment target;

  private View view2131493777;

  private View view2131493751;

  private View view2131493744;

  private View view2131493549;

  private View view2131493553;

  @UiThread
  public WarnDataFragment_ViewBinding(final WarnDataFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    // The date and type views are both fields and click sources, so each is found once, cast to
    // TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    view2131493777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    view2131493751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_type, "field 'mTvAlarmType' and method 'onClick'");
    target.mTvAlarmType = Utils.castView(view, R.id.tv_alarm_type, "field 'mTvAlarmType'", TextView.class);
    view2131493744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSearchCondition = Utils.findRequiredViewAsType(source, R.id.tv_search_condition, "field 'mTvSearchCondition'", TextView.class);
    // The search icon and confirm button are click-only: they get no fragment field, just a stored
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.mnt_search_img, "method 'onClick'");
    view2131493549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_sure_btn, "method 'onClick'");
    view2131493553 = view;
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
    WarnDataFragment target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mTvStationName = null;
    target.mExpandableLayout = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvAlarmType = null;
    target.mTvSearchCondition = null;

    // Removing each listener drops the view's reference back to the fragment through the anonymous
    // listener.
    view2131493777.setOnClickListener(null);
    view2131493777 = null;
    view2131493751.setOnClickListener(null);
    view2131493751 = null;
    view2131493744.setOnClickListener(null);
    view2131493744 = null;
    view2131493549.setOnClickListener(null);
    view2131493549 = null;
    view2131493553.setOnClickListener(null);
    view2131493553 = null;
  }
}
