/*
 * Alarm trigger rules coded 1 to 12, each labelled in Chinese with the placeholders X, Y and M for
 * thresholds and a duration in minutes; lookups fall back to UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-触发条件
 */
public enum ETriggerCondition {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    GREATER_X(0x01, "数值高于X"),// 数值高于X
    LESS_Y(0x02, "数值低于Y"),// 数值低于Y
    X_TO_Y(0x03, "数值高于X低于Y"),// 数值高于X低于Y
    X_TO_Y_GREATER_M(0x04, "数值高于X低于Y超过M分钟"),// 数值高于X低于Y超过M分钟
    GXW_LYR(0x05, "数值高于X报警低于Y恢复"),// 数值高于X报警低于Y恢复
    XTOY(0x06, "数值在X于Y之间"),// 数值在X于Y之间
    GM_GY(0x07, "数值超过M分钟高于X"),//  数值超过M分钟高于X
    GM_LY(0x08, "数值超过M分钟低于Y"),//  数值超过M分钟低于Y
    DISCONNECT(0x09, "传感器断开"), // 传感器断开
    /**
     * Codes switch from hex to decimal here, but 0x09 is 9, so the sequence runs from 1 to 12 with
     * no gap.
     */
    GM_DISCONNECT(10, "超过M分钟断开"),//  超过M分钟断开
    OPEN(11, "开关开启"),//  开关开启
    CLOSE(12, "开关关闭"),//  开关关闭
    /**
     * The lone semicolon after the trailing comma ends the constant list; Java accepts the extra
     * comma.
     */
    ;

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
        for (ETriggerCondition action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ETriggerCondition.UN_KNOWN_STATUS;
    }

    /**
     * Needs the whole label, letters X, Y and M included, e.g. "传感器断开" returns DISCONNECT; a label
     * with real numbers filled in returns UN_KNOWN_STATUS.
     */
    public static ETriggerCondition getPageByValue(String action) {
        for (ETriggerCondition it : values()) {
            if (it.getAction().equals(action)) {
                return it;
            }
        }
        return ETriggerCondition.UN_KNOWN_STATUS;
    }
}
