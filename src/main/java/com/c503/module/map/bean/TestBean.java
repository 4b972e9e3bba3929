/*
 * Carries a single name string that can only be written, through setName.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;

/**
 * 右侧图层测试数据
 */
public class TestBean extends Base {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
