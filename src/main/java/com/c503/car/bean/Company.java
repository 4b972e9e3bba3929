/*
 * A company with an id and a name; only the name can be read.
 */
package com.c503.car.bean;

import com.c503.module.common.bean.Base;

/**
 * 公司
 */
public class Company extends Base {
    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
