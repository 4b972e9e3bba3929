/*
 * Holds the action labels for the logistics order steps, one per code, and resolves a constant by
 * code or label with UnknownStatus as the fallback. Its codes match those of
 * ELogisticsOrderStatus, so one int can select both a state and its action label.
 */
package com.c503.distribute.bean;

public enum ELogisticsBtnOrderStatus {
    UnknownStatus(-1,""),
    BTN_LOGISTICS_UN_CONFIRM(0, "确认接单"),
    BTN_LOGISTICS_WAITING_LOAD(1, "到达液原地"),
    BTN_LOGISTICS_TRUCK_LOADING(2, "装车完毕"),
    BTN_LOGISTICS_SENDING(3, "确认送达"),
    BTN_LOGISTICS_ALREADY_SEND(4, "确认卸货"),
    BTN_LOGISTICS_ALREADY_UPLOAD(5, "已卸货"),
    BTN_LOGISTICS_ALREADY_SIGN(7, "已签收"),
    BTN_LOGISTICS_ALREADY_REFUSE(8, "已拒绝"),
    BTN_LOGISTICS_ALREADY_CANCEL(9, "已取消");

    private int index;
    private String action;

    ELogisticsBtnOrderStatus(int index, String action) {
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
     * Scans in declaration order, e.g. 2 gives BTN_LOGISTICS_TRUCK_LOADING. Code 6 matches no
     * constant and gives UnknownStatus.
     */
    public static ELogisticsBtnOrderStatus getPageByValue(int index) {
        for (ELogisticsBtnOrderStatus page : ELogisticsBtnOrderStatus.values()) {
            if (page.getIndex() == index) {
                return page;
            }
        }
        return UnknownStatus;
    }

    /**
     * Exact equals on the label, and a null argument matches nothing.
     */
    public static ELogisticsBtnOrderStatus getPageByValue(String action) {
        for (ELogisticsBtnOrderStatus page : ELogisticsBtnOrderStatus.values()) {
            if (page.getAction().equals(action)) {
                return page;
            }
        }
        return UnknownStatus;
    }
}
