/*
 * Holds one device's details, with type and status as string codes and the production and expiry
 * times as numbers.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 设备详情
 */
public class Equip extends Base {

    private String productCode;  //设备编号
    private String name;         //设备名称
    /**
     * A text code rather than an enum, so comparisons must use the code strings.
     */
    private String type;         //设备类型 EEquipType
    private String status;       //设备状态 EEquipStatus
    /**
     * A boxed Long, so the value is null when absent, and unboxing it to long, for example for
     * date formatting, would then throw NullPointerException.
     */
    private Long productDate;    //生产日期
    private Long expiryTime;     //过期时间
    private String factory;      //厂家名称
    private String factoryPhone; //厂家电话
    private String address;      //厂家地址

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public Long getProductDate() {
        return productDate;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public String getAddress() {
        return address;
    }
}
