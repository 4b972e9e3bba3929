/*
 * A generic page of list data that exposes its records read only.
 */
package com.c503.module.common.bean;

import java.util.List;

/**
 * 分页列表数据
 */
public class BaseRecords<T> extends Base {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
