/*
 * Equipment kinds, each with an integer code from 0 to 6 and a Chinese label, plus UnknownStatus
 * at -1. Lookups by code or by label return the first matching constant, or UnknownStatus, so
 * callers never get null.
 */
package com.cyvovik.zhlng.bean;

public enum EEquipType {

    UnknownStatus(-1, ""),
    FIXED_PRESSURE_VESSEL(0, "固定式压力容器"),
    ALL_PURPOSE_VALVE(1, "全启式阀门"),
    SEISMIC_PRESSURE_GAUGE(2, "耐震压力表"),
    FULL_START_SAFETY_VALUE(3,"全启式安全阀"),
    PRESSUREGAUGE(4,"压力表"),
    COMBUSTIBLE_GAS_DETECTION_ALARM(5, "可燃气体检测报警器"),
    OTHER(6,"其他");


    private int index;
    private String action;

    private EEquipType(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }


    public int getIndex() {
        return this.index;
    }

    public static EEquipType getPageByValue(int value) {
        for (EEquipType it : EEquipType.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }
    /**
     * The label match is exact via String.equals, so null matches nothing and returns
     * UnknownStatus, while an empty string matches UnknownStatus's own label.
     */
    public static EEquipType getPageByValue(String value) {
        for (EEquipType it : EEquipType.values()) {
            if (it.getAction().equals(value)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
