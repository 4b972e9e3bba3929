/*
 * Holds one station inspection as read back: station, inspector, overall result, start and end
 * times, and the per-item records.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.StationBasic;
import com.c503.module.common.bean.User;

import java.util.List;

/**
 * 站点巡检记录
 */
public class InspectRecord extends Base {

    private String id;
    private StationBasic stationBasic; //巡检站点
    private User user;                 //巡检人
    /**
     * String codes, so compare against "2", "1" and "0" rather than ints; InspectRep sends the
     * same result as an int.
     */
    private String result;             //2 待巡检 1 正常 0 异常
    private String startTime;          //开始巡检时间
    private String endTime;            //结束巡检时间
    /**
     * Null when the record carries no item list.
     */
    private List<EquipInspectRecord> equipInspectRecords;

    public String getId() {
        return id;
    }

    public StationBasic getStationBasic() {
        return stationBasic;
    }

    public User getUser() {
        return user;
    }

    public String getResult() {
        return result;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<EquipInspectRecord> getEquipInspectRecords() {
        return equipInspectRecords;
    }
}
