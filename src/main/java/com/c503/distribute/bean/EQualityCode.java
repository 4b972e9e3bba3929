/*
 * Maps between a numeric code, a Chinese gas-type label and an enum constant, falling back to
 * UnknownStatus (-1) when a lookup finds nothing.
 */
package com.c503.distribute.bean;

public enum  EQualityCode {
    UnknownStatus(-1, ""),
    QUALITY_PIP(1, "管道气"),
    QUALITY_OIL_FIELD(2, "油田气"),
    QUALITY_SHALE(3, "页岩气"),
    QUALITY_COKE_OVEN(4, "焦炉气"),
    QUALITY_COMPOSE(5, "合成气"),
    QUALITY_COAL(6, "煤制气"),
    QUALITY_COALBED(7, "煤层气"),
    QUALITY_SEA(8, "海气");

    private int index;
    private String action;

    EQualityCode(int index, String action) {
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
     * Scans values() in order and returns the first index match, e.g. 3 gives QUALITY_SHALE while
     * 0 or 9 give UnknownStatus.
     */
    public static EQualityCode getPageByValue(int value) {
        for (EQualityCode e : values()) {
            if (e.getIndex() == value) {
                return e;
            }
        }
        return UnknownStatus;
    }

    /**
     * A null argument yields UnknownStatus, since equals(null) is false for every constant.
     */
    public static EQualityCode getPageByValue(String value) {
        for (EQualityCode e : values()) {
            if (e.getAction().equals(value)) {
                return e;
            }
        }
        return UnknownStatus;
    }
}
