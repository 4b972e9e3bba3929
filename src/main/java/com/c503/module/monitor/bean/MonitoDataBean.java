/*
 * Groups a box code and id with a list of RealResultBean per area, through plain accessors.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class MonitoDataBean extends Base {

    String boxCode;
    String boxId;
    /**
     * Package-private like the two fields above it. The setter stores the list reference it is
     * given and the getter returns that same reference, so changes the caller makes to the list
     * show through.
     */
    List<RealResultBean> areaResult;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public List<RealResultBean> getAreaResult() {
        return areaResult;
    }

    public void setAreaResult(List<RealResultBean> areaResult) {
        this.areaResult = areaResult;
    }

}
