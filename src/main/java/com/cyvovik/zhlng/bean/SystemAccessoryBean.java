/*
 * Holds a system attachment's physical path as a single field on top of Base.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 系统附件
 */

public class SystemAccessoryBean extends Base {


    String physicspath;

    public String getPhysicspath() {
        return physicspath;
    }

    public void setPhysicspath(String physicspath) {
        this.physicspath = physicspath;
    }
}
