/*
 * Stores a history point as three strings and exposes them read-only, so numeric use means parsing
 * the value and timestamp first.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

/**
 * 一个历史数据点：value 为读数，timeStamp 为毫秒时间戳，time 为 "HH:mm" 开头的时刻
 */
public class DataListBean extends Base {
    private String value;
    private String timeStamp;
    private String time;

    public String getValue() {
        return value;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTime() {
        return time;
    }
}
