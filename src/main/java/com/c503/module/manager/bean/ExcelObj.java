/*
 * Holds a spreadsheet-style result: a total and a total consumption value, both as text, plus a
 * list of Excel entries, all set and read directly with no checks.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * @Description: 文件扩展对象
 */

public class ExcelObj  extends Base {
    /**
     * Stored as a String, so no arithmetic is done on it here.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String totalConsumption;//通用 扩展对象使用

    private List<Excel> data;//通用 扩展对象使用

    public String getTotalConsumption() {
        return totalConsumption;
    }

    public void setTotalConsumption(String totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public List<Excel> getData() {
        return data;
    }

    public void setData(List<Excel> data) {
        this.data = data;
    }
}
