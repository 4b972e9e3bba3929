/*
 * Holds only the company name, readable through one getter.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 用户所属公司
 */
public class UserCompany extends Base {

    private String name; //公司名称

    public String getName() {
        return name;
    }
}
