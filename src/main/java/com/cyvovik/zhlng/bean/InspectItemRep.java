/*
 * Write-only record of one inspected item, built through setters to be submitted as part of
 * InspectRep.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 提交的巡检项记录
 */
public class InspectItemRep extends Base {

    /**
     * Carries the item's id under the name termId.
     */
    private String termId;       //巡检项编号
    private String item;         //巡检项目
    private String content;      //巡检内容
    /**
     * An int, 0 or 1; because it defaults to 0, a record whose flag is never set goes out as
     * abnormal.
     */
    private int isNormal;        //0 异常 1 正常
    private String inpectResult; //巡检结果
    private SystemAccessoryBean systemAccessory; //巡检照片

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setInpectResult(String inpectResult) {
        this.inpectResult = inpectResult;
    }

    public void setSystemAccessory(SystemAccessoryBean systemAccessory) {
        this.systemAccessory = systemAccessory;
    }
}
