/*
 * Pairs a numeric unit code with its Chinese character and offers lookups by either value.
 */
package com.c503.module.common.bean;

public enum EUnit {

    UnknownStatus(-1, ""),
    TEN_THOUSAND(0, "万"),
    /**
     * The codes are 0 and 4, not consecutive, so lookups must use the index field, never
     * ordinal(): getPageByValue(4) gives HUNDREDS_OF_MILLIONS, and getPageByValue(1) gives
     * UnknownStatus.
     */
    HUNDREDS_OF_MILLIONS(4, "亿");


    private int index;
    private String action;

    EUnit(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    /***
     * 通过索引值获取对应的单位
     */
    public static EUnit getPageByValue(int value) {
        for (EUnit it : EUnit.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }

    /**
     * 通过名称获取对应的单位
     */
    public static EUnit getPageByValue(String key) {
        // An unknown or null label yields UnknownStatus.
        for (EUnit it : EUnit.values()) {
            if (it.getAction().equals(key)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
