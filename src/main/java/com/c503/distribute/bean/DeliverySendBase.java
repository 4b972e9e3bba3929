/*
 * Pairs one DeliverySend payload with an order type string and an int view type. A multi-item list
 * adapter can then pick a layout for each row through getItemType.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeliverySendBase extends Base implements MultiItemEntity {
    private int multiType;
    private String orderType;
    private DeliverySend deliverySend;

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public DeliverySend getDeliverySend() {
        return deliverySend;
    }

    public void setDeliverySend(DeliverySend deliverySend) {
        this.deliverySend = deliverySend;
    }

    /**
     * Returns multiType unchanged. It stays 0 until setMultiType is called, so the type must be
     * set before the adapter binds the row.
     */
    @Override
    public int getItemType() {
        return multiType;
    }
}
