/*
 * One sensor reading as shown in the real-time view. It records where the reading was taken (node,
 * port, tank), which sensor took it, the value with its unit, a remaining percentage and a
 * timestamp. It also carries display hints such as icons, chart type, sort key and whether the app
 * shows it. Apart from the per-sensor alarm flag, every field is a String, so numbers, times and
 * the 0/1 display flag are text that callers parse. Nothing is computed here; each getter returns
 * whatever was last set.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class RealTimeData extends Base {
    private String sensorType;                  //传感器分类
    private String portCode;                    //采集点号
    private String areaCode;                    //节点编码
    private String tankId;                      //槽号
    private String unit;                        //传感器采集信号
    private String chineseUnit;                 //传感器采集信号(中文单位)
    private String areaIconCode;                //节点信息（显示图片）
    /**
     * Kept apart from originalSensorCode below. Nothing here keeps the two in step, so changing
     * one leaves the other as it was.
     */
    private String sensorCode;                  //传感器物理号
    private String chartType;                   //图表统计类型（传感器maxMinRange）
    /**
     * As text it must be parsed before use as a number. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on an empty string.
     */
    private String percentageRemain;            //百分比
    private String time;                        //传感器日期（时间）
    private String sensorIconCode;              //传感器信息号（图片）
    private String sensorName;                  //传感器信息名称（气化器）
    private String areaName;                    //节点信息
    /**
     * Text as well, so numeric display or comparison needs parsing first, with the same null and
     * empty-string failures as the percentage.
     */
    private String value;                       //传感器信息值（数值用来显示传感器的值）
    private String areaType;                    //（节点分类）
    /**
     * Compared as text, so any value other than "0" or "1", including null, matches neither case.
     */
    private String isDisplay;                   //是否在app上展示（1不展示，0展示）
    private String originalSensorCode;          //原始传感器物理号
    /**
     * Primitive, so a reading built without this flag reports false.
     */
    private boolean sensorIsAlarm;              //单个传感器是否报警 true 是false 否
    /**
     * Free text with no fixed format; null unless set.
     */
    private String tankLevelErrorMessage;
    /**
     * As a String it orders by text, so "10" sorts before "9" unless it is parsed to a number
     * first.
     */
    private String sortNum;                     //排序字段
    private String description;                 //描述

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getPortCode() {
        return portCode;
    }

    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTankId() {
        return tankId;
    }

    public void setTankId(String tankId) {
        this.tankId = tankId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getChineseUnit() {
        return chineseUnit;
    }

    public void setChineseUnit(String chineseUnit) {
        this.chineseUnit = chineseUnit;
    }

    public String getAreaIconCode() {
        return areaIconCode;
    }

    public void setAreaIconCode(String areaIconCode) {
        this.areaIconCode = areaIconCode;
    }

    public String getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(String sensorCode) {
        this.sensorCode = sensorCode;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getPercentageRemain() {
        return percentageRemain;
    }

    public void setPercentageRemain(String percentageRemain) {
        this.percentageRemain = percentageRemain;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSensorIconCode() {
        return sensorIconCode;
    }

    public void setSensorIconCode(String sensorIconCode) {
        this.sensorIconCode = sensorIconCode;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getOriginalSensorCode() {
        return originalSensorCode;
    }

    public void setOriginalSensorCode(String originalSensorCode) {
        this.originalSensorCode = originalSensorCode;
    }

    public boolean isSensorIsAlarm() {
        return sensorIsAlarm;
    }

    public void setSensorIsAlarm(boolean sensorIsAlarm) {
        this.sensorIsAlarm = sensorIsAlarm;
    }

    public String getTankLevelErrorMessage() {
        return tankLevelErrorMessage;
    }

    public void setTankLevelErrorMessage(String tankLevelErrorMessage) {
        this.tankLevelErrorMessage = tankLevelErrorMessage;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
