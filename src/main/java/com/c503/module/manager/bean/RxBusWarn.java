/*
 * Alarm filter passed over RxBus: an int alarm type, plus start and end times kept as strings.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	报警数据筛选条件（RxBus 传递）
 */
public class RxBusWarn extends Base {
    /**
     * alarmType reads 0 until set, since it is an unset int field.
     */
    private int alarmType;
    private String startTime;
    private String endTime;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
