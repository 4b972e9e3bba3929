/*
 * Choice lists for adding a parameter: areas, units, ports, sensors and tanks, each held in its
 * own list.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	新增参数的可选项（区域、部件、端口、传感器、储罐）
 */
public class ParameterList extends Base {
    /**
     * area and sensor hold pinyin-indexed types (ParaInstallArea, Sensor), while port and tank
     * hold plain Base types.
     */
    private List<ParaInstallArea> area;
    private List<Unit> unit;
    private List<ParaPort> port;
    private List<Sensor> sensor;
    private List<ParaTank> tank;

    /**
     * Each getter returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ParaInstallArea> getArea() {
        return area;
    }

    public void setArea(List<ParaInstallArea> area) {
        this.area = area;
    }

    public List<Unit> getUnit() {
        return unit;
    }

    public void setUnit(List<Unit> unit) {
        this.unit = unit;
    }

    public List<ParaPort> getPort() {
        return port;
    }

    public void setPort(List<ParaPort> port) {
        this.port = port;
    }

    public List<Sensor> getSensor() {
        return sensor;
    }

    public void setSensor(List<Sensor> sensor) {
        this.sensor = sensor;
    }

    public List<ParaTank> getTank() {
        return tank;
    }

    public void setTank(List<ParaTank> tank) {
        this.tank = tank;
    }
}
