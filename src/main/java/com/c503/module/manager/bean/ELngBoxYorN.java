/*
 * Yes/no flag encoded as NO 1 and YES 2 with Chinese labels, so code 0 is not NO and falls back to
 * UN_KNOWN_STATUS.
 */
package com.c503.module.manager.bean;

public enum ELngBoxYorN {
                         UN_KNOWN_STATUS(-1, ""),// 未定义
                         NO(0x01, "否"),// 否
                         YES(0x02, "是");// 是

    private int index;
    private String action;

    ELngBoxYorN(int index, String action) {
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
     * getPageByValue(2) returns YES; any code other than -1, 1 or 2 returns UN_KNOWN_STATUS.
     */
    public static ELngBoxYorN getPageByValue(int index) {
        for (ELngBoxYorN action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return ELngBoxYorN.UN_KNOWN_STATUS;
    }

    /**
     * Matches "是" or "否" exactly; any other text returns UN_KNOWN_STATUS.
     */
    public static ELngBoxYorN getPageByValue(String action) {
        for (ELngBoxYorN action1 : values()) {
            if (action1.getAction().equals(action)) {
                return action1;
            }
        }
        return ELngBoxYorN.UN_KNOWN_STATUS;
    }
}
