/*
 * Station attachment entry that pairs a type string with a SystemAccessoryBean.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	站点附件（图片）
 */
public class StationBasicSysacc extends Base {
    private String type;        //附件类型
    /**
     * The nested attachment object is null until set, since nothing initializes it.
     */
    private SystemAccessoryBean systemAccessory;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SystemAccessoryBean getSystemAccessory() {
        return systemAccessory;
    }

    public void setSystemAccessory(SystemAccessoryBean systemAccessory) {
        this.systemAccessory = systemAccessory;
    }
}
