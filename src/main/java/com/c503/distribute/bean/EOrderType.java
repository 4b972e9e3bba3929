/*
 * Distinguishes two order kinds, each with an int code and a label equal to its constant name.
 * Either value can be used for lookup, with UnknownStatus as the fallback.
 */
package com.c503.distribute.bean;

public enum EOrderType {

    UnknownStatus(-1,""),
    REQUIRE(0,"REQUIRE"),
    BUSINESS(1,"BUSINESS");

    private int index;
    private String action;

    EOrderType(int index, String action) {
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
     * E.g. 1 returns BUSINESS. Any code other than 0 or 1 returns UnknownStatus.
     */
    public static EOrderType getPageByValue(int index) {
        for (EOrderType page : EOrderType.values()) {
            if (page.getIndex() == index) {
                return page;
            }
        }
        return UnknownStatus;
    }

    /**
     * Matching is case-sensitive, so "BUSINESS" matches but "business" returns UnknownStatus.
     */
    public static EOrderType getPageByValue(String action) {
        for (EOrderType page : EOrderType.values()) {
            if (page.getAction().equals(action)) {
                return page;
            }
        }
        return UnknownStatus;
    }
}
