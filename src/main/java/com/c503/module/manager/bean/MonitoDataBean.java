/*
 * Real-time monitoring snapshot for one station: the box id, code and status, the station name, a
 * time and per-area results.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	站点实时监测数据
 */
public class MonitoDataBean extends Base {
    private String boxId;
    private String boxCode;
    /**
     * boxStatus is a raw string; this class does not interpret it.
     */
    private String boxStatus;
    private String stationName;
    /**
     * time is stored as text, and no format is checked.
     */
    private String time;
    /**
     * Per-area results as RealResultBean items; the setter replaces the whole list reference.
     */
    private List<RealResultBean> areaResult;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<RealResultBean> getAreaResult() {
        return areaResult;
    }

    public void setAreaResult(List<RealResultBean> areaResult) {
        this.areaResult = areaResult;
    }
}
