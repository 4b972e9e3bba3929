/*
 * One row of tank statistic detail: ids, carrier and box codes, turnover type, status, residual,
 * time, and yard and carrier names, all held as strings, plus an alarm flag.
 * TankStatisticDetalRequest wraps a list of these rows.
 */
package com.c503.module.common.bean;

public class TankStatisticDetal extends Base {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * carrierType stays a raw string; nothing here converts it to an enum.
     */
    private String carrierType;

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    private String carrierId;

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    private String boxCode;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    private String turnoverType;

    public String getTurnoverType() {
        return turnoverType;
    }

    public void setTurnoverType(String turnoverType) {
        this.turnoverType = turnoverType;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * residual is text, so any arithmetic needs parsing at the caller, which must also handle null
     * and non-numeric values.
     */
    private String residual;

    public String getResidual() {
        return residual;
    }

    public void setResidual(String residual) {
        this.residual = residual;
    }

    /**
     * time is stored exactly as received, with no date parsing or format check.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String yardShortName;

    public String getYardShortName() {
        return yardShortName;
    }

    public void setYardShortName(String yardShortName) {
        this.yardShortName = yardShortName;
    }

    private String carrierName;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    /**
     * Primitive boolean declared after its accessors; it reads false until set.
     */
    private boolean alarm;
}
