/*
 * Maps IO port states to an int code and a Chinese label: opened is 0x01, closed is 0x02, and
 * UN_KNOWN_STATUS is the fallback for anything unmatched.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-IO口状态
 */
public enum EIOSensorStatus {
                UN_KNOWN_STATUS(-1, ""),// 未定义
                OPEN(0x01, "已打开"),// 已打开
                CLOSE(0x02, "已关闭");// 已关闭

    private int index;
    private String action;

    EIOSensorStatus(int index, String action) {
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
     * Linear scan in declaration order; getPageByValue(2) gives CLOSE, while 0 or 3 give
     * UN_KNOWN_STATUS.
     */
    public static EIOSensorStatus getPageByValue(int index) {
        for (EIOSensorStatus action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EIOSensorStatus.UN_KNOWN_STATUS;
    }

    /**
     * Exact, case-sensitive label match; null never matches, so it returns UN_KNOWN_STATUS.
     */
    public static EIOSensorStatus getPageByValue(String action) {
        for (EIOSensorStatus sensorStatus : values()) {
            if (sensorStatus.getAction().equals(action)) {
                return sensorStatus;
            }
        }
        return EIOSensorStatus.UN_KNOWN_STATUS;
    }
}
