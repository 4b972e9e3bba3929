/*
 * Pairs a record id with a company id; both fields have setters but no getters.
 */
package com.c503.car.bean;

import com.c503.module.common.bean.Base;

/**
 * 车辆所属公司
 */
public class DeliveryVehicleOrg extends Base {
    private String id;
    //公司Id
    private String compId;

    public void setId(String id) {
        this.id = id;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }
}
