/*
 * Holds a station name and its owning company; the company field has no getter in this class.
 */
package com.c503.module.common.bean;

/**
 * 站点基本信息
 */
public class StationBasic extends Base {
    private String name;
    /**
     * 所属公司
     */
    private Company upmsLngcompanyExtend;

    public String getName() {
        return name;
    }
}
