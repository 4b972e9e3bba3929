/*
 * Configures the monthly variant of the shared Excel statistics screen. It sets the month key on
 * the base fragment and builds the request parameters with timeType MONTH and the current
 * startTime and endTime. It also offers year-and-month pickers for both ends of the range. The
 * start picker pins its choice to day 01 of the month, and the end picker stores the date that
 * DateUtils.getCurrMonthLast gives for the chosen month. Both pickers write the base class fields
 * pvTime, mStartSelectDate and mEndSelectDate.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 月统计
 */
@Route(path = "/lng_manager/fragment/MonthExcelFragment")
public  class MonthExcelFragment extends BaseExcelFragment {
    @Autowired(name = "stationId")
    String stationId;//传递过来的站点id

    @Autowired(name = "stationName")
    String stationName;//站点名称

    @Override
    public void initView() {
        super.initView();
        handleTimeData(MONTH_KEY);
        setmKey(MONTH_KEY);
    }

    @Override
    protected void initData() {
        // The map holds the startTime and endTime values current when initData runs; later picker
        // choices reassign the fields but leave this map unchanged.
        Map<String, String> map=new HashMap<>();
        map.put("stationIds", stationId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("timeType", "MONTH");
        setMap(map);
        mTvExcelStationName.setText(stationName);
    }



    /**
     * 设置起始时间
     */
    @Override
    protected void initStartTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        startDate.set(2000, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(Calendar.getInstance().getTime());
        // Before any start is picked, the picker opens on the base class startDate; afterwards it
        // reopens on the last pick.
        if (mStartSelectDate==null){
            selectedDate.setTime(this.startDate);
        }else {
            selectedDate.setTime(mStartSelectDate);
        }

        // Only the year and month wheels are enabled, and the choice is limited to the range from
        // a fixed earliest date up to the current time.
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows only the first seven characters of the formatted time, and
                // startTime keeps those seven plus "-01", so a value with a yyyy-MM prefix becomes
                // yyyy-MM-01.
                mStartSelectDate = date;
                ((TextView) v).setText(getTime(date).substring(0, 7));
                startTime=getTime(date);
                startTime=startTime.substring(0, 7)+"-"+"01";
            }

        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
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

        // show(mTvStartTime) hands that TextView to onTimeSelect as v, which is why the callback
        // can cast v and write the chosen month into it.
        pvTime.show(mTvStartTime);
    }

    @Override
    protected void initEndTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTime(Calendar.getInstance().getTime());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The end picker cannot go before the chosen start, or before the base startDate if none
        // was chosen, nor past now; it reopens on the last chosen end.
        if (mStartSelectDate==null){
            startDate.setTime(this.startDate);
        }else {
            startDate.setTime(mStartSelectDate);
        }
        if (mEndSelectDate != null) {
            selectedDate.setTime(mEndSelectDate);
        }

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEndSelectDate = date;
                ((TextView) v).setText(getTime(date).substring(0, 7));
                // endTime is formatted from the date DateUtils.getCurrMonthLast returns for the
                // pick, not from the pick itself, while the label still shows the picked year and
                // month.
                Date d = DateUtils.getCurrMonthLast(date);
                endTime=getTime(d);
            }

        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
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

        pvTime.show(mTvEndTime);
    }
}
