/*
 * Describes one alarm trigger on a box: which box, company, area and sensor it watches, the
 * condition type with its parameters X, Y and M, how alarms are sent, a contact name and phone,
 * its running status, whether the box has expired, and the contacts to notify. Every field is a
 * plain stored value with a getter and setter, and no setter checks or converts its input.
 * Equality and hashing use boxTriggerId only, so the id field and every other field play no part
 * in matching two triggers.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	触发器（列表条目、详情与保存请求体）
 */
public class Trigger extends Base {
    /**
     * id and boxTriggerId are separate values; only boxTriggerId takes part in equals and
     * hashCode, so two triggers with the same id but different boxTriggerId values are unequal.
     */
    private String id;
    private String boxTriggerId;
    private String boxType;
    /**
     * The box is recorded both by smartBoxId and by smartBoxCode, and nothing here keeps the two
     * in step when one of them is changed.
     */
    private String smartBoxId;
    private String smartBoxCode;
    private String companyId;
    private String areaId;
    private String areaCode;
    private String areaName;
    private String sensorId;
    private String sensorName;
    private String userId;        //箱子用户id
    private String installUser;        //箱子用户
    private String type;        //触发条件
    private String typeNickName;        //触发条件别名
    private String alarmType;        //报警方式
    /**
     * The three condition parameters are raw strings; this class neither parses them nor checks
     * them against the chosen type, so a blank or non-numeric value is stored as given.
     */
    private String parameterX;
    private String parameterY;
    private String parameterM;
    private String username;        //联系人
    private String phone;
    private String status;        //运行状态
    /**
     * A primitive boolean, so it reads false on any trigger where it was never set.
     */
    private boolean boxExpired;        //设备是否到期
    /**
     * The setter stores the caller's list reference, so changes to that list show through the
     * getter, and a null list stays null.
     */
    private List<TriggerContactUser> smartBoxTriggerUserList;        //通知联系人

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBoxTriggerId() {
        return boxTriggerId;
    }

    public void setBoxTriggerId(String boxTriggerId) {
        this.boxTriggerId = boxTriggerId;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public String getSmartBoxId() {
        return smartBoxId;
    }

    public void setSmartBoxId(String smartBoxId) {
        this.smartBoxId = smartBoxId;
    }

    public String getSmartBoxCode() {
        return smartBoxCode;
    }

    public void setSmartBoxCode(String smartBoxCode) {
        this.smartBoxCode = smartBoxCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInstallUser() {
        return installUser;
    }

    public void setInstallUser(String installUser) {
        this.installUser = installUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNickName() {
        return typeNickName;
    }

    public void setTypeNickName(String typeNickName) {
        this.typeNickName = typeNickName;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getParameterX() {
        return parameterX;
    }

    public void setParameterX(String parameterX) {
        this.parameterX = parameterX;
    }

    public String getParameterY() {
        return parameterY;
    }

    public void setParameterY(String parameterY) {
        this.parameterY = parameterY;
    }

    public String getParameterM() {
        return parameterM;
    }

    public void setParameterM(String parameterM) {
        this.parameterM = parameterM;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isBoxExpired() {
        return boxExpired;
    }

    public void setBoxExpired(boolean boxExpired) {
        this.boxExpired = boxExpired;
    }

    public List<TriggerContactUser> getSmartBoxTriggerUserList() {
        return smartBoxTriggerUserList;
    }

    public void setSmartBoxTriggerUserList(List<TriggerContactUser> smartBoxTriggerUserList) {
        this.smartBoxTriggerUserList = smartBoxTriggerUserList;
    }

    /**
     * 历史记录去重按 boxTriggerId 比较
     */
    @Override
    public boolean equals(Object o) {
        // Any Trigger, subclasses included, with a matching boxTriggerId is equal, whatever its
        // other fields hold; for example two entries with boxTriggerId "T7" but different status
        // and contacts match, and two entries whose boxTriggerId is null also match.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Trigger)) {
            return false;
        }
        Trigger that = (Trigger) o;
        return (boxTriggerId == null ? that.boxTriggerId == null : boxTriggerId.equals(that.boxTriggerId));
    }

    @Override
    public int hashCode() {
        // A null boxTriggerId hashes to 0, which keeps hashCode consistent with equals treating
        // two null ids as equal, so hashed collections find such entries again.
        return (boxTriggerId == null ? 0 : boxTriggerId.hashCode());
    }
}
