/*
 * Describes one person notified by a trigger, holding their user id, name, phone, how often they
 * are notified and their contact level, each stored as a string with plain accessors.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	触发器通知联系人
 */
public class TriggerContactUser extends Base {
    private String upmsuserId;
    private String realname;
    private String phone;
    /**
     * The interval is kept as text, so converting it to a number and rejecting blank or
     * non-numeric values is left to whoever reads it.
     */
    private String intervalTime;        //通知间隔（分钟）
    private String userType;        //联系人级别

    public String getUpmsuserId() {
        return upmsuserId;
    }

    public void setUpmsuserId(String upmsuserId) {
        this.upmsuserId = upmsuserId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
