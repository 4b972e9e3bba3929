/*
 * Describes one inspection item by id, name and content; afterwards only its photo can be
 * replaced, through setSystemAccessory.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 巡检项
 */
public class InspectItem extends Base {

    private String id;
    private String item;    //巡检项目
    private String content; //巡检内容
    /**
     * The only mutable field, so a photo can be attached to an item after it is received.
     */
    private SystemAccessoryBean systemAccessory; //巡检照片

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String getContent() {
        return content;
    }

    public SystemAccessoryBean getSystemAccessory() {
        return systemAccessory;
    }

    public void setSystemAccessory(SystemAccessoryBean systemAccessory) {
        this.systemAccessory = systemAccessory;
    }
}
