/*
 * Defines the logistics order states with int codes and Chinese labels. Each state can be looked
 * up by either value, with UnknownStatus as the fallback. The codes run from 0 to 9 with 6
 * skipped.
 */
package com.c503.distribute.bean;

public enum ELogisticsOrderStatus {
    UnknownStatus(-1,""),
    LOGISTICS_UN_CONFIRM(0, "未确认"),
    LOGISTICS_WAITING_LOAD(1, "待装车"),
    LOGISTICS_TRUCK_LOADING(2, "装车中"),
    LOGISTICS_SENDING(3, "配送中"),
    LOGISTICS_ALREADY_SEND(4, "已送达"),
    LOGISTICS_ALREADY_UPLOAD(5, "已卸货"),
    LOGISTICS_ALREADY_SIGN(7, "已签收"),
    LOGISTICS_ALREADY_REFUSE(8, "已拒绝"),
    LOGISTICS_ALREADY_CANCEL(9, "已取消");

    private int index;
    private String action;

    ELogisticsOrderStatus(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }


    /**
     * Declaration-order scan, e.g. 4 returns LOGISTICS_ALREADY_SEND. Code 6, or any code above 9,
     * returns UnknownStatus.
     */
    public static ELogisticsOrderStatus getPageByValue(int index) {
        for (ELogisticsOrderStatus page : ELogisticsOrderStatus.values()) {
            if (page.getIndex() == index) {
                return page;
            }
        }
        return UnknownStatus;
    }

    /**
     * Each label appears once in this enum, so the first match is the only one. A null argument
     * returns UnknownStatus.
     */
    public static ELogisticsOrderStatus getPageByValue(String action) {
        for (ELogisticsOrderStatus page : ELogisticsOrderStatus.values()) {
            if (page.getAction().equals(action)) {
                return page;
            }
        }
        return UnknownStatus;
    }
}
