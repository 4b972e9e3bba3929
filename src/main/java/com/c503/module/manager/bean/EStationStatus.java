/*
 * Station operating states coded 1 to 4: open for business, stopped, under repair and closed.
 * Lookups never return null; unmatched input gives UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-站点状态
 */
public enum EStationStatus {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    RUN(0x01, "正在营业"),// 正在营业
    STOP(0x02, "停运"),// 停运
    REPAIRING(0x03, "维修中"),// 维修中
    CLOSE(0x04, "关闭");// 关闭

    private int index;
    private String action;

    EStationStatus(int index, String action) {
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
     * Scan in declaration order; getPageByValue(3) returns REPAIRING, and 0 returns
     * UN_KNOWN_STATUS because no state uses it.
     */
    public static EStationStatus getPageByValue(int index) {
        for (EStationStatus action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EStationStatus.UN_KNOWN_STATUS;
    }

    /**
     * Needs the exact label, so "维修中" returns REPAIRING; null also falls through to
     * UN_KNOWN_STATUS.
     */
    public static EStationStatus getPageByValue(String action) {
        for (EStationStatus stationStatus : values()) {
            if (stationStatus.getAction().equals(action)) {
                return stationStatus;
            }
        }
        return EStationStatus.UN_KNOWN_STATUS;
    }
}
