/*
 * Tanker online state as a code plus a label: OFFLINE is 1 and ONLINE is 2; both lookups fall back
 * to UN_KNOWN_STATUS instead of null or an exception.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-罐车状态
 */
public enum ELngBoxStatus {
                           UN_KNOWN_STATUS(-1, ""),// 未定义
                           OFFLINE(0x01, "离线"),// 离线
                           ONLINE(0x02, "在线");// 在线

    private int index;
    private String action;

    ELngBoxStatus(int index, String action) {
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
     * Returns the first constant whose index equals the argument; -1 also returns UN_KNOWN_STATUS,
     * by direct match.
     */
    public static ELngBoxStatus getPageByValue(int index) {
        for (ELngBoxStatus action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ELngBoxStatus.UN_KNOWN_STATUS;
    }

    /**
     * Matches the Chinese label exactly, e.g. "在线" gives ONLINE.
     */
    public static ELngBoxStatus getPageByValue(String action) {
        for (ELngBoxStatus it : values()) {
            if (it.getAction().equals(action)) {
                return it;
            }
        }
        return ELngBoxStatus.UN_KNOWN_STATUS;
    }
}
