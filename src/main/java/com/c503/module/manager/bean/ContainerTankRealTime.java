/*
 * Flat data holder for one container tank's live snapshot: station, container and box identity,
 * entry and exit records, status text, alarm and expiry flags, and a nested MonitoDataBean result.
 * Every accessor only stores or returns its field, with no validation, conversion or derived
 * values, so callers decide meaning and format.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class ContainerTankRealTime extends Base {
    /**
     * Fields sit beside their accessors rather than at the top; every field except alarm and
     * boxExpired is a String that stays null until it is set.
     */
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * A primitive, so an instance that was never set reads false, which cannot be told apart from
     * an explicit no-alarm value.
     */
    private boolean alarm;

    /**
     * This boolean getter uses the is-prefix, so JavaBean introspection reports a property named
     * alarm.
     */
    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    /**
     * Also a primitive that is false by default, like alarm.
     */
    private boolean boxExpired;

    public boolean isBoxExpired() {
        return boxExpired;
    }

    public void setBoxExpired(boolean boxExpired) {
        this.boxExpired = boxExpired;
    }

    private String stationName;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Held as plain text; no date format is parsed or checked here, and the same holds for
     * enterTime and exitTime.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Free text rather than an enum, so any value is accepted; the bean does not tie it to any
     * status enum.
     */
    private String boxStatus;

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    private String stationId;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    private String containerType;

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    private String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    private String enterStatus;

    public String getEnterStatus() {
        return enterStatus;
    }

    public void setEnterStatus(String enterStatus) {
        this.enterStatus = enterStatus;
    }

    private String enterTime;

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    private String exitStatus;

    public String getExitStatus() {
        return exitStatus;
    }

    public void setExitStatus(String exitStatus) {
        this.exitStatus = exitStatus;
    }

    private String exitTime;

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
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

    private String containerName;

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    private String boxCode;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    private String boxId;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * The setter keeps the reference it is given, so later changes to that object are visible
     * through this bean.
     */
    private MonitoDataBean realTimeResult;

    public MonitoDataBean getRealTimeResult() {
        return realTimeResult;
    }

    public void setRealTimeResult(MonitoDataBean realTimeResult) {
        this.realTimeResult = realTimeResult;
    }

    /**
     * Separate from stationId, containerId and boxId; the bean itself links none of these ids.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
