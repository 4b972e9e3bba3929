/*
 * Sex values with FEMALE coded 0 and MALE coded 1, plus UnknownStatus at -1 with an empty label.
 * Lookups by code or label scan all constants and return UnknownStatus when none match.
 */
package com.cyvovik.zhlng.bean;

public enum ESex {

    UnknownStatus(-1, ""),
    FEMALE(0, "女"),
    MALE(1, "男");

    private int index;
    private String action;

    private ESex(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }


    public int getIndex() {
        return this.index;
    }

    /**
     * getPageByValue(1) returns MALE, and a code such as 2 returns UnknownStatus.
     */
    public static ESex getPageByValue(int value) {
        for (ESex it : ESex.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }

    public static ESex getPageByValue(String value) {
        for (ESex it : ESex.values()) {
            if (it.getAction().equals(value)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
