/*
 * A delivery vehicle record that combines identity fields (id, plate number, type and capacity)
 * with nested load and location objects. Every field is read only through a getter.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 配送车辆实体
 */
public class DeliveryVehicle extends Base {
    //id
    private String id;
    //车牌号
    private String vehicleNumber;
    //车辆类型
    private String vehicleType;
    //容量
    private String capacity;
    //车辆装载信息
    private DeliveryVehicleLoad deliveryVehicleLoad;
    //车辆位置
    private DeliveryVehicleLocation deliveryVehicleLocation;

    public String getId() {
        return id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getCapacity() {
        return capacity;
    }

    public DeliveryVehicleLoad getDeliveryVehicleLoad() {
        return deliveryVehicleLoad;
    }

    public DeliveryVehicleLocation getDeliveryVehicleLocation() {
        return deliveryVehicleLocation;
    }
}
