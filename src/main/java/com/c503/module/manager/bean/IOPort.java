/*
 * IO port entry grouping an area code with the sensors listed under it.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	阀门（IO）端口
 */
public class IOPort extends Base {
    private String areaCode;
    /**
     * IOSensor items for this port; the setter stores the list reference as given.
     */
    private List<IOSensor> sensorList;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<IOSensor> getSensorList() {
        return sensorList;
    }

    public void setSensorList(List<IOSensor> sensorList) {
        this.sensorList = sensorList;
    }
}
