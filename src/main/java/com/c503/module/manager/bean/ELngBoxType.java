/*
 * Tanker category codes 1 to 5 with Chinese labels for vehicle, gas station, vessel, chemical and
 * pipeline, plus UN_KNOWN_STATUS as the result of any failed lookup.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-罐车类型
 */
public enum ELngBoxType {
                                    UN_KNOWN_STATUS(-1, ""),// 未定义
                                    CAR(0x01, "车辆"),// 车辆
                                    GAS_STATION(0x02, "气站"),// 气站
                                    BOAT(0x03, "船舶"),// 船舶
                                    CHEMICAL(0x04, "化工"),// 化工
                                    PIP(0x05, "管道");// 管道

    private int index;
    private String action;

    ELngBoxType(int index, String action) {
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
     * Scans values() in declaration order; the codes are unique, so at most one constant matches;
     * getPageByValue(5) returns PIP.
     */
    public static ELngBoxType getPageByValue(int index) {
        for (ELngBoxType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ELngBoxType.UN_KNOWN_STATUS;
    }

    /**
     * Exact label comparison, e.g. "船舶" returns BOAT; null or unlisted text returns
     * UN_KNOWN_STATUS.
     */
    public static ELngBoxType getPageByValue(String action) {
        for (ELngBoxType action1 : values()) {
            if (action1.getAction().equals(action)) {
                return action1;
            }
        }
        return ELngBoxType.UN_KNOWN_STATUS;
    }
}
