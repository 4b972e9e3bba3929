/*
 * One point on a vehicle's route, with coordinates as doubles, unlike the string coordinates in
 * DeliveryVehicleLocation.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 车辆行驶路线上的一个点
 */
public class VehicleRoute extends Base {
    //纬度
    private double latitude;
    //经度
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
