/*
 * Maps the three handling states to int codes and labels. Both lookups scan the values in order
 * and fall back to UNHANDLE.
 */
package com.c503.module.monitor.bean;

public enum EHandle {

    HANDLEING(-1, "处理中"),
    UNHANDLE(0, "未处理"),
    HANDLED(1, "已处理");


    private int index;
    private String action;


    EHandle(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public static EHandle getPageByValue(int index) {
        for (EHandle item : EHandle.values()) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        // An unknown index such as 5 returns UNHANDLE, the same result as index 0.
        return EHandle.UNHANDLE;
    }

    public static EHandle getPageByValue(String action) {
        for (EHandle item : EHandle.values()) {
            // Exact, case-sensitive label match. A null action matches nothing and gives UNHANDLE.
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return EHandle.UNHANDLE;
    }

}
