/*
 * Binds DataChartFragment's chart, radio group and three radio buttons from a root view, and
 * clears them on unbind. The constructor looks up each view by id and type and throws
 * IllegalStateException if one is missing or of another type, so the layout must contain all five.
 */
package com.c503.module.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.monitor.R;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;

public class DataChartFragment_ViewBinding implements Unbinder {
  private DataChartFragment target;

  @UiThread
  public DataChartFragment_ViewBinding(DataChartFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRBDay = Utils.findRequiredViewAsType(source, R.id.radio_button_day, "field 'mRBDay'", RadioButton.class);
    target.mRBWeek = Utils.findRequiredViewAsType(source, R.id.radio_button_week, "field 'mRBWeek'", RadioButton.class);
    target.mRBMouth = Utils.findRequiredViewAsType(source, R.id.radio_button3_mouth, "field 'mRBMouth'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataChartFragment target = this.target;
    // unbind may run only once: the target is dropped first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, which makes any later unbind
    // fail instead of running twice.
    this.target = null;

    target.mLineChart = null;
    target.mRadioGroup = null;
    target.mRBDay = null;
    target.mRBWeek = null;
    target.mRBMouth = null;
  }
}
