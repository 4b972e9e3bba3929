/*
 * Holds one page of station requirement orders in a list that is null when absent.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 站点需求单分页结果
 */
public class StationRequireOrderData extends Base {
    private List<StationRequireOrder> data;

    public List<StationRequireOrder> getData() {
        return data;
    }
}
