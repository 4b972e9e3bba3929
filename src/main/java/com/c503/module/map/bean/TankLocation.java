/*
 * Holds one tank track point as a latitude and longitude pair, exposed through read-only getters.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;

/**
 * 罐箱轨迹点
 */
public class TankLocation extends Base {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
