/*
 * Carries a chart type string and three separate DataListBean lists (all, time and page results),
 * each with plain accessors. Nothing here links the chart type to a list or keeps the lists
 * consistent.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class DataListResponBean extends Base {

    private String chartType;
    private List<DataListBean> singleAllResult;
    /**
     * Package-private, unlike the other two fields, so code in this package can read it without
     * the getter.
     */
    List<DataListBean> singleTimeResult;

    public List<DataListBean> getSingleAllResult() {
        return singleAllResult;
    }

    public void setSingleAllResult(List<DataListBean> singleAllResult) {
        this.singleAllResult = singleAllResult;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public List<DataListBean> getSingleTimeResult() {
        return singleTimeResult;
    }

    public void setSingleTimeResult(List<DataListBean> singleTimeResult) {
        this.singleTimeResult = singleTimeResult;
    }

    /**
     * Also package-private. Left null until the setter is called, as are the other lists.
     */
    List<DataListBean> singlePageResult;

    public List<DataListBean> getSinglePageResult() {
        return singlePageResult;
    }

    public void setSinglePageResult(List<DataListBean> singlePageResult) {
        this.singlePageResult = singlePageResult;
    }
}
