/*
 * Shows a box's sensor history over a time range as a line chart. Routing arguments supply the
 * range and identifiers, and an event-bus subscription can replace the start and end times later.
 * Setting up the view wires the day, week and month radio buttons and configures the chart. All of
 * these paths end in getHistoryForChart, which refills the shared request map and calls the
 * history service. A successful reply clears both the chart and the shared dateTime list, then
 * addPoint rebuilds them together, so the axis formatter and the marker read labels that match the
 * plotted points.
 */
package com.c503.module.monitor.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.bean.DataListBean;
import com.c503.module.monitor.bean.DataListResponBean;
import com.c503.module.monitor.bean.TimeRxbusBean;
import com.c503.module.monitor.util.MyTimeUtil;
import com.c503.module.monitor.widget.MyFormat;
import com.c503.module.monitor.widget.NewMarkerView;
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
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/lng_monitor/fragment/DataChartFragment")
public class DataChartFragment extends RootFragment implements OnChartGestureListener, OnChartValueSelectedListener {

    /**
     * The value passed at navigation is replaced by each TimeRxbusBean event, so requests use the
     * latest range received.
     */
    @Autowired(name = "startTime")
    String mStartTime;
    @Autowired(name = "endTime")
    String mEndTime;
    @Autowired(name = "boxId")
    String boxId;
    /**
     * Sent as text under areaCode; it is 0 when the argument is absent.
     */
    @Autowired(name = "areaCode")
    int areaCode;
    /**
     * Sent under the request key sensorCode, which differs from this argument name.
     */
    @Autowired(name = "senseCode")
    int senseCode;


    @BindView(R2.id.line_chart)
    LineChart mLineChart;
    @BindView(R2.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R2.id.radio_button_day)
    RadioButton mRBDay;
    @BindView(R2.id.radio_button_week)
    RadioButton mRBWeek;
    @BindView(R2.id.radio_button3_mouth)
    RadioButton mRBMouth;

    /**
     * The same list object is handed to MyFormat and NewMarkerView, and addPoint appends to it in
     * entry order, so label i belongs to the entry at x = i.
     */
    List<String> dateTime = new ArrayList<>();

    /**
     * Granularity sent as timeType: HOUR for the day button, DAY for week and WEEK for the month
     * button. It starts at HOUR, the day button's value.
     */
    private String mTimeType = "HOUR";


    /**
     * Request parameters are reused across calls; every call overwrites the same six keys, so no
     * key from an earlier request survives.
     */
    Map<String, String> map = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.mnt_data_chart_fragment;
    }


    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes in onCreate, before the views exist. withBound ties the subscription to this
        // fragment, and RxBusMode.Main delivers events on the main thread.
        RxBusBuilder.create(TimeRxbusBean.class).withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<TimeRxbusBean>() {
                    @Override
                    public void accept(@NonNull TimeRxbusBean timeRxbusBean) throws Exception {
                        // A time event replaces both ends of the range but keeps the current
                        // timeType, then reloads page 1 of 10.
                        mStartTime = timeRxbusBean.getStartTime();
                        mEndTime = timeRxbusBean.getEndTime();
                        getHistoryForChart(1, 10, map);
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // The listener receives the id of the newly checked button. Whichever branch matches sets
        // the granularity and reloads page 1 of 10 with the current range.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                TLog.d("被选中的是" + i);

                if (i == mRBDay.getId()) {
                    if (mRBDay.isChecked()) {
                        mRBDay.setChecked(true);
                        mTimeType = "HOUR";
                        getHistoryForChart(1, 10, map);
                    }
                }
                if (i == mRBWeek.getId()) {
                    if (mRBWeek.isChecked()) {
                        mRBWeek.setChecked(true);
                        mTimeType = "DAY";
                        getHistoryForChart(1, 10, map);
                    }
                }
                if (i == mRBMouth.getId()) {
                    if (mRBMouth.isChecked()) {
                        mRBMouth.setChecked(true);
                        mTimeType = "WEEK";
                        getHistoryForChart(1, 10, map);
                    }
                }
            }
        });
        // initLineChart also sends the first history request, so the first load happens once the
        // chart is configured.
        initLineChart();
    }


    /**
     * Configures interaction, axes, marker and legend, then requests the first page. Horizontal
     * drag and zoom are enabled while vertical scaling stays off, so zooming stretches only the
     * time axis.
     */
    private void initLineChart() {
        mLineChart.setOnChartGestureListener(this);
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setNoDataText("没有数据");
        // 是否可触摸
        mLineChart.setTouchEnabled(true);
        // 是否可以拖动
        mLineChart.setDragEnabled(true);
        // X轴可缩放
        mLineChart.setScaleXEnabled(true);
        // Y轴不可缩放
        mLineChart.setScaleYEnabled(false);
        // 双指缩放
        mLineChart.setPinchZoom(true);

        //获取x轴   并设置x轴的数据
        XAxis xAxis = mLineChart.getXAxis();
        // Labels sit below the chart, at most ten of them, tilted 45 degrees so that long date
        // strings overlap less.
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置最多显示个点
        xAxis.setLabelCount(10);
        // 设置label旋转的角度
        xAxis.setLabelRotationAngle(45);

        // X轴最小值
        xAxis.setAxisMinimum(-1f);
        // X轴最大值之后留出的空白
        xAxis.setSpaceMax(2);
        // Entries sit at x = 0, 1, 2 and so on. With the minimum at -1 and 2 units of space past
        // the maximum, five points at x 0 to 4 give an axis from -1 to 6, leaving room on both
        // sides.
        xAxis.setValueFormatter(new MyFormat(dateTime));


        // 设置Y轴
        //获得Y轴对象
        YAxis leftAxis = mLineChart.getAxisLeft();
        // The dashed grid styling is kept but the grid colour is transparent, so no horizontal
        // grid lines show, and no zero line is drawn.
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //不绘制0线
        leftAxis.setDrawZeroLine(false);
        // 网格线颜色设为透明
        leftAxis.setGridColor(Color.TRANSPARENT);
        //隐藏右侧Y轴
        YAxis rightYAxis = mLineChart.getAxisRight();
        // Only the left axis shows values; the right axis is turned off.
        rightYAxis.setEnabled(false);
        // Starts a 2.5 second reveal along x at setup time.
        mLineChart.animateX(2500);
        // The marker gets the same dateTime list as the axis formatter, so both read the labels
        // that addPoint fills.
        NewMarkerView mv = new NewMarkerView(getContext(), R.layout.custom_marker_view, dateTime);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);
        // 刷新   相当于onDraw()
        mLineChart.invalidate();
        // Initial load: page 1, ten per page, using the routing arguments and the HOUR
        // granularity.
        getHistoryForChart(1, 10, map);
    }


    /**
     * Turns each record into an entry whose x is its index and whose y is parsed from its value
     * text, and appends its formatted timestamp to dateTime in step. For example, values "1.5",
     * "2" and "3" give entries (0,1.5), (1,2) and (2,3) with three labels. Null or non-numeric
     * value text throws from Float.valueOf and leaves dateTime partly filled.
     */
    private void addPoint(List<DataListBean> dataList) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < dataList.size(); i++) {
            values.add(new Entry(i, Float.valueOf(dataList.get(i).getValue())));
            // dateTime is not cleared here. The caller clears it first, or labels from an earlier
            // reply would shift every index.
            dateTime.add(MyTimeUtil.stampToDate(dataList.get(i).getTimeStamp()));
        }

        LineDataSet set1;
        // Builds one dashed series with circles at each point. Its label is never seen because the
        // legend is disabled.
        set1 = new LineDataSet(values, "DataSet 1");
        // 虚线
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);

        set1.setColor(getResources().getColor(R.color.color_2d8cf0));
        // 这是点
        set1.setCircleColor(getResources().getColor(R.color.color_2d8cf0));
        // 线宽
        set1.setLineWidth(1f);
        // 圈大小
        set1.setCircleRadius(3f);
        // 节点不镂空
        set1.setDrawCircleHole(false);

        // Point values are not printed on the chart, and the area under the line is filled.
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        // The form settings style the legend entry, which stays hidden here.
        set1.setFormLineWidth(1f);
        // 虚线样式
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15f);
        set1.setDrawCircles(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        mLineChart.setData(data);
        // setData replaces any earlier series, and invalidate redraws the chart with the new
        // entries and labels.
        mLineChart.invalidate();
    }


    /**
     * The gesture and selection callbacks are required by the two listener interfaces and do
     * nothing; the chart's own drag, zoom and marker work without them.
     */
    @Override
    public void onChartGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /***
     * 折线请求
     *
     * @param page
     * @param pageSize
     * @param map
     */
    private void getHistoryForChart(int page, int pageSize, Map<String, String> map) {
        // All six parameters are rewritten into the shared map on each call, so a request always
        // carries the current range and granularity. A null time is stored as a null value.
        map.put("boxId", boxId);
        map.put("areaCode", String.valueOf(areaCode));
        map.put("sensorCode", String.valueOf(senseCode));
        map.put("startTime", mStartTime);
        map.put("endTime", mEndTime);
        map.put("timeType", mTimeType);

        // The wait dialog is hidden in both onNext and onError, and onComplete leaves it alone.
        showWaitDialog();
        // The reply is mapped by ApiDataMapFunction and then handled on the main thread, because
        // the callbacks touch views. If requests overlap, the reply that arrives last decides the
        // chart, since each reply clears and rebuilds it.
        BaseApplication.getAppComponent().getStationManagerService().getHistoryData(page, pageSize, map)
                .map(new ApiDataMapFunction<HttpResult<DataListResponBean>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<DataListResponBean>>() {
                    @Override
                    public void onNext(HttpResult<DataListResponBean> httpResult) {
                        hideWaitDialog();
                        // Code 1 counts as success. Any other code only shows the server message
                        // and leaves the current chart as it is.
                        if (httpResult.getCode() == 1) {
                            // The chart and labels are cleared before the data is checked, so an
                            // empty reply leaves a blank chart showing the no-data text.
                            mLineChart.clear();
                            dateTime.clear();
                            // A null result list and an empty one both take the no-data branch.
                            if (httpResult.getData().getSingleTimeResult() != null && httpResult.getData().getSingleTimeResult().size() > 0) {
                                mLineChart.clear();
                                dateTime.clear();
                                addPoint(httpResult.getData().getSingleTimeResult());
                            } else {
                                TLog.d("数据为空");
                                mLineChart.setNoDataText("没有数据");
                            }
                        } else {
                            ToastUtils.showShortToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Errors show a toast and close the dialog, and the chart keeps whatever
                        // it showed before.
                        ToastUtils.showShortToast(errorMessage);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, this.getClass()));
    }
}
