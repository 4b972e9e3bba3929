/*
 * Holds one station's row of live data: its id and name, an expiry flag, an alarm flag, an
 * online-status string and a list of readings, all set and read through plain accessors. Equality
 * and hashing depend on stationId alone, so two rows for the same station count as one in a set or
 * duplicate check even when their names, flags or readings differ.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	站点实时数据列表条目
 */
public class StationRealTime extends Base {
    private String stationId;
    private String stationName;
    private boolean boxExpired;        //设备是否到期
    private boolean alarm;        //是否报警
    private String boxStatus;        //箱子在线状态
    /**
     * The setter stores the given list reference as is, so a null stays null and later changes to
     * that list show through the getter.
     */
    private List<RealTimeData> realTimeDataList;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public boolean isBoxExpired() {
        return boxExpired;
    }

    public void setBoxExpired(boolean boxExpired) {
        this.boxExpired = boxExpired;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    public List<RealTimeData> getRealTimeDataList() {
        return realTimeDataList;
    }

    public void setRealTimeDataList(List<RealTimeData> realTimeDataList) {
        this.realTimeDataList = realTimeDataList;
    }

    /**
     * 历史记录去重按 stationId 比较
     */
    @Override
    public boolean equals(Object o) {
        // Any StationRealTime, subclasses included, with the same stationId is equal, and two null
        // ids also match; for example two rows with stationId "S1" match even if only one has
        // alarm set.
        if (this == o) {
            return true;
        }
        if (!(o instanceof StationRealTime)) {
            return false;
        }
        StationRealTime that = (StationRealTime) o;
        return (stationId == null ? that.stationId == null : stationId.equals(that.stationId));
    }

    @Override
    public int hashCode() {
        // A null stationId hashes to 0, which keeps hashCode consistent with equals treating two
        // null ids as equal.
        return (stationId == null ? 0 : stationId.hashCode());
    }
}
