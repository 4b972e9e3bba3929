/*
 * Event carrying a start and end time as strings, readable but with no setters.
 */
package com.c503.module.monitor.bean;

/**
 * 历史数据起止时间事件
 */
public class TimeRxbusBean {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
