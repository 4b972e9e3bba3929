/*
 * Describes a time window by a tag and a type, with a start and an end. Each end is held twice, as
 * a time string and as a milliseconds value that is also a String.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class TimeContext extends Base {

    private String timeTag;
    private String startTime;
    /**
     * Nothing here keeps startTime and startTimeMillis in agreement, and the same holds for the
     * end pair. Setting one leaves the other unchanged, and using the millis as a number needs
     * Long.parseLong.
     */
    private String startTimeMillis;
    private String endTime;
    private String endTimeMillis;
    private String timeType;

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(String startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(String endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
