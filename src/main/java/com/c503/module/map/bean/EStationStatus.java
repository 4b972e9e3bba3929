/*
 * Converts station operating status codes 1 to 4 to and from their labels, returning UnknownStatus
 * for an unmatched code or label.
 */
package com.c503.module.map.bean;

public enum EStationStatus {
    UnknownStatus(-1, ""),
    RUN(1, "正在营业"),
    STOP(2, "停运"),
    REPAIRING(3, "维修中"),
    CLOSE(4, "关闭"),
    ;

    private int index;
    private String action;

    private EStationStatus(int index, String action) {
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
     * For example 3 returns REPAIRING; -1 returns UnknownStatus through the loop itself rather
     * than through the fallback.
     */
    public static EStationStatus getPageByValue(int index) {

        EStationStatus[] values = EStationStatus.values();
        for (EStationStatus item : values) {
            if (item.getIndex() == index) {
                return item;
            }
        }

        return UnknownStatus;
    }

    /**
     * Exact label match; null never matches and yields UnknownStatus.
     */
    public static EStationStatus getPageByValue(String action) {

        for (EStationStatus item : EStationStatus.values()) {
            if (item.getAction().equals(action)) {
                return item;
            }
        }

        return UnknownStatus;
    }

}
