/*
 * Binds each real-time sensor reading to a row with name, unit, value, a three-way range selector,
 * a collapsible section and a line chart of its history. convert takes the row's chart,
 * reconfigures it in initLineChart, then plots points in addPoint. The item supplies the expanded
 * state and the selected range. The row, the range buttons and the export text are registered as
 * click targets for the host. The fields mLineChart and dateTime are shared by these methods and
 * replaced on each bind, so they hold the row most recently bound. The chart callbacks are
 * implemented but do nothing.
 */
package com.c503.module.monitor.adapter;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.DataListBean;
import com.c503.module.monitor.bean.RealDataListBean;
import com.c503.module.monitor.util.MyTimeUtil;
import com.c503.module.monitor.widget.MyFormat;
import com.c503.module.monitor.widget.NewMarkerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Description;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 物联网实时数据列表适配器，每项带折线图
 */

public class StrogeDataAdapter extends BaseQuickAdapter<RealDataListBean, BaseViewHolder> implements OnChartValueSelectedListener, OnChartGestureListener {

    /**
     * Points at the chart of the row most recently bound; initLineChart and addPoint act on
     * whatever this holds.
     */
    private LineChart mLineChart;
    /**
     * X-axis labels. A fresh list is created on each bind, handed to MyFormat and NewMarkerView,
     * and then filled in place by addPoint.
     */
    List<String> dateTime;

    public StrogeDataAdapter(@Nullable List<RealDataListBean> data) {
        super(R.layout.mnt_storage_data_line_item, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, RealDataListBean item) {
        // Must come before initLineChart, which gives this list to the axis formatter. addPoint
        // later fills the same list, so the formatter sees the new labels.
        dateTime = new ArrayList<>();
        RadioGroup radioGroup = helper.getView(R.id.radio_group);
        ExpandableLayout expandableLayout = helper.getView(R.id.expandable_layout_item);
        ImageView imageView = helper.getView(R.id.mnt_pull_img);
        mLineChart = helper.getView(R.id.line_chart);
        initLineChart();
        // Radio ids 0, 1 and 2 select the matching child of the group; any other value leaves the
        // group's checked state unchanged.
        if (item.getRadioBtnId() == 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        } else if (item.getRadioBtnId() == 1) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        } else if (item.getRadioBtnId() == 2) {
            ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
        }

        // isClick drives the expanded state, with the arrow icon pointing down when open and right
        // when closed.
        if (item.isClick()) {
            expandableLayout.expand();
            imageView.setImageResource(R.drawable.mnt_down);
        } else {
            expandableLayout.collapse();
            imageView.setImageResource(R.drawable.mnt_right);
        }
        //获取值
        String dataValue = item.getValue().equals("暂无") ? "" : item.getValue();
        // The placeholder value "暂无" is shown as blank.
        helper.setText(R.id.tv_name, item.getSensorName())
                .setText(R.id.tv_value, item.getChineseUnit())
                .setText(R.id.tv_unit_data, dataValue).addOnClickListener(R.id.item_relative)
                .addOnClickListener(R.id.radio_button_day_item)
                .addOnClickListener(R.id.radio_button_week_item)
                .addOnClickListener(R.id.radio_button_month_item)
                .addOnClickListener(R.id.data_excel_tv);

        // Removes data left on this recycled chart by a previous binding before the new points or
        // the empty message are applied.
        mLineChart.clear();

        if (item.getDataListBeen() != null && item.getDataListBeen().size() > 0) {
            addPoint(item.getDataListBeen());
        } else {
            // Overrides the generic empty text set in initLineChart with the module's own message.
            mLineChart.setNoDataText(mContext.getString(R.string.mnt_lngbox_no_data));
        }
    }

    private void addPoint(List<DataListBean> dataListBeen) {

        ArrayList<Entry> values = new ArrayList<>();
        String dateString;
        dateTime.clear();
        int index = 0;
        // Each sample's x is its list position, so it equals the index of its label in dateTime.
        // Float.valueOf throws NumberFormatException for a non-numeric value.
        for (int i = 0; i < dataListBeen.size(); i++) {
            values.add(new Entry(index, Float.valueOf(dataListBeen.get(i).getValue())));
            if (dataListBeen.get(i).getTimeStamp() == null) {
                // A null timestamp gets a fixed placeholder label, so the label list stays aligned
                // with the points.
                dateTime.add("01-01-01");
            } else {
                dateString = MyTimeUtil.stampToDate(dataListBeen.get(i).getTimeStamp());
                // Drops the first five and the last three characters of the formatted date; for a
                // 19-character string it keeps indices 5 through 15.
                dateTime.add(dateString.substring(5, dateString.length() - 3));
            }
            index++;
        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "DataSet 1");
        // Draws a dashed line of 10-pixel dashes and 5-pixel gaps. Values are hidden, and the
        // circles are drawn solid with no hole.
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setCircleColor(mContext.getResources().getColor(R.color.color_2d8cf0));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setDrawHighlightIndicators(true);
        set1.setDrawValues(false);
        set1.setDrawFilled(true); // 是否对折线下方填充颜色
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setDrawCircles(true); // 设置是否绘制点圆

        // create a data object with the data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // The marker gets the same dateTime list, so a highlighted point can show its time label.
        NewMarkerView mv = new NewMarkerView(mContext, R.layout.custom_marker_view,dateTime);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        // set data
        mLineChart.setData(data);
        mLineChart.invalidate();
    }


    // 初始化图表
    private void initLineChart() {
        // Listeners and settings are applied on every bind because mLineChart may be a different
        // recycled chart each time.
        mLineChart.setOnChartGestureListener(this);
        mLineChart.setOnChartValueSelectedListener(this);
        // no description text
        //是否渲染背景标线
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        //当没有数据时展示的文字提示
        mLineChart.setNoDataText("没有数据");
        // 触摸手势
        mLineChart.setTouchEnabled(true);
        //图标拖拽事件
        mLineChart.setDragEnabled(true);
        // 是否可以缩放 x和y轴, 默认是true
        mLineChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed; the y axis keeps its own scale.
        mLineChart.setScaleYEnabled(false);
        // Adds 5 units of padding below, right and left of the plot.
        mLineChart.setExtraBottomOffset(5);
        mLineChart.setExtraRightOffset(5);
        mLineChart.setExtraLeftOffset(5);
        //如果设置了为true，该图表表现出每图表手势点击选择
        mLineChart.setHighlightPerTapEnabled(true);
        mLineChart.setHighlightPerDragEnabled(true);
        // 双指缩放
        mLineChart.setPinchZoom(true);

        // 获取x轴
        XAxis xAxis = mLineChart.getXAxis();
        // x轴网格线
        xAxis.setDrawGridLines(true);
        // x轴显示在图表底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置标签的个数
        xAxis.setLabelCount(10);
        // 文字旋转 x轴
        xAxis.setLabelRotationAngle(45f);
        //x轴最小值
        xAxis.setAxisMinimum(-1);
        //x轴最大值后的留白
        xAxis.setSpaceMax(2f);
        //设置x轴值的格式化方法
        xAxis.setValueFormatter(new MyFormat(dateTime));
        // 获取左侧y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        //设置左侧y轴网格线虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置零线是否显示
        leftAxis.setDrawZeroLine(false);
        // The transparent grid color hides the horizontal grid lines even though a dashed grid is
        // enabled above.
        leftAxis.setGridColor(Color.TRANSPARENT);
        // Only the left y axis is shown; animateX then replays a 2.5-second horizontal animation
        // on every bind.
        mLineChart.getAxisRight().setEnabled(false);
        //设置动画
        mLineChart.animateX(2500);
        //设置右下 图例是否显示
        Legend l = mLineChart.getLegend();
        // The legend is hidden because there is a single data set.
        l.setEnabled(false);
        mLineChart.invalidate();
    }

    /**
     * These gesture callbacks and the two selection callbacks below are registered in
     * initLineChart but take no action; highlighted values are shown through the marker view
     * instead.
     */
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

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
