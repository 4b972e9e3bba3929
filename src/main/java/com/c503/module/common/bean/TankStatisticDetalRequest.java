/*
 * Wraps a list of TankStatisticDetal rows under records; the field holds whatever list is set and
 * is null by default.
 */
package com.c503.module.common.bean;

import java.util.List;

public class TankStatisticDetalRequest extends Base {
    public List<TankStatisticDetal> getRecords() {
        return records;
    }

    public void setRecords(List<TankStatisticDetal> records) {
        this.records = records;
    }

    private List<TankStatisticDetal> records;
}
