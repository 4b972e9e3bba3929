/*
 * Wraps a list of Yard records, which is read-only in this class.
 */
package com.c503.module.common.bean;

import java.util.List;

/**
 * 场站列表
 */
public class YardRequest extends Base {
    private List<Yard> records;

    public List<Yard> getRecords() {
        return records;
    }
}
