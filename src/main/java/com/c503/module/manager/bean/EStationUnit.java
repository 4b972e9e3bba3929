/*
 * Quantity unit for a station: cubic metres coded 1 and tonnes coded 2, with Chinese labels;
 * anything else maps to UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-吨/方
 */
public enum EStationUnit {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    STERE(0x01, "立方米"),// 立方米
    TON(0x02, "吨");// 吨

    private int index;
    private String action;

    EStationUnit(int index, String action) {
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
     * getPageByValue(2) returns TON; a code of 0 returns UN_KNOWN_STATUS.
     */
    public static EStationUnit getPageByValue(int index) {
        for (EStationUnit action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EStationUnit.UN_KNOWN_STATUS;
    }

    /**
     * Matches the Chinese unit name exactly; "吨" returns TON, while a symbol such as "t" returns
     * UN_KNOWN_STATUS.
     */
    public static EStationUnit getPageByValue(String action) {
        for (EStationUnit stationUnit : values()) {
            if (stationUnit.getAction().equals(action)) {
                return stationUnit;
            }
        }
        return EStationUnit.UN_KNOWN_STATUS;
    }
}
