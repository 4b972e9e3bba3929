/*
 * Maps an I/O sensor's open or closed state to the codes 1 and 2 and their labels. Lookups by code
 * or label fall back to UnknownStatus.
 */
package com.c503.module.monitor.bean;

public enum EIOSensorStatus {

    /**
     * The fallback constant. Its empty label means getPageByValue("") also returns it, this time
     * through a real match.
     */
    UnknownStatus(-1, ""),
    OPEN(1, "已打开"),
    CLOSE(2, "已关闭");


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

    public static EIOSensorStatus getPageByValue(int index) {
        for (EIOSensorStatus item : EIOSensorStatus.values()) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        // Any code other than 1 or 2, including 0 or 3, lands here.
        return EIOSensorStatus.UnknownStatus;
    }

    public static EIOSensorStatus getPageByValue(String action) {
        for (EIOSensorStatus item : EIOSensorStatus.values()) {
            // A null action matches nothing and falls through to UnknownStatus.
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return EIOSensorStatus.UnknownStatus;
    }


}
