/*
 * Wraps a list of YardRealTime records; the list is stored and returned as given, null included.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class YardRealTimeRequest extends Base {
    private List<YardRealTime> records;

    public List<YardRealTime> getRecords() {
        return records;
    }

    public void setRecords(List<YardRealTime> records) {
        this.records = records;
    }

}
