/*
 * Wraps a list of DeliveryBusinessBase entries in the field records and returns the same reference
 * that was set, with no copy or null check.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class DeliveryBusinessRecords extends Base {

    private List<DeliveryBusinessBase> records;

    public List<DeliveryBusinessBase> getRecords() {
        return records;
    }

    public void setRecords(List<DeliveryBusinessBase> records) {
        this.records = records;
    }
}
