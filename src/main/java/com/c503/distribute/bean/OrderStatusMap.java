/*
 * A mutable view model for one timeline row on the map page. Unlike the beans around it, it does
 * not extend Base, and every field has both a getter and a setter, so a row can be built up field
 * by field.
 */
package com.c503.distribute.bean;

/**
 * 地图页状态时间轴的一行
 */
public class OrderStatusMap {
    //日期 MM-dd
    private String day;
    //时间 HH:mm
    private String hour;
    //状态文字
    private String statusTv;
    //说明
    private String remark;
    //图标
    private int drawableId;
    //状态，见ELogisticsOrderStatus
    private String status;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getStatusTv() {
        return statusTv;
    }

    public void setStatusTv(String statusTv) {
        this.statusTv = statusTv;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
