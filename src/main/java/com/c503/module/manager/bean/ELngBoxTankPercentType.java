/*
 * Lists the tank fill levels as percent text, each tied to a running code from 1 to 6; the code is
 * an ordinal, not the percent itself. Both lookups return UN_KNOWN_STATUS when nothing matches.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-罐车容量百分比
 */
public enum ELngBoxTankPercentType {
                                           UN_KNOWN_STATUS(-1, ""),// 未定义
                                           PERCENT_ZERO(0x01, "0"),// 0
                                           PERCENT_TEN(0x02, "10"),// 10
                                           PERCENT_TWENTY_FIVE(0x03, "25"),// 25
                                           PERCENT_FIFTY(0x04, "50"),// 50
                                           PERCENT_SEVENTY_FIVE(0x05, "75"),// 75
                                           PERCENT_NINETY(0x06, "90");// 90

    private int index;
    private String action;

    ELngBoxTankPercentType(int index, String action) {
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
     * Takes the code, not the percent: getPageByValue(3) returns PERCENT_TWENTY_FIVE, but
     * getPageByValue(25) finds nothing and returns UN_KNOWN_STATUS.
     */
    public static ELngBoxTankPercentType getPageByValue(int index) {
        for (ELngBoxTankPercentType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ELngBoxTankPercentType.UN_KNOWN_STATUS;
    }

    /**
     * Takes the percent as text: "25" returns PERCENT_TWENTY_FIVE, while "25%" or " 25" do not
     * match exactly and return UN_KNOWN_STATUS.
     */
    public static ELngBoxTankPercentType getPageByValue(String action) {
        for (ELngBoxTankPercentType action1 : values()) {
            if (action1.getAction().equals(action)) {
                return action1;
            }
        }
        return ELngBoxTankPercentType.UN_KNOWN_STATUS;
    }
}
