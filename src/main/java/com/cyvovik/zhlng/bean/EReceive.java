/*
 * Yes/no choice with YES coded 0 and NO coded 1, plus UnknownStatus at -1. Both getPageByValue
 * overloads fall back to UnknownStatus.
 */
package com.cyvovik.zhlng.bean;

public enum EReceive {


    UnknownStatus(-1, ""),
    YES(0, "是"),
    NO(1, "否");


    private int index;
    private String action;

    private EReceive(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }


    public int getIndex() {
        return this.index;
    }

    public static EReceive getPageByValue(int value) {
        for (EReceive it : EReceive.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }


    /**
     * Matches the exact label, so any other text or null returns UnknownStatus, and an empty
     * string matches UnknownStatus's own label.
     */
    public static EReceive getPageByValue(String value) {
        for (EReceive it : EReceive.values()) {
            if (it.getAction().equals(value)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
