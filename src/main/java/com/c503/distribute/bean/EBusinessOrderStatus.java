/*
 * Maps each business order state to an int code and a Chinese display label. Lookups work by
 * either value and fall back to UN_KNOWN_STATUS when nothing matches.
 */
package com.c503.distribute.bean;

public enum EBusinessOrderStatus {
    UN_KNOWN_STATUS(-1,""),
    WAITING_SURE(1, "待确认"),
    WAITING_DEAL(2, "待处理"),
    PASSTO(3, "已转交"),
    ALREADY_SEND_CAR(4, "已派车"),
    WAITING_SIGN(5, "待签收"),
    ALREADY_OVER(6, "已完成"),
    ALREADY_REFUSE(8, "已拒绝"),
    ALREADY_CANCEL(9, "已取消");

    private int index;
    private String action;

    EBusinessOrderStatus(int index, String action) {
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
     * Scans values() in declaration order and returns the first constant whose index equals the
     * argument, e.g. 3 gives PASSTO. Codes 0 and 7 match no constant and give UN_KNOWN_STATUS.
     */
    public static EBusinessOrderStatus getPageByValue(int index) {
        for (EBusinessOrderStatus page : EBusinessOrderStatus.values()) {
            if (page.getIndex() == index) {
                return page;
            }
        }
        return UN_KNOWN_STATUS;
    }

    /**
     * Compares labels with equals, so matching is exact. A null argument matches nothing and
     * returns UN_KNOWN_STATUS.
     */
    public static EBusinessOrderStatus getPageByValue(String action) {
        for (EBusinessOrderStatus page : EBusinessOrderStatus.values()) {
            if (page.getAction().equals(action)) {
                return page;
            }
        }
        return UN_KNOWN_STATUS;
    }
}
