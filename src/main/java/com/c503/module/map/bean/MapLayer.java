/*
 * One map layer entry with a type tag, sign code, name and checked flag. Only type and checked
 * have setters, so those two are the values the client changes after the object is built.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;

/**
 * 地图图层
 */
public class MapLayer extends Base {
    /**
     * 图层类型 stationTypes / carType / emergencyOrgType，由客户端标记
     */
    private String type;
    private int signCode;
    private String name;
    /**
     * Starts false; setChecked stores whether this layer is selected.
     */
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSignCode() {
        return signCode;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
