/*
 * Day-level export screen built on BaseExcelFragment, using station id and name taken from the
 * route arguments. initView sets the base up for DAY_KEY, and initData fills the request map with
 * station, start and end time and timeType "DAY". Two year-month-day pickers let the user change
 * the range. Each pick stores the chosen Date, writes the formatted text into the shown TextView
 * and updates startTime or endTime. The end picker's earliest date is the chosen start, or the
 * inherited startDate, and both pickers stop at the current moment.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日导出
 */

@Route(path = "/lng_manager/fragment/DayExcelFragment")
public class DayExcelFragment extends BaseExcelFragment {
    @Autowired(name = "stationId")
    String stationId;

    @Autowired(name = "stationName")
    String stationName;

    @Override
    public void initView() {
        super.initView();
        // Prepares the inherited time fields for day granularity before the key is stored; both
        // use DAY_KEY.
        handleTimeData(DAY_KEY);
        setmKey(DAY_KEY);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("stationIds", stationId);
        // The current startTime and endTime strings are copied into the map here; reassigning the
        // fields after this call does not change these entries.
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("timeType", "DAY");
        setMap(map);
        mTvExcelStationName.setText(stationName);
    }



    @Override
    protected void initStartTimePicker() {
        /*
         * @desc 开始时间
         */
        Calendar startTimeSelectedDate = Calendar.getInstance();
        Calendar rangeStartTimeDate = Calendar.getInstance();
        // The month argument is zero-based, so 0 is January. The time of day stays at the current
        // clock time.
        rangeStartTimeDate.set(2000, 0, 23);
        Calendar rangeEndTimeDate = Calendar.getInstance();
        rangeEndTimeDate.setTime(Calendar.getInstance().getTime());
        // The first opening shows the inherited startDate; later openings show the last date the
        // user picked.
        if (mStartSelectDate == null) {
            startTimeSelectedDate.setTime(startDate);
        } else {
            startTimeSelectedDate.setTime(mStartSelectDate);
        }

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The stored Date feeds both the next opening of this picker and the lower bound
                // of the end picker.
                mStartSelectDate = date;
                ((TextView) v).setText(getTime(date));
                startTime = getTime(date);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(startTimeSelectedDate)
                .setRangDate(rangeStartTimeDate, rangeEndTimeDate)
                .setDecorView(null)
                .build();
        // The view passed to show comes back as v in onTimeSelect, which is why the cast to
        // TextView there holds.
        pvTime.show(mTvStartTime);
    }

    @Override
    protected void initEndTimePicker() {

        /*
         * @desc 结束时间
         */
        Calendar endTimeSelectedDate = Calendar.getInstance();
        // The upper range limit is the current moment, so an end date after today cannot be
        // picked. The picker opens on the last chosen end, or on today.
        endTimeSelectedDate.setTime(Calendar.getInstance().getTime());
        // A previous end pick takes precedence over today as the date the picker opens on.
        if (mEndSelectDate != null) {
            endTimeSelectedDate.setTime(mEndSelectDate);
        }
        Calendar nowDate = Calendar.getInstance();
        Calendar rangeStartTimeDate = Calendar.getInstance();
        // Example: if the user picked a start three days ago, only the last three days and today
        // can be chosen as the end.
        if (mStartSelectDate == null) {
            rangeStartTimeDate.setTime(startDate);
        } else {
            rangeStartTimeDate.setTime(mStartSelectDate);
        }
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndSelectDate = date;
                ((TextView) v).setText(getTime(date));
                endTime = getTime(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(endTimeSelectedDate)
                .setRangDate(rangeStartTimeDate, nowDate)
                .setDecorView(null)
                .build();
        pvTime.show(mTvEndTime);
    }
}
