/*
 * Builds the request body for updating user info: account fields such as user name, real name,
 * avatar, email, phone and sex, plus extended profile data in upmsUserExtend.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 更新用户信息的请求体
 */
public class UserInfoJson extends Base {

    /**
     * Can be set but not read through this class, unlike the other fields.
     */
    private String userId;
    private String username;   //用户名
    private String realname;   //真实姓名
    /**
     * Both this class and UserExtends have an avatar field, so the two copies can hold different
     * values.
     */
    private String avatar;     //头像
    private String email;
    private String phone;
    /**
     * Kept as a string code, not an enum.
     */
    private String sex;        //性别 ESex
    private UserExtends upmsUserExtend;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public UserExtends getUpmsUserExtend() {
        return upmsUserExtend;
    }

    public void setUpmsUserExtend(UserExtends upmsUserExtend) {
        this.upmsUserExtend = upmsUserExtend;
    }
}
