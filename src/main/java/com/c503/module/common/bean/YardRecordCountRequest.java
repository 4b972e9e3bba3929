/*
 * Wraps a list of YardRecordCount rows under records, null until set.
 */
package com.c503.module.common.bean;

import java.util.List;

public class YardRecordCountRequest extends Base {
    public List<YardRecordCount> getRecords() {
        return records;
    }

    public void setRecords(List<YardRecordCount> records) {
        this.records = records;
    }

    private List<YardRecordCount> records;
}
