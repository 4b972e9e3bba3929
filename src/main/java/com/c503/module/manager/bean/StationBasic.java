/*
 * Station name and owning company, matching the stationBasic object nested in LngBoxDetail. The
 * field upmsLngcompanyExtend is spelled exactly as the JSON key, so it needs no rename annotation.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class StationBasic extends Base {
    /**
     "stationBasic": {
         "name": "站点名称",
         "upmsLngcompanyExtend": {
         "id": "所属公司id",
         "name": "所属公司名称"
     }
         }
     */
    private Company upmsLngcompanyExtend;

    public Company getUpmsLngcompanyExtend() {
        return upmsLngcompanyExtend;
    }

    public void setUpmsLngcompanyExtend(Company upmsLngcompanyExtend) {
        this.upmsLngcompanyExtend = upmsLngcompanyExtend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared after its accessors; field order in the class body has no effect on access.
     */
    private String name;

}
