/*
 * Holds a user's extended profile, keyed by userId: avatar, address, age, birthday, identity card
 * number, qq, remark and home background image. It is nested in UserInfoJson as upmsUserExtend, so
 * it travels with the user info update request.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 用户扩展信息
 */
public class UserExtends extends Base {

    private String userId;
    private String avatar;        //头像
    private String address;       //地址
    /**
     * Age and birthday are separate strings, and this class does nothing to keep them consistent
     * with each other.
     */
    private String age;           //年龄
    private String birthday;      //生日（时间戳）
    private String identityCard;  //身份证号
    private String qq;
    private String remark;        //备注
    /**
     * Has a setter but no getter.
     */
    private String appBackground; //首页背景图片

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAppBackground(String appBackground) {
        this.appBackground = appBackground;
    }
}
