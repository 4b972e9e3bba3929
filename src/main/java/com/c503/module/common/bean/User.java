/*
 * Holds a user's basic profile as text: id, login name, real name, avatar, phone, email and sex.
 * Every field except userId has a setter, so the profile fields can be edited locally. userId has
 * only a getter, so nothing in this class can change it.
 */
package com.c503.module.common.bean;

/**
 * 用户基本信息
 */
public class User extends Base {
    private String userId;
    private String username;
    private String realname;
    /**
     * Kept as a plain string; nothing here checks its form.
     */
    private String avatar;
    private String phone;
    private String email;
    /**
     * 性别
     */
    private String sex;

    public String getUserId() {
        return userId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
