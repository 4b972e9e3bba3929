/*
 * Holds a list of DeliverySendBase rows under records and returns the same reference that was set,
 * or null if it was never set.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class DeliverySendRecords extends Base {
    private List<DeliverySendBase> records;

    public List<DeliverySendBase> getRecords() {
        return records;
    }

    public void setRecords(List<DeliverySendBase> records) {
        this.records = records;
    }
}
