/*
 * Describes one IO port sensor by port, name, numeric code and id; the accessors only store and
 * return the fields.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * @Description: IO口
 */

public class IOSensor  extends Base {
    private String ioPort;

    /**
     * Lowercase n, so the JavaBean property is sensorname, not sensorName.
     */
    private String sensorname;

    /**
     * An int, so it reads 0 when never set, while the String fields read null.
     */
    private int sensorCode;

    private String sensorId;

    public String getIoPort() {
        return ioPort;
    }

    public void setIoPort(String ioPort) {
        this.ioPort = ioPort;
    }

    public String getSensorname() {
        return sensorname;
    }

    public void setSensorname(String sensorname) {
        this.sensorname = sensorname;
    }

    public int getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(int sensorCode) {
        this.sensorCode = sensorCode;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }
}
