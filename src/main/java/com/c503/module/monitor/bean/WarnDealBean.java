/*
 * Holds one alarm together with its handling record: the station and node, the sensor and its
 * value, who handled the alarm, with what message and attachment, and whether the smart box had
 * expired. Every field except boxExpired is a string, so the reader must parse numeric values and
 * times.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

/**
 * 一条报警及其处理记录，时间为毫秒时间戳字符串
 */
public class WarnDealBean extends Base {
    private String id;              //id
    private String stationId;       //气站id
    private String stationName;     //气站名称
    private String areaName;        //节点名称
    private String sensorName;      //传感器名称
    /**
     * Kept as text alongside its unit name, so the two can be shown together without number
     * formatting.
     */
    private String factorValue;     //报警前因子值
    private String unitChineseName; //单位
    private String alarmTime;       //报警时间
    private String handleTime;      //处理时间
    private String alarmType;       //报警类型
    private String userName;        //用户名
    private String handleMessage;   //处理信息
    private String phone;           //电话号/邮箱
    private String physicspath;     //处理附件
    /**
     * A primitive boolean, so it reads false when the source gives no value.
     */
    private boolean boxExpired;     //智能箱是否过期

    public String getId() {
        return id;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getFactorValue() {
        return factorValue;
    }

    public String getUnitChineseName() {
        return unitChineseName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getUserName() {
        return userName;
    }

    public String getHandleMessage() {
        return handleMessage;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhysicspath() {
        return physicspath;
    }

    public boolean isBoxExpired() {
        return boxExpired;
    }
}
