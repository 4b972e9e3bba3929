/*
 * Carries the warning search filters as one event object: an alarm type, a start and end time, a
 * province, city and district code, and a station name and type. A publisher fills it through the
 * setters and a subscriber reads the same fields back. Both sides must therefore agree on the
 * string formats, because this class does not check them.
 */
package com.c503.module.monitor.bean;

/**
 * 安全预警的查询条件事件（key "WarningSearchCondition"），alarmType -1 表示不限
 */
public class RxBusWarn {
    /**
     * An int, so an unset type reads as 0 rather than the -1 that means any type.
     */
    private int alarmType;
    private String startTime;
    private String endTime;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String stationName;
    private String stationType;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }
}
