/*
 * Lists emergency categories, each with a code starting at 1 and a string key, plus reverse
 * lookups by either value.
 */
package com.c503.module.common.bean;

public enum EmergencyType {
    UnknownStatus(-1, ""),
    //消防警报
    EMERGENCY_FIRE(1, "emergency_type"),
    //医疗救护
    EMERGENCY_MEDICAL(2, "emergency_medical"),
    //避难所
    EMERGENCY_SHELTER(3, "emergency_shelter");

    private int index;
    private String action;

    EmergencyType(int index, String action) {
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
    public static EmergencyType getPageByValue(int value) {
        // Code 2 returns EMERGENCY_MEDICAL; 0 or any unlisted code returns UnknownStatus.
        for (EmergencyType it : EmergencyType.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }

    /**
     * 通过名称获取对应的类型
     */
    public static EmergencyType getPageByValue(String key) {
        // The match is exact and case-sensitive, so "Emergency_medical" falls back to
        // UnknownStatus, and so does null.
        for (EmergencyType it : EmergencyType.values()) {
            if (it.getAction().equals(key)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
