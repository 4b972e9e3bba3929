/*
 * Record counts for one yard over a time span: id, short name, start and end times, and five
 * counts, all held as strings. Gson annotations rename only enterCount and exitCount, and the
 * other fields bind by their field names.
 */
package com.c503.module.common.bean;

import com.google.gson.annotations.SerializedName;

public class YardRecordCount extends Base{
    private String yardId;

    public String getYardId() {
        return yardId;
    }

    public void setYardId(String yardId) {
        this.yardId = yardId;
    }

    public String getYardShortName() {
        return yardShortName;
    }

    public void setYardShortName(String yardShortName) {
        this.yardShortName = yardShortName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Counts arrive and stay as strings, so summing or comparing them needs parsing by the caller,
     * with null handled there.
     */
    public String getHeavyCount() {
        return heavyCount;
    }

    public void setHeavyCount(String heavyCount) {
        this.heavyCount = heavyCount;
    }

    public String getLightCount() {
        return lightCount;
    }

    public void setLightCount(String lightCount) {
        this.lightCount = lightCount;
    }

    public String getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    private String yardShortName;
    /**
     * Start and end times are plain strings, and nothing checks that the start comes before the
     * end.
     */
    private String startTime;
    private String endTime;
    private String heavyCount;
    private String lightCount;
    private String alarmCount;

    public String getEnterCount() {
        return enterCount;
    }

    public void setEnterCount(String enterCount) {
        this.enterCount = enterCount;
    }

    public String getExitCount() {
        return exitCount;
    }

    public void setExitCount(String exitCount) {
        this.exitCount = exitCount;
    }

    /**
     * Gson reads and writes this field under the key "enter", so the Java name can change freely
     * but the annotation value must match the JSON.
     */
    @SerializedName("enter")
    private String enterCount;
    /**
     * The same holds for exitCount, which is bound to the key "exit".
     */
    @SerializedName("exit")
    private String exitCount;
}
