/*
 * Holds only the name of a station's company, with a plain getter and setter.
 */
package com.c503.module.common.bean;

/**
 * 站点所属公司
 */
public class StationCompany extends Base {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
