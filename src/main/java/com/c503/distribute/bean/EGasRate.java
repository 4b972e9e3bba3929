/*
 * Lists nine rates, each pairing a sequential code from 1 to 9 with its label. A rate can be
 * looked up by code or by label, with UnknownStatus as the fallback.
 */
package com.c503.distribute.bean;

public enum EGasRate {

    UnknownStatus(-1,""),
    RATE_1410(1, "1410"),
    RATE_1420(2, "1420"),
    RATE_1430(3, "1430"),
    RATE_1440(4, "1440"),
    RATE_1450(5, "1450"),
    RATE_1460(6, "1460"),
    RATE_1470(7, "1470"),
    RATE_1480(8, "1480"),
    RATE_1490(9, "1490");

    private int index;
    private String action;

    EGasRate(int index, String action) {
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
     * Code and label differ, e.g. 4 returns RATE_1440. A code outside 1 to 9 returns
     * UnknownStatus.
     */
    public static EGasRate getPageByValue(int index) {
        for (EGasRate page : EGasRate.values()) {
            if (page.getIndex() == index) {
                return page;
            }
        }
        return UnknownStatus;
    }

    /**
     * The label is digit text, so "1450" returns RATE_1450, while 1450 passed to the int lookup
     * matches nothing. Matching is exact, so "1450 " with a trailing space fails.
     */
    public static EGasRate getPageByValue(String action) {
        for (EGasRate page : EGasRate.values()) {
            if (page.getAction().equals(action)) {
                return page;
            }
        }
        return UnknownStatus;
    }
}
