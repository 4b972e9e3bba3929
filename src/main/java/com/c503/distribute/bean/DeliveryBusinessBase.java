/*
 * One entry in a list of business orders: an order-type string paired with the order itself. The
 * order can be replaced through its setter, while the type can only be read.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 业务订单列表项：订单类型（BUSINESS/REQUIRE）及业务订单
 */
public class DeliveryBusinessBase extends Base {
    private String orderType;
    private DeliveryBusiness deliveryBusiness;

    public String getOrderType() {
        return orderType;
    }

    public DeliveryBusiness getDeliveryBusiness() {
        return deliveryBusiness;
    }

    public void setDeliveryBusiness(DeliveryBusiness deliveryBusiness) {
        this.deliveryBusiness = deliveryBusiness;
    }
}
