/*
 * A vehicle's current position, with latitude and longitude kept as strings rather than doubles,
 * unlike VehicleRoute.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 车辆当前位置
 */
public class DeliveryVehicleLocation extends Base {
    //纬度
    private String latitude;
    //经度
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
