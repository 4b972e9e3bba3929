package com.c503.module.manager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述:	箱子用户（按拼音索引）
 */
public class LngBoxUser extends BaseIndexPinyinBean implements MultiItemEntity {
    private String id;
    private String name;
    private String vehicleNumber;
    private int multiType;                  //1 字母分组头 2 数据条目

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
     * 按name生成拼音索引
     */
    @Override
    public String getTarget() {
        return name == null ? "" : name;
    }

    /**
     * 分组头去重（getSingle）按名称和条目类型比较
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LngBoxUser)) {
            return false;
        }
        LngBoxUser that = (LngBoxUser) o;
        return (name == null ? that.name == null : name.equals(that.name)) && multiType == that.multiType;
    }

    @Override
    public int hashCode() {
        return (name == null ? 0 : name.hashCode()) + multiType;
    }
}
