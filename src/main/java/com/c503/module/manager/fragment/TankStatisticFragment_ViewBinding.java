/*
 * Binds TankStatisticFragment's views from an inflated layout and routes taps on the two date
 * TextViews to its onClick. The constructor looks up each required view by id, casts it into the
 * fragment field, and keeps the two clickable views so their listeners can be removed later.
 * unbind reverses this: it clears the fragment fields and the listeners and drops the target, so a
 * second call throws IllegalStateException.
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

import com.c503.module.manager.R;
import com.github.mikephil.chart_3_0_1v.charts.PieChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TankStatisticFragment_ViewBinding implements Unbinder {
  private TankStatisticFragment target;

  private View tvStartTimeView;

  private View tvEndTimeView;

  @UiThread
  public TankStatisticFragment_ViewBinding(final TankStatisticFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The listener passes the tapped view itself, so onClick can tell the two date fields apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup names its field in the message used if the view is missing or of another type.
    target.chart = Utils.findRequiredViewAsType(source, R.id.mng_tank_statistic_pie_chart, "field 'chart'", PieChart.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mng_view_page, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TankStatisticFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so a repeated call fails at the null
    // check above.
    this.target = null;

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.chart = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
