/*
 * Mutable data holder for one yard real-time record: a position, alarm and expiry flags, box,
 * station, yard and carrier identifiers, and a nested MonitoDataBean result. Each field has one
 * getter and one setter that store and return the value as given, with no parsing, range check or
 * null check. YardRealTimeRequest carries a list of these records.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class YardRealTime extends Base {

    /**
     * Held by reference, so getRealTimeResult returns the same instance passed to
     * setRealTimeResult, and changes made through it show up here.
     */
    private  MonitoDataBean realTimeResult;

    /**
     * Primitive doubles start at 0.0, so a record whose coordinates were never set reads as
     * latitude 0.0, longitude 0.0 rather than as missing; a real point at 0,0 looks the same.
     */
    private  double latitude;
    private  double longitude;
    private  String errorMessage;
    private  String id;
    /**
     * Kept as the raw string given to setTime; nothing in this class parses it or checks its
     * format.
     */
    private  String time;
    /**
     * Primitive flag that starts false, so an unset alarm reads the same as an explicit false;
     * boxExpired behaves the same way.
     */
    private  boolean alarm;
    private  String boxCode;
    private  String boxId;
    private  String stationId;
    private  String stationName;
    private  String boxStatus;
    private  boolean boxExpired;
    private String yardId;
    private  String remark;
    private  String carrierType;
    private  String carrierId;
    private  String turnoverType;
    private  String status;
    /**
     * Stored as a String, not a number, so a caller must parse it before doing any arithmetic.
     */
    private  String residual;
    private String yardShortName;
    private String carrierName;


    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getYardShortName() {
        return yardShortName;
    }

    public void setYardShortName(String yardShortName) {
        this.yardShortName = yardShortName;
    }

    public String getResidual() {
        return residual;
    }

    public void setResidual(String residual) {
        this.residual = residual;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getTurnoverType() {
        return turnoverType;
    }

    public void setTurnoverType(String turnoverType) {
        this.turnoverType = turnoverType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getYardId() {
        return yardId;
    }

    public void setYardId(String yardId) {
        this.yardId = yardId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Named with the is prefix rather than get, which JavaBeans-style mappers read as the property
     * alarm; isBoxExpired follows the same rule.
     */
    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isBoxExpired() {
        return boxExpired;
    }

    public void setBoxExpired(boolean boxExpired) {
        this.boxExpired = boxExpired;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Returns the stored object itself, not a copy, and may be null if the setter was never
     * called.
     */
    public MonitoDataBean getRealTimeResult() {
        return realTimeResult;
    }

    public void setRealTimeResult(MonitoDataBean realTimeResult) {
        this.realTimeResult = realTimeResult;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
