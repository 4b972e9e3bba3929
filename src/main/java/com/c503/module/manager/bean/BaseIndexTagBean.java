/*
 * Base for rows of a grouped index list in which headers and data rows share one list; the row
 * kind is an int that also serves as the adapter item type.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 索引类的基类：字母分组头与数据条目共用一个列表
 */
public abstract class BaseIndexTagBean extends Base implements MultiItemEntity {
    private int multiType;                  //1 字母分组头 2 数据条目

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    @Override
    public int getItemType() {
        return multiType;
    }

    /**
     * 生成拼音索引的文字
     */
    public abstract String getTarget();

    /**
     * 分组头去重（getSingle）按索引文字和条目类型比较
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match means rows of different subclasses never compare equal, even when
        // their text matches.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        BaseIndexTagBean that = (BaseIndexTagBean) o;
        return getTarget().equals(that.getTarget()) && multiType == that.multiType;
    }

    @Override
    public int hashCode() {
        // Matches equals by using only getTarget() and multiType, so getTarget must not return
        // null.
        return getTarget().hashCode() + multiType;
    }
}
