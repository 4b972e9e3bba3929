/*
 * One aggregated map marker: a position plus the station count at that place. The count is kept as
 * text, and every field is read-only in this class.
 */
package com.c503.module.common.bean;

/**
 * 聚合站点（按省、市统计的站点数）
 */
public class StationOut extends BaseMarker {
    private double latitude;
    private double longitude;
    private String stationNum;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStationNum() {
        return stationNum;
    }
}
