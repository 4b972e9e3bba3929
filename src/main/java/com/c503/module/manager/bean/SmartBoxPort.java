/*
 * Port in a parameter save request, carrying only a sensor type string.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	参数保存请求中的端口
 */
public class SmartBoxPort extends Base {
    private String type;        //传感器类型

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
