/*
 * Write-only body for submitting a station inspection: station id, start and end times, overall
 * result and the item records.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 提交的站点巡检记录
 */
public class InspectRep extends Base {

    private String stationId;
    private String startTime; //开始巡检时间
    private String endTime;   //结束巡检时间
    /**
     * Defaults to 0 when never set, which would submit the inspection as abnormal.
     */
    private int result;       //1 正常 0 异常
    /**
     * Holds the submitted form of each item, InspectItemRep, not EquipInspectRecord.
     */
    private List<InspectItemRep> equipInspectRecords;

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setEquipInspectRecords(List<InspectItemRep> equipInspectRecords) {
        this.equipInspectRecords = equipInspectRecords;
    }
}
