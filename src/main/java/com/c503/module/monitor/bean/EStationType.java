/*
 * Maps station kinds to int codes 0 to 9 and their labels. Each lookup does a linear scan and
 * falls back to UnknownStatus.
 */
package com.c503.module.monitor.bean;

public enum EStationType {

    UnknownStatus(-1, ""),
    /**
     * Code 0 is SEND, so an unset int that defaults to 0 resolves to SEND, not to UnknownStatus.
     */
    SEND(0, "储配站"), FILL(1, "加气站"), GAS(2, "气化站"),
    FILLING(3, "接收站"), POWER(4, "液化工厂"), PEAK_SHAVING(5, "调峰站"),
    GAS_STORAGE(6, "储气库"), ENERGY(7, "分布式能源站"),
    CONTAINER_TANK(8, "罐箱"), CONTAINER_TANK_LIST(9, "罐箱站");


    /**
     * The fields are declared in the reverse order of the constructor parameters. The constructor
     * takes the index first.
     */
    private String action;
    private int index;

    EStationType(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public static EStationType getPageByValue(int index) {
        for (EStationType item : EStationType.values()) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        // Reached for any code outside 0 to 9, e.g. 10 or -2; -1 matches UnknownStatus directly.
        return EStationType.UnknownStatus;
    }

    public static EStationType getPageByValue(String action) {
        for (EStationType item : EStationType.values()) {
            // The String lookup needs the exact label, so a numeric string like "1" returns
            // UnknownStatus.
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return EStationType.UnknownStatus;
    }

}
