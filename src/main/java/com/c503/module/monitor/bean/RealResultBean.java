/*
 * Wraps the list of per-sensor real-time records for one node; the list is null when it was never
 * set.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 一个节点（区域）的实时数据
 */
public class RealResultBean extends Base {
    private List<RealDataListBean> realTimeDataList;

    public List<RealDataListBean> getRealTimeDataList() {
        return realTimeDataList;
    }
}
