/*
 * Names the two vehicle load states, each with an int code and a Chinese label, and looks a state
 * up by either value.
 */
package com.c503.distribute.bean;

public enum ECarStatus {
    UnknownStatus(-1,""),
    HEAVY_VEHICLE(1, "重车"),
    EMPTY_VEHICLE(2, "空车");

    private int index;
    private String action;

    ECarStatus(int index, String action) {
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
     * Linear scan in declaration order, e.g. 2 returns EMPTY_VEHICLE. Any code other than 1 or 2
     * returns UnknownStatus.
     */
    public static ECarStatus getPageByValue(int index) {
        for (ECarStatus page : ECarStatus.values()) {
            if (page.getIndex() == index) {
                return page;
            }
        }
        return UnknownStatus;
    }

    /**
     * The label lookup uses exact equals, and a null argument returns UnknownStatus.
     */
    public static ECarStatus getPageByValue(String action) {
        for (ECarStatus page : ECarStatus.values()) {
            if (page.getAction().equals(action)) {
                return page;
            }
        }
        return UnknownStatus;
    }
}
