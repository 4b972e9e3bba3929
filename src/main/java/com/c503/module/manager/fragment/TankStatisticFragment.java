/*
 * Shows entry and exit counts of tank trucks for one yard over a chosen day range as a pie chart,
 * with two paged lists of the matching records below it. initShow sets both ends of the range as
 * yyyy-MM-dd strings, builds the two list fragments with that range and yardId, and fetches the
 * counts. Each click on a date rebuilds its picker from the current mStartTime and mEndTime. A
 * pick updates that field, reloads the counts and posts an RxTimeBean on the
 * "TankStatisticFragment_update_time" bus key, which the lists use to reload. yardId must already
 * be injected by ARouter when initShow runs.
 */
package com.c503.module.manager.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.YardRecordCount;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.ViewPageAdapter;
import com.c503.module.manager.bean.RxTimeBean;
import com.github.mikephil.chart_3_0_1v.animation.Easing;
import com.github.mikephil.chart_3_0_1v.charts.PieChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.PieData;
import com.github.mikephil.chart_3_0_1v.data.PieDataSet;
import com.github.mikephil.chart_3_0_1v.data.PieEntry;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 罐车统计
 */
@Route(path = "/lng_manager/fragment/TankStatisticFragment")
public class TankStatisticFragment extends RootFragment {
    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R2.id.mng_tank_statistic_pie_chart)
    PieChart chart;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.mng_view_page)
    ViewPager mViewPager;
    /**
     * Holds the picker built by the latest click; each click replaces it, so only one picker is
     * referenced at a time.
     */
    private TimePickerView pvTime;
    //选择开始时间
    private Date mStartSelectDate;

    /**
     * Filled by the generated ARouter injector from the "yardId" argument, then sent unchanged as
     * the yardIds request parameter and passed on to both list pages.
     */
    @Autowired(name = "yardId")
    String yardId;
    /**
     * Range ends held as yyyy-MM-dd strings; requests append 00:00:00 to the start and 23:59:59 to
     * the end, so both whole days are covered.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Tab titles for entry details and exit details; index 0 and 1 must match the order of the
     * fragments added in initShow, turnoverType 1 then 2.
     */
    private String[] mTabs={"进入详情","出去详情"};

    //当前时间段的进出统计数据，用于饼图
    private YardRecordCount yardRecordCount;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_tank_statistic;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_tank_statistic_title;
    }

    @Override
    public void initShow() {
        // The chart is styled before any data can arrive, because getCountStatisticList at the end
        // of this method leads to setData on it.
        initChart();
        //viewPager开始
        List<Fragment> fragments=new ArrayList<>();
        //寻找当天的零时0分
        mStartTime = getTime(DateUtils.getDayBegin()).substring(0,10);
        // getTime yields yyyy-MM-dd HH:mm:ss, so substring(0,10) keeps only the yyyy-MM-dd part,
        // which getCountStatisticList later extends with a time of day.
        mEndTime = getTime(new Date()).substring(0,10);

        mTvEndTime.setText(mEndTime);
        mTvStartTime.setText(mStartTime);

        // Both pages use the same list route and range and differ only in turnoverType, 1 for
        // entries and 2 for exits.
        fragments.add((Fragment) ARouter.getInstance().build("/lng_manager/fragment/TankStatisticListFragment")
                .withString("startTime",mStartTime)
                .withString("endTime",mEndTime)
                .withString("yardId",yardId)
                .withString("turnoverType", "1")
                .navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/lng_manager/fragment/TankStatisticListFragment")
                .withString("startTime",mStartTime)
                .withString("endTime",mEndTime)
                .withString("yardId",yardId)
                .withString("turnoverType","2")
                .navigation());

        // The adapter gets the activity's fragment manager and the two list fragments in tab
        // order.
        ViewPageAdapter adapter=new ViewPageAdapter(getActivity().getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 exceeds the page count, so neither list page is destroyed while the other
        // is shown.
        mViewPager.setOffscreenPageLimit(2);
        setIndicator();
        // Binding after setIndicator lets the tab strip follow page scrolls, while the title click
        // listeners move the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        //获取该页面统计数据
        getCountStatisticList();
    }

    @OnClick({R2.id.tv_start_time, R2.id.tv_end_time})
    public void onClick(View v) {
        int i = v.getId();
        // The picker is rebuilt on every click so its allowed range and initial selection reflect
        // the current mStartTime and mEndTime. show receives the tapped TextView, which comes back
        // as v in onTimeSelect.
        if (i == R.id.tv_end_time) {
            initEndTimePicker();
            pvTime.show(mTvEndTime);
        } else if (i == R.id.tv_start_time) {
            initStartTimePicker();
            pvTime.show(mTvStartTime);
        }
    }

    private void initChart(){
        // Slices show raw counts rather than percentages, and with the hole and center text turned
        // off the chart draws as a full pie.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(false);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(120);
        chart.setTransparentCircleRadius(80f);
        chart.setDrawCenterText(false);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // Requests a 1400 ms linear animation along Y for the slices.
        chart.animateY(1400, Easing.EasingOption.Linear);
        // Text shown while the chart holds no data, including after setYardCount clears it.
        chart.setNoDataText("暂无数据");


        // The legend sits centered below the pie in a single horizontal row, drawn outside the
        // chart area.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        chart.invalidate();
    }

    /**
     * 设置起始时间选择器
     */
    private void initStartTimePicker() {
        // The start date cannot be later than the current end date: the upper bound comes from
        // mEndTime, and the picker opens on mStartTime.
        Calendar maxDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(DateUtils.strToDate(mStartTime));
        maxDate.setTime(DateUtils.strToDate(mEndTime));
        // minDate starts as the current moment and is then reset to a fixed earliest selectable
        // day.
        Calendar minDate = Calendar.getInstance();
        // Calendar的月份从0开始
        minDate.set(2013, 0, 23);
        // setType enables only the year, month and day columns, and all unit labels are left
        // empty.
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Remembered so the end picker can use the picked start as its lower bound.
                mStartSelectDate = date;
                TextView tv = (TextView) v;
               // The counts reload and the bus event go out only after both fields hold the new
               // range, so the lists get the same start and end as the chart request.
               mStartTime = DateUtils.date2YYMMDD(date);
                tv.setText(mStartTime);
                getCountStatisticList();
                RxTimeBean rxTimeBean = new RxTimeBean();
                rxTimeBean.setStartTime(mStartTime);
                rxTimeBean.setEndTime(mEndTime);
                RxBus.get().withKey("TankStatisticFragment_update_time").send(rxTimeBean);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectDate)
                .setRangDate(minDate, maxDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     *
     * 设置终止时间的选择器
     *
     */
    private void initEndTimePicker() {
        // The end date may go up to the current moment. The lower bound is the last start picked
        // in this fragment, or the current moment if none has been picked yet.
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(Calendar.getInstance().getTime());
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(DateUtils.strToDate(mEndTime));
        Calendar minDate = Calendar.getInstance();
        if (mStartSelectDate!=null) {
            minDate.setTime(mStartSelectDate);
        }
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView tvEndTime = (TextView) v;
                // Same sequence as the start picker: store, display, reload the counts, then
                // broadcast the whole range on the shared key.
                mEndTime = DateUtils.date2YYMMDD(date);
                tvEndTime.setText(mEndTime);
                getCountStatisticList();
                RxTimeBean rxTimeBean = new RxTimeBean();
                rxTimeBean.setStartTime(mStartTime);
                rxTimeBean.setEndTime(mEndTime);
                RxBus.get().withKey("TankStatisticFragment_update_time").send(rxTimeBean);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectDate)
                .setRangDate(minDate, maxDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }
    /**
     * Creates a new SimpleDateFormat on each call, which formats in the device's default time zone
     * and locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    private void setIndicator(){
        // Builds the tab strip with one ColorTransitionPagerTitleView per entry of mTabs, where
        // tapping a title selects the pager page with the same index, plus a line indicator as
        // wide as the title text.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());//参数传递activity
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs == null ? 0 : mTabs.length; // 获取长度
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);//可以仅仅指定ColorTransitionPagerTitleView
                titleView.setTextSize(14f);
                // Titles shift between gray and blue as the pager scrolls from one page to the
                // other.
                titleView.setNormalColor(ContextCompat.getColor(mActivity,R.color.color_999999)); // 正常状态下的颜色
                titleView.setSelectedColor(ContextCompat.getColor(mActivity,R.color.color_2d8cf0)); // 选择的颜色
                titleView.setText(mTabs[index]);                                           //显示内容
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index); // 即使关联,点击时也要设定关联
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(mActivity,R.color.color_2d8cf0));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Sends yardIds and the whole-day range to the count endpoint and handles the reply on the
     * main thread. A code other than 1 only shows the server message and leaves the previous
     * yardRecordCount and chart unchanged. Code 1 stores the data and redraws the pie. Failures
     * reach onError as a message and are shown as a toast.
     */
    private void getCountStatisticList() {

        Map<String,String> map = new HashMap<>();
        map.put("yardIds",yardId);
        // For a one-day range, the window runs from 00:00:00 to 23:59:59 of that same day.
        map.put("startTime",mStartTime + " 00:00:00");
        map.put("endTime",mEndTime + " 23:59:59");
        BaseApplication.getAppComponent().getStationManagerService()
                .getTankStatisticCount(map)
                .map(new ApiDataMapFunction<HttpResult<YardRecordCount>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<YardRecordCount>>() {

                    @Override
                    public void onNext(HttpResult<YardRecordCount> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.showShortToast(result.getMessage());
                        } else {
                            yardRecordCount = result.getData();
                            //构建饼图
                            setYardCount();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.showShortToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        TLog.d(TAG,"getCountStatisticList onComplete");
                    }
                }, getClass()));
    }


    private void setYardCount(){
        // Nothing can be drawn before a successful reply has stored the counts.
        if (yardRecordCount == null) {
            return;
        }
        // The counts are parsed by StringUtils.toInt with 0 passed as the default.
        int in = StringUtils.toInt(yardRecordCount.getEnterCount(), 0);
        int out = StringUtils.toInt(yardRecordCount.getExitCount(), 0);

        // When both counts are 0, the old data is cleared instead of drawing an empty pie, and the
        // no-data text set in initChart shows in its place.
        if (in==0  &&  out==0) {
            //饼图显示暂无数据
            chart.clear();
            chart.setCenterText("暂无数据");
            return;
        }
        // Example: in = 30 and out = 10 give two slices of 30 and 10, drawn as three quarters and
        // one quarter of the pie and labelled with the raw values, since percent values are off.
        List<PieEntry> pieData = new ArrayList<>();
        PieEntry a1 = new PieEntry((float) in, "进入个数");
        PieEntry a2 = new PieEntry((float) out, "出去个数");
        pieData.add(a1);
        pieData.add(a2);

        PieDataSet dataSet = new PieDataSet(pieData, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Colors apply by position: the first goes to the entry slice and the second to the exit
        // slice.
        int[] color = new int[]{ContextCompat.getColor(mActivity,R.color.color_89d3fb),
                ContextCompat.getColor(mActivity,R.color.color_878ece)
        };
        dataSet.setColors(color);


        PieData data = new PieData(dataSet);
        // Each call replaces the whole data set, so only the latest range's slices remain.
        chart.setData(data);

        chart.invalidate();
    }

}
