/*
 * Installation areas for parameter monitoring, coded 1 to 5, each with a Chinese label, such as
 * the tank area for 1 and other for 5; unmatched lookups return UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-参数监控安装区域类型
 */
public enum EParaInsatllArea {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    TANK_AREA(0x01, "储罐区"),// 储罐区
    FLOW_AREA(0x02, "流量计区"),// 流量计区
    VAPORIZER_AREA(0x03, "汽化器区"),// 汽化器区
    ARCH_AREA(0x04, "拱撬区"),// 拱撬区
    OTHER_AREA(0x05, "其他");// 其他

    private int index;
    private String action;

    EParaInsatllArea(int index, String action) {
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
     * Code lookup by linear scan; getPageByValue(5) returns OTHER_AREA and getPageByValue(6)
     * returns UN_KNOWN_STATUS.
     */
    public static EParaInsatllArea getPageByValue(int index) {
        for (EParaInsatllArea action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EParaInsatllArea.UN_KNOWN_STATUS;
    }

    /**
     * Label lookup needs the full label, e.g. "储罐区" for TANK_AREA; a partial label such as "储罐"
     * returns UN_KNOWN_STATUS.
     */
    public static EParaInsatllArea getPageByValue(String action) {
        for (EParaInsatllArea action1 : values()) {
            if (action1.getAction().equals(action)) {
                return action1;
            }
        }
        return EParaInsatllArea.UN_KNOWN_STATUS;
    }
}
