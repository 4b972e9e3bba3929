/*
 * Holds one inspection result for an item, with its photo, plus the list row type chosen through
 * setMultiType.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 巡检项的巡检记录，multiType 2 待巡检 3 已巡检
 */
public class EquipInspectRecord extends Base implements MultiItemEntity {

    private int multiType;
    private InspectItem equipInspectTerm; //巡检项
    private SystemAccessoryBean systemAccessory; //巡检照片
    /**
     * Kept as a string here, while InspectItemRep uses an int for the same flag, so copying
     * between them needs a conversion.
     */
    private String isNormal;      //0 异常 1 正常
    private String inpectResult;  //巡检结果

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    @Override
    public int getItemType() {
        // Returns 0 until setMultiType is called.
        return multiType;
    }

    public InspectItem getEquipInspectTerm() {
        return equipInspectTerm;
    }

    public void setEquipInspectTerm(InspectItem equipInspectTerm) {
        this.equipInspectTerm = equipInspectTerm;
    }

    public SystemAccessoryBean getSystemAccessory() {
        return systemAccessory;
    }

    public String getIsNormal() {
        return isNormal;
    }

    public String getInpectResult() {
        return inpectResult;
    }
}
