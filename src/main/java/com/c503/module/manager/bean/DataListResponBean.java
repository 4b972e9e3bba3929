/*
 * Sensor history payload: the chart type, the list of points and the sensor's unit text.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	传感器历史曲线数据
 */
public class DataListResponBean extends Base {
    private String chartType;        //1 折线图 其他 柱状图
    /**
     * Points as DataListBean entries, all of whose fields are strings; the setter stores the list
     * reference as given.
     */
    private List<DataListBean> singleAllResult;
    private String sensorChineseUnit;

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public List<DataListBean> getSingleAllResult() {
        return singleAllResult;
    }

    public void setSingleAllResult(List<DataListBean> singleAllResult) {
        this.singleAllResult = singleAllResult;
    }

    public String getSensorChineseUnit() {
        return sensorChineseUnit;
    }

    public void setSensorChineseUnit(String sensorChineseUnit) {
        this.sensorChineseUnit = sensorChineseUnit;
    }
}
