/*
 * Pairs a gas station's name with its company's name, one entry per station in an area's station
 * list; both are plain Strings.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class RelationStationBean extends Base {
    /**
     * 区域下的气站列表
     */
    private String companyName;    //'公司名称',
    private String gasName;   //'气站名称',

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }
}
