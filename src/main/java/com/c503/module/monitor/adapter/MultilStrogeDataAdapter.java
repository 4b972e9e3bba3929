/*
 * Binds sensor readings to expandable list rows that each hold either a line chart (item type 1)
 * or a bar chart (item type 2), the layout being chosen by the item's type. For every bound row,
 * convert restores the selected range button and expanded state, shows the current value, then
 * points mLineChart or mBarChart at that row's chart, configures it and calls addPoint to turn the
 * item's history into chart entries. The shared dateTime list carries x-axis labels from addPoint
 * to the axis formatter and the marker view, so each bind creates it before configuring the chart
 * and fills it afterwards.
 */
package com.c503.module.monitor.adapter;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.DataListBean;
import com.c503.module.monitor.bean.EIOSensorStatus;
import com.c503.module.monitor.bean.ESensorType;
import com.c503.module.monitor.bean.RealDataListBean;
import com.c503.module.monitor.widget.MyFormat;
import com.c503.module.monitor.widget.NewMarkerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Description;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarDataSet;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IBarDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the chart selection and gesture listeners so that initLineChart and initBarChart can
 * register the adapter itself on each chart.
 */
public class MultilStrogeDataAdapter extends BaseMultiItemQuickAdapter<RealDataListBean, BaseViewHolder>  implements OnChartValueSelectedListener, OnChartGestureListener {
    public MultilStrogeDataAdapter(@Nullable List<RealDataListBean> data) {
        super(data);
        // item type 1: line chart, item type 2: bar chart
        addItemType(1, R.layout.mnt_storage_data_line_item);
        addItemType(2, R.layout.mnt_storage_data_bar_item);
    }

    /**
     * Point at the chart of the row bound most recently; convert reassigns them on every bind and
     * addPoint draws into whichever one it set, so addPoint must run after the assignment within
     * the same convert call.
     */
    private LineChart mLineChart;
    private BarChart mBarChart;

    @Override
    protected void convert(BaseViewHolder helper, RealDataListBean item) {
        // The item type picks the layout registered in the constructor, so the view ids fetched in
        // each branch exist in that layout.
        switch (helper.getItemViewType()) {
            case 1:
                // A fresh list per bind, created before initLineChart so the x-axis formatter
                // built there and the marker made in addPoint both receive this same object;
                // addPoint clears and fills it in place instead of replacing it.
                dateTime = new ArrayList<>();
                RadioGroup mRadiogroup = helper.getView(R.id.radio_group);
                final ExpandableLayout expandableLayout = helper.getView(R.id.expandable_layout_item);
                final ImageView arrowImg = helper.getView(R.id.mnt_pull_img);
                mLineChart = helper.getView(R.id.line_chart);
                initLineChart();
                // Selected range index 0, 1 or 2 checks the group's first, second or third child;
                // any other value changes no button.
                if (item.getRadioBtnId() == 0) {
                    ((RadioButton) mRadiogroup.getChildAt(0)).setChecked(true);
                } else if (item.getRadioBtnId() == 1) {
                    ((RadioButton) mRadiogroup.getChildAt(1)).setChecked(true);
                } else if (item.getRadioBtnId() == 2) {
                    ((RadioButton) mRadiogroup.getChildAt(2)).setChecked(true);
                }

                // Rows are recycled, so both branches set the layout state and the arrow icon
                // explicitly rather than only when expanded.
                if (item.isClick()) {
                    expandableLayout.expand();
                    arrowImg.setImageResource(R.drawable.mnt_down);
                } else {
                    expandableLayout.collapse();
                    arrowImg.setImageResource(R.drawable.mnt_right);

                }
                TextView tvValue = helper.getView(R.id.tv_value);
                TextView tvUnitData = helper.getView(R.id.tv_unit_data);


                // IO sensors show an open or closed word instead of a number: the value is parsed
                // as a double and truncated to int before comparing with OPEN's index, so "1.0"
                // and "1.9" both compare as 1, and a value that does not parse is shown as closed.
                if (item.getSensorType().equals(String.valueOf(ESensorType.IO.getIndex()))) {
                    tvValue.setVisibility(View.GONE);
                    try {
                        if (((int) Double.parseDouble(item.getValue())) == EIOSensorStatus.OPEN.getIndex()) {
                            tvUnitData.setText(EIOSensorStatus.OPEN.getAction());
                            tvUnitData.setTextColor(mContext.getResources().getColor(R.color.color_5cb85c));
                        } else {
                            tvUnitData.setText(EIOSensorStatus.CLOSE.getAction());
                            tvUnitData.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        tvUnitData.setText(EIOSensorStatus.CLOSE.getAction());
                        tvUnitData.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                } else {
                    // Other sensors show the unit and the raw value, with the placeholder "暂无"
                    // shown as an empty string; the colour is reset because a recycled row may
                    // still carry the green or grey of an IO row.
                    tvValue.setVisibility(View.VISIBLE);
                    tvUnitData.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvValue.setText(item.getChineseUnit());
                    tvUnitData.setText(item.getValue().equals("暂无")?"":item.getValue());
                }

                // Clicks on the row header, the three range buttons and data_excel_tv are reported
                // through the adapter's item-child click callback, registered again on every bind.
                helper.setText(R.id.tv_name, item.getSensorName())
                        .addOnClickListener(R.id.item_relative)
                        .addOnClickListener(R.id.radio_button_day_item)
                        .addOnClickListener(R.id.radio_button_week_item)
                        .addOnClickListener(R.id.radio_button_month_item)
                        .addOnClickListener(R.id.data_excel_tv);

                // Clearing drops a recycled chart's previous data before new points or the no-data
                // text are set; the resource text replaces the one set in initLineChart.
                mLineChart.clear();
                mLineChart.setXYDesc("", "单位:" + item.getChineseUnit());
                // A null or empty history skips addPoint, so dateTime stays empty for this row.
                if (item.getDataListBeen() != null && item.getDataListBeen().size() > 0) {
                    addPoint(item.getDataListBeen(), 1, item.getRadioBtnId());
                } else {
                    mLineChart.setNoDataText(mContext.getString(R.string.mnt_lngbox_no_data));
                }
                break;
            // Same steps as the line branch, applied to the bar layout and mBarChart; here a parse
            // failure is shown as closed without printing the stack trace.
            case 2:
                dateTime = new ArrayList<>();
                RadioGroup mRadiogroup2 = helper.getView(R.id.radio_group);
                ExpandableLayout expandableLayout2 = helper.getView(R.id.expandable_layout_item);
                ImageView arrowImg2 = helper.getView(R.id.mnt_pull_img);
                mBarChart = helper.getView(R.id.bar_chart);
                initBarChart();
                if (item.getRadioBtnId() == 0) {
                    ((RadioButton) mRadiogroup2.getChildAt(0)).setChecked(true);
                } else if (item.getRadioBtnId() == 1) {
                    ((RadioButton) mRadiogroup2.getChildAt(1)).setChecked(true);
                } else if (item.getRadioBtnId() == 2) {
                    ((RadioButton) mRadiogroup2.getChildAt(2)).setChecked(true);
                }
                if (item.isClick()) {
                    expandableLayout2.expand();
                    arrowImg2.setImageResource(R.drawable.mnt_down);
                } else {
                    expandableLayout2.collapse();
                    arrowImg2.setImageResource(R.drawable.mnt_right);

                }

                TextView tvValue2 = helper.getView(R.id.tv_value);
                TextView tvUnitData2 = helper.getView(R.id.tv_unit_data);
                if (item.getSensorType().equals(String.valueOf(ESensorType.IO.getIndex()))) {
                    tvValue2.setVisibility(View.GONE);
                    try {
                        if (((int) Double.parseDouble(item.getValue())) == EIOSensorStatus.OPEN.getIndex()) {
                            tvUnitData2.setText(EIOSensorStatus.OPEN.getAction());
                            tvUnitData2.setTextColor(mContext.getResources().getColor(R.color.color_5cb85c));
                        } else {
                            tvUnitData2.setText(EIOSensorStatus.CLOSE.getAction());
                            tvUnitData2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        }
                    } catch (NumberFormatException e) {
                        tvUnitData2.setText(EIOSensorStatus.CLOSE.getAction());
                        tvUnitData2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }

                } else {
                    tvValue2.setVisibility(View.VISIBLE);
                    tvUnitData2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvValue2.setText(item.getChineseUnit());
                    tvUnitData2.setText(item.getValue().equals("暂无")?"":item.getValue());
                }
                helper.setText(R.id.tv_name, item.getSensorName())
                        .addOnClickListener(R.id.item_relative)
                        .addOnClickListener(R.id.radio_button_day_item)
                        .addOnClickListener(R.id.radio_button_week_item)
                        .addOnClickListener(R.id.radio_button_month_item)
                        .addOnClickListener(R.id.data_excel_tv);

                mBarChart.clear();
                mBarChart.setXYDesc("", "单位:" + item.getChineseUnit());
                if (item.getDataListBeen() != null && item.getDataListBeen().size() > 0) {
                    // Flag 2 makes addPoint build bar entries into mBarChart.
                    addPoint(item.getDataListBeen(), 2, item.getRadioBtnId());
                } else {
                    mBarChart.setNoDataText(mContext.getString(R.string.mnt_lngbox_no_data));
                }
                break;
        }

    }

    /**
     * Package-private list shared across binds: index i holds the label for the point at x = i.
     */
    List<String> dateTime;

    /**
     * Builds one data set from the item's history, bar entries for flag 2 and line entries for any
     * other flag. Each point gets x = its list position and y = its value parsed as float, and
     * dateTime receives a label at the same index. For range 0 the label is the first five
     * characters of getTime, e.g. "14:05:30" gives "14:05"; otherwise the timestamp is formatted
     * as "MM-dd HH:mm". A value that does not parse as float throws NumberFormatException out of
     * this method.
     */
    private void addPoint(List<DataListBean> data, int flag, int radioBtnId) {
        if (flag == 2) {
            ArrayList<BarEntry> values = new ArrayList<>();
            dateTime.clear();
            // j always equals i, as both start at zero and grow once per pass.
            int j = 0;
            if (radioBtnId == 0) {
                for (int i = 0; i < data.size(); i++) {
                    values.add(new BarEntry(j, Float.valueOf(data.get(i).getValue())));
                    // A missing time still adds a fixed label, so dateTime keeps the same length
                    // as values.
                    if (data.get(i).getTime() == null) {
                        dateTime.add("00-00");
                    } else {
                        DateUtils.transForHH(data.get(i).getTimeStamp());
                        dateTime.add(data.get(i).getTime().substring(0, 5));
                    }
                    j++;
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    values.add(new BarEntry(j, Float.valueOf(data.get(i).getValue())));
                    // With no timestamp a fixed label is added, keeping each label at its point's
                    // index.
                    if (data.get(i).getTimeStamp() == null) {
                        dateTime.add("01-01 00:00");
                    } else {
                        String s = DateUtils.transForDateYMDSHS(data.get(i).getTimeStamp(), "MM-dd HH:mm");
                        dateTime.add(s);
                    }
                    j++;
                }
            }
            // The marker gets the label list so a highlighted bar can show the label at its x
            // index; it is tied to the chart before being set as that chart's marker.
            NewMarkerView markerView2 = new NewMarkerView(mContext, R.layout.custom_marker_view, dateTime);
            BarDataSet set1;
            set1 = new BarDataSet(values, "DataSet 1");
            set1.setDrawValues(false);
            set1.setColor(mContext.getResources().getColor(R.color.color_2d8cf0));
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData datas = new BarData(dataSets);
            // Bars are 0.3 x units wide, leaving 0.7 of each one-unit step empty between
            // neighbours.
            datas.setBarWidth(0.3f);
            markerView2.setChartView(mBarChart);
            mBarChart.setMarker(markerView2);
            mBarChart.setData(datas);
            mBarChart.invalidate();
        } else {
            // The line branch builds the same x positions and labels as the bar branch, into Entry
            // objects for mLineChart.
            ArrayList<Entry> values = new ArrayList<>();
            dateTime.clear();
            int j = 0;
            if (radioBtnId == 0) {
                for (int i = 0; i < data.size(); i++) {
                    values.add(new Entry(j, Float.valueOf(data.get(i).getValue())));
                    if (data.get(i).getTime() == null) {
                        dateTime.add("00-00");
                    } else {
                        // substring(0, 5) needs a time string of at least five characters; a
                        // shorter one throws StringIndexOutOfBoundsException.
                        dateTime.add(data.get(i).getTime().substring(0, 5));
                    }
                    j++;
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    values.add(new Entry(j, Float.valueOf(data.get(i).getValue())));
                    if (data.get(i).getTimeStamp() == null) {
                        dateTime.add("01-01 00:00");
                    } else {
                        String s = DateUtils.transForDateYMDSHS(data.get(i).getTimeStamp(), "MM-dd HH:mm");
                        dateTime.add(s);
                    }
                    j++;
                }
            }
            NewMarkerView markerView1 = new NewMarkerView(mContext, R.layout.custom_marker_view, dateTime);
            LineDataSet set1;
            // The data set label is never drawn, because initLineChart disables the legend.
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setColor(mContext.getResources().getColor(R.color.color_2d8cf0));
            set1.setCircleColor(mContext.getResources().getColor(R.color.color_2d8cf0));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            // Cubic Bézier mode smooths the line between points with intensity 0.2 and the area
            // under it is filled; circles are turned off below, so the circle colour and radius
            // have no visible effect.
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircleHole(false);
            set1.setDrawHighlightIndicators(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setDrawCircles(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData datas = new LineData(dataSets);
            markerView1.setChartView(mLineChart);
            mLineChart.setMarker(markerView1);
            mLineChart.setData(datas);
            mLineChart.invalidate();
        }
    }

    /**
     * Configures mLineChart, which convert must have assigned first, and registers the adapter as
     * its selection and gesture listener. It runs on every bind of a line row, so the 2.5 second x
     * animation replays each time a row is bound.
     */
    private void initLineChart() {
        mLineChart.setOnChartGestureListener(this);
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setNoDataText("没有数据");
        // Touch must be on for the drag, scale and highlight settings below to take effect.
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleXEnabled(true);
        mLineChart.setScaleYEnabled(false);
        mLineChart.setExtraBottomOffset(5);
        mLineChart.setExtraRightOffset(5);
        // Tapping or dragging highlights a point, which shows the marker built in addPoint.
        mLineChart.setHighlightPerTapEnabled(true);
        mLineChart.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Up to about seven x labels, not forced, tilted by -35 degrees so "MM-dd HH:mm" labels
        // overlap less.
        xAxis.setLabelCount(7, false);
        xAxis.setLabelRotationAngle(-35);
        // The formatter receives the dateTime list that addPoint fills after this method returns.
        MyFormat xAxisFormat = new MyFormat(dateTime);
        xAxis.setValueFormatter(xAxisFormat);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // A transparent grid colour hides the dashed grid lines enabled above.
        leftAxis.setGridColor(Color.TRANSPARENT);
        YAxis rightAxis = mLineChart.getAxisRight();
        // Only the left axis is drawn.
        rightAxis.setEnabled(false);
        mLineChart.animateX(2500);
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);
        mLineChart.invalidate();
    }

    /**
     * Bar counterpart of initLineChart, likewise run on every bind; unlike the line chart it has
     * no x grid lines, an extra left offset and bounds starting at zero.
     */
    private void initBarChart() {
        mBarChart.setOnChartGestureListener(this);
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setDrawGridBackground(false);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        mBarChart.setNoDataText("没有数据");
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleXEnabled(true);
        // Vertical scaling is on here, while the line chart allows only horizontal scaling.
        mBarChart.setScaleYEnabled(true);
        mBarChart.setExtraBottomOffset(5);
        mBarChart.setExtraRightOffset(5);
        mBarChart.setExtraLeftOffset(5);
        mBarChart.setHighlightPerTapEnabled(true);
        mBarChart.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mBarChart.setPinchZoom(true);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7, false);
        xAxis.setLabelRotationAngle(-35);
        // Leaves two x units of space after the last bar.
        xAxis.setSpaceMax(2f);
        MyFormat xAxisFormat = new MyFormat(dateTime);
        xAxis.setValueFormatter(xAxisFormat);
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(Color.TRANSPARENT);
        // This later call overrides the false set above, so the zero line is drawn.
        leftAxis.setDrawZeroLine(true);
        leftAxis.setStartAtZero(true);
        // Top and bottom padding are percentages of the axis range, 20 each.
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(20f);
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        mBarChart.animateX(2500);
        Legend l = mBarChart.getLegend();
        l.setEnabled(false);
        mBarChart.invalidate();
    }
    /**
     * Both charts report selections and gestures to the callbacks below, since the init methods
     * register this adapter as their listener.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }
}
