/*
 * Pairs a sensor's current reading and metadata with per-row UI state for a multi-type chart list.
 * getItemType returns barType, so setBarType decides which row layout the item gets. radioBtnId
 * and isClick record the row's selected button and click state, and dataListBeen holds the history
 * points drawn in that row.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 一个传感器的实时数据，及其图表行的界面状态（图表类型 barType：1 折线，2 柱状）
 */
public class RealDataListBean extends Base implements MultiItemEntity {
    private String sensorType;          //传感器类型
    private String value;               //当前值
    private String chineseUnit;         //单位
    private String sensorName;          //传感器名称
    /**
     * Unlike the string identifiers this is an int, so it reads 0 when no value is given.
     */
    private int sensorCode;             //传感器编码
    private String originalSensorCode;  //测量点编号
    private String time;                //采集时间（时间戳）
    private int radioBtnId;
    private boolean isClick;
    /**
     * Stays 0 until setBarType is called, and 0 is neither the line type nor the bar type.
     */
    private int barType;
    private List<DataListBean> dataListBeen;

    @Override
    public int getItemType() {
        return barType;
    }

    public String getSensorType() {
        return sensorType;
    }

    public String getValue() {
        return value;
    }

    public String getChineseUnit() {
        return chineseUnit;
    }

    public String getSensorName() {
        return sensorName;
    }

    public int getSensorCode() {
        return sensorCode;
    }

    public String getOriginalSensorCode() {
        return originalSensorCode;
    }

    public String getTime() {
        return time;
    }

    public int getRadioBtnId() {
        return radioBtnId;
    }

    public void setRadioBtnId(int radioBtnId) {
        this.radioBtnId = radioBtnId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setBarType(int barType) {
        this.barType = barType;
    }

    public List<DataListBean> getDataListBeen() {
        return dataListBeen;
    }

    public void setDataListBeen(List<DataListBean> dataListBeen) {
        this.dataListBeen = dataListBeen;
    }
}
