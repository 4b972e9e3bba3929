/*
 * Pairs the two delivery-button steps, codes 1 and 2, with their labels; both lookups return
 * UnknownStatus (-1) when nothing matches.
 */
package com.c503.distribute.bean;

/**
 * 送货按钮状态枚举
 */
public enum ESendOrderBtnStatus {
    UnknownStatus(-1, ""),
    BTN_SEND_WAITING_LOAD(1, "到达液原地"),
    BTN_SEND_TRUCK_LOADING(2, "开始配送");

    private int index;
    private String action;

    ESendOrderBtnStatus(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public static ESendOrderBtnStatus getPageByValue(int value) {
        for (ESendOrderBtnStatus e : values()) {
            if (e.getIndex() == value) {
                return e;
            }
        }
        return UnknownStatus;
    }

    /**
     * Label matching is exact and case-sensitive, so null or any text not listed here, such as a
     * label from ESendOrderStatus, returns UnknownStatus.
     */
    public static ESendOrderBtnStatus getPageByValue(String value) {
        for (ESendOrderBtnStatus e : values()) {
            if (e.getAction().equals(value)) {
                return e;
            }
        }
        return UnknownStatus;
    }
}
