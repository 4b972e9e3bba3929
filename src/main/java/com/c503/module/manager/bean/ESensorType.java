/*
 * Sensor interface kinds with their channel codes: AI 1, RS485 2, RS232 3 and IO 9; codes 4 to 8
 * are unassigned.
 */
package com.c503.module.manager.bean;

public enum ESensorType {
                         UN_KNOWN_STATUS(-1, ""),// 未定义
                         AI(0x01, "AI"),// AI
                         RS485(0x02, "RS485"),// RS485
                         RS232(0x03, "RS232"),// RS232
                         /**
                          * The code is 0x09, not 0x04, so getPageByValue(9) returns IO and
                          * getPageByValue(4) returns UN_KNOWN_STATUS.
                          */
                         IO(0x09, "IO");// DIO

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
        for (ESensorType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ESensorType.UN_KNOWN_STATUS;
    }

    /**
     * Labels equal the interface names, so "RS485" matches, but the comparison is case-sensitive
     * and "rs485" returns UN_KNOWN_STATUS.
     */
    public static ESensorType getPageByValue(String action) {
        for (ESensorType sensorType : values()) {
            if (sensorType.getAction().equals(action)) {
                return sensorType;
            }
        }
        return ESensorType.UN_KNOWN_STATUS;
    }
}
