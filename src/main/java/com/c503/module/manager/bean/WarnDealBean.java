/*
 * Record of one alarm and how it was handled. It holds where the alarm fired (node, station,
 * sensor), the limits and value around it, who was notified and when, and the handling note and
 * time. Every field is a String, including the limits, the factor value and both times, so any
 * comparison needs parsing first.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class WarnDealBean extends Base {
    private String id;              //id
    /**
     areaName        节点名称
     stationName     气站名称
     parameterX      限值下
     parameterY      限值上
     parameterM      填充1 10
     factorValue  报警前因子值一个小时值
     phone        电话号/邮箱
     alarmTime    报警时间
     alarmType    报警类型
     userName    用户名
     handleMessage   处理信息
     *
     */
    private String areaName;        //节点名称
    private String stationName;     //气站名称
    private String sensorName;      //传感器名称
    /**
     * parameterX and parameterY hold the two limits as text, and nothing here checks that the
     * lower one is below the upper.
     */
    private String parameterX;      //限值下
    private String parameterY;      //限值上
    private String parameterM;      //填充1 10
    private String factorValue;     //报警前因子值一个小时值
    /**
     * May hold either a phone number or an email address with no format check, so callers must
     * tell the two apart themselves.
     */
    private String phone;           //电话号/邮箱
    private String alarmTime;       //报警时间
    private String alarmType;       //报警类型
    private String userName;        //用户名
    private String handleMessage;   //处理信息
    /**
     * Kept apart from alarmTime; both are free text and no order between them is enforced.
     */
    private String handleTime;      //处理时间
    /**
     * Shares its name with SystemAccessoryBean's physicspath field.
     */
    private String physicspath;

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getPhysicspath() {
        return physicspath;
    }

    public void setPhysicspath(String physicspath) {
        this.physicspath = physicspath;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getParameterY() {
        return parameterY;
    }

    public void setParameterY(String parameterY) {
        this.parameterY = parameterY;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getParameterM() {
        return parameterM;
    }

    public void setParameterM(String parameterM) {
        this.parameterM = parameterM;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getParameterX() {
        return parameterX;
    }

    public void setParameterX(String parameterX) {
        this.parameterX = parameterX;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getFactorValue() {
        return factorValue;
    }

    public void setFactorValue(String factorValue) {
        this.factorValue = factorValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHandleMessage() {
        return handleMessage;
    }

    public void setHandleMessage(String handleMessage) {
        this.handleMessage = handleMessage;
    }
}
