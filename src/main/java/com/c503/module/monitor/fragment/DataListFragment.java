/*
 * Shows a paged list of one sensor's hourly history readings for a time range the user picks.
 * Route arguments fill the fields, initAdapter uses sensorType and sensorName for the adapter and
 * its header, and requestInterfaceData builds the query from the two time TextViews before
 * getHistoryDate sends it and merges the returned page into mDatas. Both time pickers and the
 * RxBus time event reset mPageNum to 1 and reload, so a new range always replaces the list instead
 * of extending it. pvTime holds whichever picker was built last, because each tap rebuilds it.
 */
package com.c503.module.monitor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.adapter.DataListAdapter;
import com.c503.module.monitor.bean.DataListBean;
import com.c503.module.monitor.bean.DataListResponBean;
import com.c503.module.monitor.bean.TimeRxbusBean;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/lng_monitor/fragment/DataListFragment")
public class DataListFragment extends RootListFragment<DataListBean> {


    @Autowired(name = "startTime")
    String mStartTime;
    @Autowired(name = "endTime")
    String mEndTime;

    @Autowired(name = "boxId")
    String boxId;
    @Autowired(name = "areaCode")
    int areaCode;
    @Autowired(name = "senseCode")
    int senseCode;
    @Autowired(name = "sensorName")
    String sensorName;
    @Autowired(name = "sensorType")
    String sensorType;
    @Autowired(name = "originalSensorCode")
    String originalSensorCode;//测量点编号
    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;
    private TimePickerView pvTime;

    /**
     * Reused for every request: put overwrites each key in place, so the map always carries the
     * latest values.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Last dates confirmed in the pickers; they stay null until the user picks one, which makes
     * the pickers open on today's begin or end instead.
     */
    private Date mStartSelectDate;
    private Date mEndSelectDate;

    @Override
    protected void initAdapter() {
        // The adapter shares the mDatas list that getHistoryDate fills, and the header row shows
        // sensorName above the readings.
        mAdapter = new DataListAdapter(mDatas, sensorType);
        View headerView = View.inflate(getContext(), R.layout.mnt_data_list_header, null);
        TextView mTextView = (TextView) headerView.findViewById(R.id.tv_value_header);
        mTextView.setText(sensorName);
        mAdapter.addHeaderView(headerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //收到新的起止时间后从第一页重新加载
        RxBusBuilder.create(TimeRxbusBean.class).withBound(this)//绑定fragment生命周期
                .withMode(RxBusMode.Main)//注册到主线程
                .subscribe(new Consumer<TimeRxbusBean>() {
                    @Override
                    public void accept(@NonNull TimeRxbusBean timeRxbusBean) throws Exception {
                        // The times from the event are stored, then the list is reloaded from the
                        // first page.
                        DataListFragment.this.mStartTime = timeRxbusBean.getStartTime();
                        mEndTime = timeRxbusBean.getEndTime();

                        // With page 1, onNext clears mDatas before adding the result, so the old
                        // range's rows are dropped rather than appended to.
                        mPageNum = 1;
                        requestInterfaceData();
                    }
                });
    }

    @Override
    public int getHeadLayoutId() {
        return R.layout.mnt_data_list_time_head;
    }


    //默认显示当天的起止时间
    @Override
    public void initView() {
        super.initView();
        // Both fields use getTime's yyyy/MM/dd-HH:mm:ss text, which is also what
        // requestInterfaceData sends and what the pickers parse back.
        mTvEndTime.setText(getTime(DateUtils.getDayEnd()));
        mTvStartTime.setText(getTime(DateUtils.getDayBegin()));
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        TextView title = (TextView) titleModel.getCenterView(0);
        // The title is sensorName followed by the history data string.
        title.setText(sensorName + getResources().getString(R.string.mnt_history_data));
        titleModel.submit();
    }

    @OnClick({R2.id.tv_start_time, R2.id.tv_end_time})
    public void onClick(View view) {
        // The picker is rebuilt on every tap so its preset and range follow the latest choices.
        // The tapped TextView passed to show comes back as v in onTimeSelect, which writes the
        // chosen time into it.
        int id = view.getId();
        if (id == R.id.tv_start_time) {
            initStartTimePicker();
            pvTime.show(mTvStartTime);
        } else if (id == R.id.tv_end_time) {
            initEndTimePicker();
            pvTime.show(mTvEndTime);
        }
    }

    @Override
    protected void requestInterfaceData() {


        // The start and end times are taken from the TextViews' text, not from mStartTime and
        // mEndTime, so the server receives the displayed yyyy/MM/dd-HH:mm:ss strings.
        map.put("boxId", boxId);
        map.put("areaCode", String.valueOf(areaCode));
        // senseCode goes out under the key "sensorCode", as a decimal string like areaCode.
        map.put("sensorCode", String.valueOf(senseCode));
        map.put("startTime", mTvStartTime.getText().toString());
        map.put("endTime", mTvEndTime.getText().toString());
        if (originalSensorCode != null) {
            map.put("originalSensorCode", originalSensorCode);
        }
        // Every request asks for hourly data.
        map.put("timeType", "HOUR");
        // Page number and page size come from the base list fragment; mPageNum is 1 for a fresh
        // range.
        getHistoryDate(mPageNum, mPageSize, map);
    }

    //历史数据
    private void getHistoryDate(int pageNum, int pageSize, Map<String, String> map) {
        // ApiDataMapFunction is applied to the response, then results are delivered on the main
        // thread so onNext can change mDatas and the adapter.
        BaseApplication.getAppComponent().getStationManagerService().getHistoryData(pageNum, pageSize, map)
                .map(new ApiDataMapFunction<HttpResult<DataListResponBean>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<DataListResponBean>>() {
                    @Override
                    public void onNext(HttpResult<DataListResponBean> result) {
                        // Any code other than 1 counts as a failure: the server message is toasted
                        // and the list is left unchanged.
                        if (result.getCode() != 1) {
                            ToastUtils.showShortToast(result.getMessage());
                        } else {
                            // The first page replaces earlier rows; later pages are appended to
                            // them.
                            if (mPageNum == 1) {
                                mDatas.clear();
                            }
                            // Null data, a null page list and an empty page list are all treated
                            // alike: the adapter is refreshed, which on page 1 shows the now
                            // cleared list, and load-more is marked finished.
                            if (result.getData() == null
                                    || result.getData().getSinglePageResult() == null
                                    || result.getData().getSinglePageResult().size() == 0) {
                                ToastUtils.showShortToast("数据为空");
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreEnd();
                            } else {
                                mDatas.addAll(result.getData().getSinglePageResult());
                                mAdapter.notifyDataSetChanged();
                                // A page shorter than the page size means there are no more rows.
                                // For example, with a page size of 20, a page of 12 rows ends
                                // loading, while a full page of 20 lets load-more request the next
                                // page.
                                if (result.getData().getSinglePageResult().size() < mPageSize) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                        // The error message is toasted before loadError is called.
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        // Stops the pull-to-refresh indicator once the request stream completes.
                        mPtrcframeQuery.refreshComplete();
                    }
                }, getClass()));
    }

    /**
     * 初始化开始时间选择器
     */
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        // The wheel opens on the last confirmed start, or on the beginning of today before any
        // choice.
        if (mStartSelectDate == null) {
            selectedDate.setTime(DateUtils.getDayBegin());
        } else {
            selectedDate.setTime(mStartSelectDate);
        }


        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. set(year, month, day) keeps the
        // time-of-day fields that getInstance took from the current moment. The selectable range
        // ends at the current time.
        startDate.set(2013, 0, 23);
        endDate.setTime(DateUtils.getNow());
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The choice is stored before the range check, so the end picker's lower bound and
                // this picker's preset follow it even when the check below rejects it.
                mStartSelectDate = date;
                ((TextView) v).setText(getTime(date));
                // Both fields are parsed back with getTime's pattern. If the start is after the
                // end, for example 10:00 against 09:00 on the same day, a toast is shown and no
                // request is made, although the field already shows the new text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");


                Date startDate = DateUtils.String2Date(mTvStartTime.getText().toString(), sdf);
                Date endDate = DateUtils.String2Date(mTvEndTime.getText().toString(), sdf);
                if (startDate.after(endDate)) {
                    ToastUtils.showShortToast(R.string.mnt_starttime_before_endtime);
                    return;
                }
                mPageNum = 1;
                requestInterfaceData();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * 初始化结束时间
     */
    private void initEndTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtils.getNow());

        Calendar selectedDate = Calendar.getInstance();
        // The wheel opens on the last confirmed end, or on the end of today before any choice.
        if (mEndSelectDate == null) {
            selectedDate.setTime(DateUtils.getDayEnd());
        } else {
            selectedDate.setTime(mEndSelectDate);
        }
        // The lower bound is the chosen start, so the wheel cannot go earlier than it; with no
        // start chosen, the end picker uses the same fixed early bound as the start picker.
        if (mStartSelectDate != null) {
            startDate.setTime(mStartSelectDate);
        } else {
            startDate.set(2013, 0, 23);
        }

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTime(date));
                // Stored before the range check, which uses the same rule as the start picker.
                mEndSelectDate = date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");

                Date startDate = DateUtils.String2Date(mTvStartTime.getText().toString(), sdf);
                Date endDate = DateUtils.String2Date(mTvEndTime.getText().toString(), sdf);
                if (startDate.after(endDate)) {
                    ToastUtils.showShortToast(R.string.mnt_starttime_before_endtime);
                    return;
                }

                mPageNum = 1;
                requestInterfaceData();

            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * This pattern must match the one used by String2Date in both pickers, or the fields could no
     * longer be parsed back into dates.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected boolean isShowTitle() {
        return true;
    }

}
