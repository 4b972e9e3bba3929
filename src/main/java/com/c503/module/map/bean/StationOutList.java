/*
 * Wraps a list of station output records in one object; getStationList returns exactly the list
 * last set, or null if none was set.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.StationOut;

import java.util.List;

public class StationOutList extends Base {

    private List<StationOut> stationList;

    public List<StationOut> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationOut> stationList) {
        this.stationList = stationList;
    }
}
