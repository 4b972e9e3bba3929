/*
 * Holds one person in charge with an id, a real name and a phone; userId has a setter but no
 * getter here.
 */
package com.c503.module.common.bean;

/**
 * 场站负责人
 */
public class Leader extends Base {
    private String userId;
    private String realname;
    private String phone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }
}
