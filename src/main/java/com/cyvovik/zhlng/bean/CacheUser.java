/*
 * Holds the user name, password and remember flag that the login screen caches and restores, all
 * through plain getters and setters.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 登录页缓存的用户名和密码
 */
public class CacheUser extends Base {

    private String userName;
    private String password;
    /**
     * Note the inverted sense: 0 means checked, and 0 is also the default.
     */
    private int isRemember; // 0 勾选 1不勾选

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIsRemember() {
        return isRemember;
    }

    public void setIsRemember(int isRemember) {
        this.isRemember = isRemember;
    }
}
