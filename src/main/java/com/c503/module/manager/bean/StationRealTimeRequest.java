/*
 * Wraps a list of StationRealTime records under the key records; the list is null until set.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 描述:	气站实时数据请求数据
 */
public class StationRealTimeRequest extends Base {
    private List<StationRealTime> records;

    public List<StationRealTime> getRecords() {
        return records;
    }

    public void setRecords(List<StationRealTime> records) {
        this.records = records;
    }
}
