package com.c503.car.bean;

import com.c503.module.common.bean.Base;

/**
 * 车辆人员
 */
public class DeliveryVehicleUser extends Base {
}
