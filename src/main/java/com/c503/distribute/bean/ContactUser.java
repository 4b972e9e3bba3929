/*
 * A company contact's user id, real name and phone number, all read only through getters, with no
 * setters or constructor.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 公司联系人
 */
public class ContactUser extends Base {
    //用户id
    private String userId;
    //姓名
    private String realname;
    //电话
    private String phone;

    public String getUserId() {
        return userId;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }
}
