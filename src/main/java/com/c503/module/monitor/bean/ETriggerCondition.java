/*
 * Lists alarm trigger rules with codes 1 to 12 and descriptive labels. It offers the same code and
 * label lookups as the other enums, falling back to UnknownStatus.
 */
package com.c503.module.monitor.bean;

public enum  ETriggerCondition {
    UnknownStatus(-1, ""),
    /**
     * The X, Y and M thresholds appear only inside the label text. This enum stores no threshold
     * values, so the numbers must come from elsewhere.
     */
    GREATER_X(1, "数值高于X"),
    LESS_Y(2, "数值低于Y"),
    X_TO_Y(3, "数值高于X低于Y"),
    X_TO_Y_GREATER_M(4, "数值高于X低于Y超过M分钟"),
    GXW_LYR(5, "数值高于X报警低于Y恢复"),
    XTOY(6, "数值在X于Y之间"),
    GM_GY(7, "数值超过M分钟高于X"),
    GM_LY(8, "数值超过M分钟低于Y"),
    DISCONNECT(9, "传感器断开"),
    GM_DISCONNECT(10, "超过M分钟断开"),
    OPEN(11, "开关开启"),
    CLOSE(12, "开关关闭");


    private int index;
    private String action;
    ETriggerCondition(int index, String action) {
        this.index = index;
        this.action = action;

    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public static ETriggerCondition getPageByValue(int index) {
        for (ETriggerCondition item : ETriggerCondition.values()) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        // Codes outside 1 to 12, e.g. 13, end here after a scan of all 13 constants.
        return ETriggerCondition.UnknownStatus;
    }

    public static ETriggerCondition getPageByValue(String action) {
        for (ETriggerCondition item : ETriggerCondition.values()) {
            // Matches the full label text exactly, so a shortened or reworded label returns
            // UnknownStatus.
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return ETriggerCondition.UnknownStatus;
    }

}
