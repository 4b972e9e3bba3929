/*
 * On or off state of a trigger: OPEN coded 1 and CLOSE coded 2, with Chinese labels and
 * UN_KNOWN_STATUS as the fallback.
 */
package com.c503.module.manager.bean;

public enum ETriggerStatus {
                            UN_KNOWN_STATUS(-1, ""),// 未定义
                            OPEN(0x01, "开启"),// 开启
                            CLOSE(0x02, "关闭");// 关闭

    private int index;
    private String action;

    ETriggerStatus(int index, String action) {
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
     * getPageByValue(1) returns OPEN; 0 is not CLOSE and returns UN_KNOWN_STATUS.
     */
    public static ETriggerStatus getPageByValue(int index) {
        for (ETriggerStatus action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ETriggerStatus.UN_KNOWN_STATUS;
    }

    /**
     * "关闭" returns CLOSE; the comparison calls equals on the stored label, so null input gives
     * UN_KNOWN_STATUS.
     */
    public static ETriggerStatus getPageByValue(String action) {
        for (ETriggerStatus triggerStatus : values()) {
            if (triggerStatus.getAction().equals(action)) {
                return triggerStatus;
            }
        }
        return ETriggerStatus.UN_KNOWN_STATUS;
    }
}
