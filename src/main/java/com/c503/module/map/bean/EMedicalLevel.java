/*
 * Maps hospital grade codes 1 to 9 to their labels and back, as tabled in the comment above,
 * falling back to UnknownStatus for anything else. Each lookup is a linear scan over all
 * constants.
 */
package com.c503.module.map.bean;

/**
 * 医疗机构等级  医院等级
 * 1  一级甲等
 * 2  一级乙等
 * 3  一级丙等
 * 4  二级甲等
 * 5  二级乙等
 * 6  二级丙等
 * 7  三级甲等
 * 8  三级乙等
 * 9  三级丙等
 */

public enum  EMedicalLevel {
    UnknownStatus(-1, ""),
    ONE_TO_PNE(1, "一级甲等"),
    ONE_TO_TWO(2, "一级乙等"),
    ONE_TO_THREE(3, "一级丙等"),
    TWO_TO_ONE(4, "二级甲等"),
    TWO_TO_TWO(5, "二级乙等"),
    TWO_TO_THREE(6, "二级丙等"),
    THREE_TO_ONE(7, "三级甲等"),
    THREE_TO_TWO(8, "三级乙等"),
    THREE_TO_THREE(9, "三级丙等");

    private int index;
    private String action;

    private EMedicalLevel(int index, String action) {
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
     * For example 7 returns THREE_TO_ONE, while 0 or 10 return UnknownStatus.
     */
    public static EMedicalLevel getPageByValue(int index) {

        EMedicalLevel[] values = EMedicalLevel.values();
        for (EMedicalLevel item : values) {
            if (item.getIndex() == index) {
                return item;
            }
        }

        return UnknownStatus;
    }

    /**
     * Label comparison is exact; a null label matches no constant and returns UnknownStatus.
     */
    public static EMedicalLevel getPageByValue(String action) {

        for (EMedicalLevel item : EMedicalLevel.values()) {
            if (item.getAction().equals(action)) {
                return item;
            }
        }

        return UnknownStatus;
    }
}
