/*
 * Display state of one node in the real-time view: its colour status and blink flag, identity,
 * images and placement, plus the list of readings under it. Flags and counts use primitives, so
 * missing values come out as false and 0 rather than null.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class RealResultBean extends Base {

    private String boxStatus;                    //根据boxStatus值改变颜色问题  0是灰色状态  1是红色  2是橙色  3是绿色
    /**
     * The initializer matches the boolean default, so a new instance does not blink until
     * setAlarm(true) is called.
     */
    private boolean alarm = false;               //灯闪烁问题
    /**
     * This areaCode is an int, unlike the String areaCode of RealTimeData and Parameter. Matching
     * across those types needs conversion: the text "12" equals the int 12 only after
     * Integer.parseInt or String.valueOf.
     */
    private int areaCode;                        //节点编码
    private String name;                         //节点名称
    private String areaType;                     //节点类型
    /**
     * Per-reading entries; null until setRealTimeDataList is called.
     */
    private List<RealDataListBean> realTimeDataList;

    private String areaImg;
    /**
     * Because this is an int, fractional percentages cannot be stored, and 0 means either unset or
     * truly zero.
     */
    private int imgPercent;                      //图片百分比

    private String placeWay;                     //站点内安装方位(正面 左 右)
    private String appAreaImg;                   //APP显示的图片



    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public List<RealDataListBean> getRealTimeDataList() {
        return realTimeDataList;
    }

    public void setRealTimeDataList(List<RealDataListBean> realTimeDataList) {
        this.realTimeDataList = realTimeDataList;
    }

    public String getAreaImg() {
        return areaImg;
    }

    public void setAreaImg(String areaImg) {
        this.areaImg = areaImg;
    }

    public int getImgPercent() {
        return imgPercent;
    }

    public void setImgPercent(int imgPercent) {
        this.imgPercent = imgPercent;
    }

    public String getPlaceWay() {
        return placeWay;
    }

    public void setPlaceWay(String placeWay) {
        this.placeWay = placeWay;
    }

    public String getAppAreaImg() {
        return appAreaImg;
    }

    public void setAppAreaImg(String appAreaImg) {
        this.appAreaImg = appAreaImg;
    }
}
