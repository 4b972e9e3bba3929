/*
 * Names the stages of a send order, from awaiting confirmation (0) through waiting to load,
 * loading, delivering and delivered to completed (5), with cancelled coded as 9 rather than 6.
 */
package com.c503.distribute.bean;

public enum ESendOrderStatus {

    UnknownStatus(-1, ""),
    SEND_UN_CONFIRM(0, "待确认"),
    SEND_WAITING_LOAD(1, "待装车"),
    SEND_TRUCK_LOADING(2, "装车中"),
    SEND_SENDING(3, "配送中"),
    SEND_ALREADY_SEND(4, "已送达"),
    SEND_ALREADY_SUCCESS(5, "已完成"),
    SEND_ALREADY_CANCEL(9, "已取消");

    private int index;
    private String action;

    ESendOrderStatus(int index, String action) {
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
     * Codes 6 to 8 and any other unlisted value return UnknownStatus, so from the result alone a
     * caller cannot tell an unknown code from -1.
     */
    public static ESendOrderStatus getPageByValue(int value) {
        for (ESendOrderStatus e : values()) {
            if (e.getIndex() == value) {
                return e;
            }
        }
        return UnknownStatus;
    }

    public static ESendOrderStatus getPageByValue(String value) {
        for (ESendOrderStatus e : values()) {
            if (e.getAction().equals(value)) {
                return e;
            }
        }
        return UnknownStatus;
    }
}
