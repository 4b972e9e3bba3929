/*
 * One report row: date, company, short, station and area names, plus consume, startData and
 * endData values, all held as strings.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	报表条目
 */
public class Excel extends Base {
    /**
     * dateTime is kept as text; no date type or format is enforced.
     */
    private String dateTime;
    private String companyName;
    /**
     * consume, startData and endData are strings, so any arithmetic on them requires parsing
     * first; nothing here checks that they are numeric.
     */
    private String consume;
    private String startData;
    private String endData;
    private String shortName;
    private String stationName;
    /**
     * areaName is a plain label; the class holds no area code or id to join on.
     */
    private String areaName;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getStartData() {
        return startData;
    }

    public void setStartData(String startData) {
        this.startData = startData;
    }

    public String getEndData() {
        return endData;
    }

    public void setEndData(String endData) {
        this.endData = endData;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
