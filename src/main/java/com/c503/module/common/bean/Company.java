/*
 * A company id and name, both read only; LiquidFactory uses this bean.
 */
package com.c503.module.common.bean;

/**
 * 公司
 */
public class Company extends Base {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
