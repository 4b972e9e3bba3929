/*
 * Maps vehicle kinds to an integer code and a Chinese label, with lookups in both directions that
 * fall back to UnknownStatus.
 */
package com.c503.module.common.bean;

public enum ECarType {
    UnknownStatus(-1, ""),
    //槽车
    TANKER_TYPE(0, "槽车"),
    //公交车
    BUS_TYPE(1, "公交车"),
    //出租车
    TAXI_TYPE(2, "出租车"),
    //重卡
    HEAVY_CAR_TYPE(3, "重卡");

    private int index;
    private String action;

    ECarType(int index, String action) {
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
     * Scans the index field in declaration order and returns the first match: 3 gives
     * HEAVY_CAR_TYPE, while 7 gives UnknownStatus.
     */
    public static ECarType getPageByValue(int value) {
        for (ECarType it : ECarType.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }

    /**
     * Matches the label exactly and case-sensitively; a null key matches nothing and yields
     * UnknownStatus.
     */
    public static ECarType getPageByValue(String key) {
        for (ECarType it : ECarType.values()) {
            if (it.getAction().equals(key)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
