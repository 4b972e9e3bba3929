/*
 * Station kinds coded 0 to 9, among them storage and distribution, filling, gasification,
 * receiving, container tank and container tank station; both lookups fall back to UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-站点类型
 */
public enum EStationType {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    /**
     * Codes here start at 0, unlike the other code enums in this package, which start at 1, so 0
     * is a real type rather than a missing value.
     */
    SEND(0, "储配站"),// 储配站
    FILL(1, "加气站"),// 加气站
    GAS(2, "气化站"),// 气化站
    FILLING(3, "接收站"),// 接收站
    POWER(4, "液化工厂"),// 液化工厂
    PEAK_SHAVING(5, "调峰站"),// 调峰站
    GAS_STORAGE(6, "储气库"),// 储气库
    ENERGY(7, "分布式能源站"),// 分布式能源站
    CONTAINER_TANK(8, "罐箱"),// 罐箱
    CONTAINER_TANK_LIST(9, "罐箱站");// 罐箱站

    private int index;
    private String action;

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

    /**
     * getPageByValue(0) returns SEND, getPageByValue(9) returns CONTAINER_TANK_LIST and
     * getPageByValue(10) returns UN_KNOWN_STATUS.
     */
    public static EStationType getPageByValue(int index) {
        for (EStationType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EStationType.UN_KNOWN_STATUS;
    }

    public static EStationType getPageByValue(String action) {
        for (EStationType stationType : values()) {
            if (stationType.getAction().equals(action)) {
                return stationType;
            }
        }
        return EStationType.UN_KNOWN_STATUS;
    }
}
