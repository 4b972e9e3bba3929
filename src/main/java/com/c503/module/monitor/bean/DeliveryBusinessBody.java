/*
 * Wraps a single DeliveryBusiness. The field stays null until setDeliveryBusiness is called.
 */
package com.c503.module.monitor.bean;

public class DeliveryBusinessBody {

    private DeliveryBusiness deliveryBusiness;

    public DeliveryBusiness getDeliveryBusiness() {
        return deliveryBusiness;
    }

    public void setDeliveryBusiness(DeliveryBusiness deliveryBusiness) {
        this.deliveryBusiness = deliveryBusiness;
    }
}
