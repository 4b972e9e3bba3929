/*
 * Box user for the pinyin-indexed list, indexed by name or, when the name is missing, by vehicle
 * number.
 */
package com.c503.module.manager.bean;

/**
 * 描述:	箱子用户（按拼音索引）
 */
public class LngBoxUser extends BaseIndexPinyinBean {
    private String id;
    private String name;
    private String vehicleNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * 按列表显示的文字生成拼音索引：name，没有name时为车牌号
     */
    @Override
    public String getTarget() {
        // Example: a null name with a vehicleNumber set gives the vehicle number; both null gives
        // empty; an empty but non-null name still wins over the vehicle number.
        return name != null ? name : vehicleNumber == null ? "" : vehicleNumber;
    }
}
