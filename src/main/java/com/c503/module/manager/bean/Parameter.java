/*
 * Flat record of one sensor's configuration at a collection point. It covers where the sensor sits
 * (node, port, unit, tank), which sensor it is, and its signal and range bounds, all as Strings.
 * Its bound fields carry the same names as SmartBoxPortDetail, and its location codes the same
 * names as ParameterDetail, so it holds on one level what those two types nest. Display names and
 * ids sit beside the codes.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class Parameter extends Base {

    /**
     * areaCode  节点编码
     * collectionPortCode   采集点号
     * sensorCode     传感器物理号
     * unitCode  部件
     * tankId   槽号
     */
    private String areaCode;
    private String collectionPortCode;
    private String sensorCode;
    private String unitCode;
    private String tankId;
    /**
     * The four bounds are Strings, so any arithmetic on them must parse them first.
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on an empty
     * string.
     */
    private String maxSignal;
    private String maxRange;
    private String minSignal;
    private String minRange;
    private String areaName;//1级区域名称名称
    private String areaId;//一级区域id
    private String areaType;//2级区域类型或3级区域类型
    private String portType;
    private String sensorType;
    private String sensorId;//传感器id
    private String unitName;//部件名称
    private String unitId;//部件ID
    private String sensorName;//传感器名称
    private String portDetailId;//实时参数表ID

    /**
     * portName and tankName are set on their own. No accessor here ties them to collectionPortCode
     * or tankId, so changing a code leaves its name as it was.
     */
    private String portName;
    private String tankName;


    /**
     * The record's own identifier, kept separate from sensorId, unitId, areaId and portDetailId.
     */
    private  String id;

    public String getCollectionPortCode() {
        return collectionPortCode;
    }

    public void setCollectionPortCode(String collectionPortCode) {
        this.collectionPortCode = collectionPortCode;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getTankId() {
        return tankId;
    }

    public void setTankId(String tankId) {
        this.tankId = tankId;
    }

    public String getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(String sensorCode) {
        this.sensorCode = sensorCode;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getPortDetailId() {
        return portDetailId;
    }

    public void setPortDetailId(String portDetailId) {
        this.portDetailId = portDetailId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getMaxSignal() {
        return maxSignal;
    }

    public void setMaxSignal(String maxSignal) {
        this.maxSignal = maxSignal;
    }

    public String getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(String maxRange) {
        this.maxRange = maxRange;
    }

    public String getMinSignal() {
        return minSignal;
    }

    public void setMinSignal(String minSignal) {
        this.minSignal = minSignal;
    }

    public String getMinRange() {
        return minRange;
    }

    public void setMinRange(String minRange) {
        this.minRange = minRange;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getTankName() {
        return tankName;
    }

    public void setTankName(String tankName) {
        this.tankName = tankName;
    }
}
