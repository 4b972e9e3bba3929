/*
 * Binds the newer station detail screen. It looks up two charts, two lists, and a set of labels
 * and layouts in the root view and stores them in the fragment. It also gives eight views click
 * listeners that all forward to the fragment's single onClick, which receives the clicked view.
 * Three of the clickable views also back fragment fields; the other five are held only by this
 * binding. unbind clears every field, removes all eight listeners, and throws if run a second
 * time.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;
import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;

public class StationDetailNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private StationDetailNewFragment target;

  /**
   * Each of these eight View fields holds a clickable view only so unbind can detach its listener.
   * None of them is exposed to the fragment.
   */
  private View areaNameView;

  private View sensorNameView;

  private View videoImgView;

  private View stationDetailView;

  private View videoLookMoreView;

  private View lookMoreView;

  private View excelView;

  private View locationLinearView;

  @UiThread
  public StationDetailNewFragment_ViewBinding(final StationDetailNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is of another class. Every id below must therefore exist in the layout passed as
    // source.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mMonitorRclView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mMonitorRclView'", RecyclerView.class);
    target.mTankListRcl = Utils.findRequiredViewAsType(source, R.id.mng_tank_recycleView, "field 'mTankListRcl'", RecyclerView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_detail_name_tv, "field 'mTvStationName'", TextView.class);
    // One lookup serves two ends: the view is cast into mTvAreaName and is also given a click
    // listener, which is why the description mentions both.
    view = Utils.findRequiredView(source, R.id.mng_please_choice_area_tv, "field 'mTvAreaName' and method 'onClick'");
    target.mTvAreaName = Utils.castView(view, R.id.mng_please_choice_area_tv, "field 'mTvAreaName'", TextView.class);
    areaNameView = view;
    // Debouncing collapses rapid repeated taps. The clicked view is passed through so
    // target.onClick gets the actual source as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_please_choice_sensor_name_tv, "field 'mTvSensorName' and method 'onClick'");
    target.mTvSensorName = Utils.castView(view, R.id.mng_please_choice_sensor_name_tv, "field 'mTvSensorName'", TextView.class);
    sensorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_video_img, "field 'mImgVideo' and method 'onClick'");
    target.mImgVideo = Utils.castView(view, R.id.mng_station_video_img, "field 'mImgVideo'", ImageView.class);
    videoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.mng_station_video_relative, "field 'mRlVideo'", RelativeLayout.class);
    target.mRLYardTitle = Utils.findRequiredViewAsType(source, R.id.mng_yard_relative_title, "field 'mRLYardTitle'", RelativeLayout.class);
    target.mRLYardData = Utils.findRequiredViewAsType(source, R.id.mng_yard_relative_data, "field 'mRLYardData'", RelativeLayout.class);
    // This view is only clicked, never read, so the fragment gets no field for it and this binding
    // keeps the sole reference. The same holds for the next four views.
    view = Utils.findRequiredView(source, R.id.mng_station_detail_tv, "method 'onClick'");
    stationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_video_look_more_tv, "method 'onClick'");
    videoLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_look_more_tv, "method 'onClick'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_excel_tv, "method 'onClick'");
    excelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_location_linear, "method 'onClick'");
    locationLinearView = view;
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
    StationDetailNewFragment target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mBarChart = null;
    target.mMonitorRclView = null;
    target.mTankListRcl = null;
    target.mTvStationName = null;
    target.mTvAreaName = null;
    target.mTvSensorName = null;
    target.mImgVideo = null;
    target.mRlVideo = null;
    target.mRLYardTitle = null;
    target.mRLYardData = null;

    // Each listener reaches the fragment through the final target parameter. Detaching all eight
    // means the views stop referring to it.
    areaNameView.setOnClickListener(null);
    areaNameView = null;
    sensorNameView.setOnClickListener(null);
    sensorNameView = null;
    videoImgView.setOnClickListener(null);
    videoImgView = null;
    stationDetailView.setOnClickListener(null);
    stationDetailView = null;
    videoLookMoreView.setOnClickListener(null);
    videoLookMoreView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    excelView.setOnClickListener(null);
    excelView = null;
    locationLinearView.setOnClickListener(null);
    locationLinearView = null;
  }
}
