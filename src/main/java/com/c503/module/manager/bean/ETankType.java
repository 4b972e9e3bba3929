/*
 * Storage tank orientation: horizontal coded 1 and vertical coded 2, each with a Chinese label;
 * unmatched lookups give UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-储罐类型
 */
public enum ETankType {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    HORIZONTAL_TYPE(0x01, "卧式"),// 卧式
    VERTICAL_TYPE(0x02, "立式");// 立式

    private int index;
    private String action;

    ETankType(int index, String action) {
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
     * getPageByValue(2) returns VERTICAL_TYPE; any code outside -1, 1 and 2 returns
     * UN_KNOWN_STATUS.
     */
    public static ETankType getPageByValue(int index) {
        for (ETankType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ETankType.UN_KNOWN_STATUS;
    }

    /**
     * "卧式" returns HORIZONTAL_TYPE; null or unlisted text returns UN_KNOWN_STATUS, never null.
     */
    public static ETankType getPageByValue(String action) {
        for (ETankType tankType : values()) {
            if (tankType.getAction().equals(action)) {
                return tankType;
            }
        }
        return ETankType.UN_KNOWN_STATUS;
    }
}
