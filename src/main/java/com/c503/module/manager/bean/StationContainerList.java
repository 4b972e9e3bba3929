/*
 * Groups a station's own real-time record with the list of container records under it, plus a
 * total count. The station and the list entries share the ContainerTankRealTime type.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 描述:	集装箱列表
 */
public class StationContainerList extends Base {
    private List<ContainerTankRealTime> containerList;
    private ContainerTankRealTime station;
    /**
     * An int, so an absent total reads 0. Nothing here ties it to containerList.size().
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ContainerTankRealTime> getContainerList() {
        return containerList;
    }

    public void setContainerList(List<ContainerTankRealTime> containerList) {
        this.containerList = containerList;
    }

    public ContainerTankRealTime getStation() {
        return station;
    }

    public void setStation(ContainerTankRealTime station) {
        this.station = station;
    }
}
