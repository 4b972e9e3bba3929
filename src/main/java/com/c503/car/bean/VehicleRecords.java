/*
 * Wraps a list of Vehicle records, and the accessors pass the same list reference in and out.
 */
package com.c503.car.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class VehicleRecords extends Base {
    private List<Vehicle> records;

    public List<Vehicle> getRecords() {
        return records;
    }

    public void setRecords(List<Vehicle> records) {
        this.records = records;
    }
}
