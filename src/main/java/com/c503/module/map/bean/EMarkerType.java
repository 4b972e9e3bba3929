/*
 * Maps marker categories between an integer index and a string key, returning UnknownStatus
 * whenever a lookup finds no match. Both lookups scan the constants in declaration order.
 */
package com.c503.module.map.bean;

public enum EMarkerType {
    UnknownStatus(-1, ""),
    STATION_TYPE(0, "stationType"),
    CAR_TYPE(1, "carType"),
    EMERGENCY_ORG_TYPE(2, "emergencyOrgType"),
    ;

    private int index;
    private String action;

    private EMarkerType(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public static EMarkerType getPageByValue(int index) {

        EMarkerType[] values = EMarkerType.values();
        for (EMarkerType item : values) {
            if (item.getIndex() == index) {
                return item;
            }
        }

        return UnknownStatus;
    }

    /**
     * Compares each constant's key against the argument, so "carType" yields CAR_TYPE, while a
     * null argument matches nothing and yields UnknownStatus.
     */
    public static EMarkerType getPageByValue(String action) {

        for (EMarkerType item : EMarkerType.values()) {
            if (item.getAction().equals(action)) {
                return item;
            }
        }

        return UnknownStatus;
    }

}
