/*
 * Pairs an int type id with a Baidu map BitmapDescriptor so one icon can be reused for each type;
 * both fields can be changed.
 */
package com.c503.module.common.bean;

import com.baidu.mapapi.map.BitmapDescriptor;

/**
 * 按类型缓存的地图图标
 */
public class BitmapLBtype {
    private int id;
    private BitmapDescriptor bitmap;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BitmapDescriptor getBitmap() {
        return bitmap;
    }

    public void setBitmap(BitmapDescriptor bitmap) {
        this.bitmap = bitmap;
    }
}
