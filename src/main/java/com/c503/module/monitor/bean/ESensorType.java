/*
 * Maps sensor interface kinds to int codes and labels. Lookups by code or label scan all constants
 * and fall back to UnknownStatus.
 */
package com.c503.module.monitor.bean;

public enum  ESensorType {
    UnknownStatus(-1, ""),
    AI(1, "AI"),
    RS485(2, "RS485"),
    RS232(3, "RS232"),
    /**
     * The codes jump from 3 to 9, so getPageByValue(4) through getPageByValue(8) all return
     * UnknownStatus.
     */
    IO(9, "IO");


    private int index;
    private String action;


    ESensorType(int index, String action) {
        this.index = index;
        this.action = action;

    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public static ESensorType getPageByValue(int index) {
        for (ESensorType item : ESensorType.values()) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        return ESensorType.UnknownStatus;
    }

    public static ESensorType getPageByValue(String action) {
        for (ESensorType item : ESensorType.values()) {
            // Case-sensitive, so "rs485" gives UnknownStatus while "RS485" gives RS485.
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return ESensorType.UnknownStatus;
    }
}
