/*
 * A single coordinate pair, with latitude and longitude kept as strings and read only.
 */
package com.c503.module.common.bean;

/**
 * 坐标点
 */
public class Coord extends Base {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
