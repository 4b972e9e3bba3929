/*
 * Yearly statistics in the BaseExcelFragment flow. initView reads the station id and name from the
 * arguments, then runs base setup with the year key. initData puts the station id, startTime,
 * endTime and timeType "YEAR" into the request map and shows the station name. The two year-only
 * pickers rewrite startTime to the first day of the chosen year and endTime to the last day of the
 * chosen year. The end picker's lower bound follows the last start pick.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 年统计
 */
@Route(path = "/lng_manager/fragment/YearExcelFragment")
public class YearExcelFragment extends BaseExcelFragment {
    String stationId;//传递过来的站点id

    String stationName;//站点名称

    @Override
    public void initView() {
        // Both fields are set before super.initView and the later calls, because initData reads
        // them.
        stationId = getArguments().getString("stationId");
        stationName = getArguments().getString("stationName");
        super.initView();
        handleTimeData(YEAR_KEY);
        setmKey(YEAR_KEY);
    }

    @Override
    protected void initData() {
        // startTime and endTime are whatever strings the pickers last wrote, or the base class's
        // values if nothing has been picked.
        Map<String, String> map = new HashMap<>();
        map.put("stationIds", stationId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("timeType", "YEAR");
        setMap(map);
        mTvExcelStationName.setText(stationName);
    }

    /**
     * 设置起始年份：从该年1月1日起
     */
    @Override
    protected void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 0 is January; this is the earliest year the
        // picker offers.
        startDate.set(2000, 0, 1);
        // The upper bound is now, so no future year can be chosen.
        Calendar endDate = Calendar.getInstance();
        // The picker opens on the last start pick, or on the base class's startDate before any
        // pick.
        if (mStartSelectDate == null) {
            selectedDate.setTime(this.startDate);
        } else {
            selectedDate.setTime(mStartSelectDate);
        }

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mStartSelectDate = date;
                ((TextView) v).setText(getTime(date).substring(0, 4));
                startTime = getTime(date).substring(0, 4) + "-01-01";
            }
        })
                //只显示年
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "", "", "", "", "")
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
        // The view passed to show is the v the listener receives, which is why v is cast to
        // TextView and given the year.
        pvTime.show(mTvStartTime);
    }

    /**
     * 设置结束年份：到该年12月31日止，不早于起始年份
     */
    @Override
    protected void initEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The lower bound is the picked start year, or the base startDate before any start pick,
        // so the end year cannot come before the start year.
        if (mStartSelectDate == null) {
            startDate.setTime(this.startDate);
        } else {
            startDate.setTime(mStartSelectDate);
        }
        // With no earlier end pick the picker opens on the current year.
        if (mEndSelectDate != null) {
            selectedDate.setTime(mEndSelectDate);
        }

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEndSelectDate = date;
                ((TextView) v).setText(getTime(date).substring(0, 4));
                // Same four-digit assumption; "YYYY" gives endTime "YYYY-12-31", covering the
                // whole year.
                endTime = getTime(date).substring(0, 4) + "-12-31";
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "", "", "", "", "")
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
