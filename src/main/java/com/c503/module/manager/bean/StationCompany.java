/*
 * Company that a station belongs to, by id and name; StationDetail holds it as
 * upmsLngcompanyExtend.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	站点所属公司
 */
public class StationCompany extends Base {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
