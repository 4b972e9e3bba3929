/*
 * Alert delivery channels: SMS coded 1, system message coded 2 and the 微信 channel coded 3, each
 * with a Chinese label; failed lookups return UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-告警类型
 */
public enum EWarningType {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    MESSAGE(0x01, "手机短信"),// 手机短信
    SYSTEM(0x02, "系统消息"),// 系统消息
    WEICHAT(0x03, "微信");// 微信

    private int index;
    private String action;

    EWarningType(int index, String action) {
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
     * getPageByValue(3) returns WEICHAT; 4 returns UN_KNOWN_STATUS.
     */
    public static EWarningType getPageByValue(int index) {
        for (EWarningType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EWarningType.UN_KNOWN_STATUS;
    }

    /**
     * Compares against the stored Chinese label, e.g. "系统消息" returns SYSTEM; English names do not
     * match.
     */
    public static EWarningType getPageByValue(String action) {
        for (EWarningType warningType : values()) {
            if (warningType.getAction().equals(action)) {
                return warningType;
            }
        }
        return EWarningType.UN_KNOWN_STATUS;
    }
}
