/*
 * Base for map marker beans: the caller sets an integer type, and getItemType reports it so a
 * multi-type adapter can pick a layout for each marker.
 */
package com.c503.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 地图Marker 必须继承的基类
 */
public class BaseMarker extends Base implements MultiItemEntity {
    public BaseMarker(){
    }
    private int markerMultiType;

    public int getMarkerMultiType() {
        return markerMultiType;
    }

    public void setMarkerMultiType(int markerMultiType) {
        this.markerMultiType = markerMultiType;
    }

    @Override
    public int getItemType() {
        return getMarkerMultiType();
    }
}
