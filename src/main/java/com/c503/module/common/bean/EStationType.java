/*
 * Maps station kinds to an integer code and a Chinese label; two lookups resolve either value and
 * return UnknownStatus when nothing matches.
 */
package com.c503.module.common.bean;

public enum EStationType {

    UnknownStatus(-1, ""),
    SEND(0, "储配站"),
    FILL(1, "加气站"),
    GAS(2, "气化站"),
    FILLING(3, "接收站"),
    POWER(4, "液化工厂"),
    PEAK_SHAVING(5, "调峰站"),
    GAS_STORAGE(6, "储气库"),
    ENERGY(7, "分布式能源站"),
    CONTAINER_TANK(8, "罐箱"),
    CONTAINER_TANK_LIST(9, "罐箱站"),
    /**
     * Code 500 lies outside the 0–9 run, but the lookups compare the index field rather than the
     * ordinal, so 500 still resolves.
     */
    POLYMERIZATION(500,"聚合");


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

    /***
     * 通过索引值获取对应的类型
     */
    public static EStationType getPageByValue(int value) {
        // 9 returns CONTAINER_TANK_LIST, and 10 returns UnknownStatus.
        for (EStationType it : EStationType.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }

    /**
     * 通过名称获取对应的类型
     */
    public static EStationType getPageByValue(String key) {
        // A null or unlisted label returns UnknownStatus.
        for (EStationType it : EStationType.values()) {
            if (it.getAction().equals(key)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
