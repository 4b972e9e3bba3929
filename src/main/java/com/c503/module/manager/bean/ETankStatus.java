/*
 * Storage tank fill state: EMPTY coded 1 and HEAVY, labelled as a full tank, coded 2; both lookups
 * return UN_KNOWN_STATUS when nothing matches.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-储罐状态
 */
public enum ETankStatus {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    EMPTY(0x01, "空罐"),// 空罐
    HEAVY(0x02, "满罐");// 满罐

    private int index;
    private String action;

    ETankStatus(int index, String action) {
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
     * getPageByValue(1) returns EMPTY; -1 returns UN_KNOWN_STATUS by direct match.
     */
    public static ETankStatus getPageByValue(int index) {
        for (ETankStatus action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ETankStatus.UN_KNOWN_STATUS;
    }

    /**
     * "满罐" returns HEAVY; the comparison is exact, so extra spaces prevent a match.
     */
    public static ETankStatus getPageByValue(String action) {
        for (ETankStatus tankStatus : values()) {
            if (tankStatus.getAction().equals(action)) {
                return tankStatus;
            }
        }
        return ETankStatus.UN_KNOWN_STATUS;
    }
}
