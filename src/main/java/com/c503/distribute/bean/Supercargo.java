/*
 * An escort's real name and phone number, read only through getters; it has the same fields as
 * Driver.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 押运员
 */
public class Supercargo extends Base {
    //姓名
    private String realname;
    //电话
    private String phone;

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }
}
