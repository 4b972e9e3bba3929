/*
 * Holds a summary of pending inspection for one station: its id and name, the person in charge,
 * the inspection start and end times, and the current count. All of these are strings with plain
 * getters and setters.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

public class UnInspect extends Base {


    /**
     * The times and the count are kept as strings, so any parsing or number formatting is left to
     * callers.
     */
    private String beginTime;     //开始巡检时间
    private String currentNumber; //当前巡检数量
    private String endTIme;       //结束巡检时间
    private String stationName;   //站点名称
    private String leaderName;    //负责人名称
    private String stationId;     //站点编号


    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getEndTIme() {
        return endTIme;
    }

    public void setEndTIme(String endTIme) {
        this.endTIme = endTIme;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Returns the value as stored; it is null until setCurrentNumber is called, since the field
     * has no default.
     */
    public String getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(String currentNumber) {
        this.currentNumber = currentNumber;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
