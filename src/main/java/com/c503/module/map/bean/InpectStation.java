/*
 * Holds one inspection station's id, name, type, latitude and longitude, and its inspection range
 * in metres. The fields are exposed through getters only, and nothing in this class sets them.
 */
package com.c503.module.map.bean;

/**
 * 巡检站点：站点位置及可巡检范围
 */
public class InpectStation {
    private String stationId;
    private String stationName;
    private String stationType;
    private double latitude;
    private double longitude;
    /**
     * 可巡检范围（米）
     */
    private int threshold;

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationType() {
        return stationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getThreshold() {
        return threshold;
    }
}
