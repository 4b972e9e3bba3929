/*
 * Pairs a storage name with an update time, both kept as plain text with no parsing, on top of
 * what Base provides.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

public class TestBean extends Base {

    private String storageName;
    private String updateTime;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
