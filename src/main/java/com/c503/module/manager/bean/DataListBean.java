/*
 * One point of a sensor history curve. value, time and timeStamp are all kept as strings, so any
 * numeric use needs parsing by the caller.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	传感器历史曲线的一个点
 */
public class DataListBean extends Base {
    private String value;
    private String time;
    private String timeStamp;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
