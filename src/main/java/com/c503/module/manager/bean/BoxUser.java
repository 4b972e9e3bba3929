/*
 * Holds one page of box-user results as a list of RecordsBean entries.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import java.util.List;

/**
 * 描述:	箱子用户分页结果
 */
public class BoxUser extends Base {
    /**
     * Only the records list is modeled; no totals or page numbers are kept.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
