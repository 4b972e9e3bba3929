/*
 * Holds a station contact's real name and phone as plain text, with getters and setters that do no
 * checks.
 */
package com.c503.module.common.bean;

/**
 * 站点联系人
 */
public class StationUser extends Base {
    private String realname;
    private String phone;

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
}
