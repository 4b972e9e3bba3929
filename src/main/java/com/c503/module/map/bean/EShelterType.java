/*
 * Translates a shelter location code, 0 for outdoor and 1 for indoor, to and from its label,
 * returning UnknownStatus when no constant matches.
 */
package com.c503.module.map.bean;

public enum EShelterType {
    UnknownStatus(-1, ""),
    OUTDOOR(0, "室外"),
    INDOOR(1, "室内"),
    ;

    private int index;
    private String action;

    private EShelterType(int index, String action) {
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
     * Linear scan: 1 gives INDOOR and 2 gives UnknownStatus.
     */
    public static EShelterType getPageByValue(int index) {

        EShelterType[] values = EShelterType.values();
        for (EShelterType item : values) {
            if (item.getIndex() == index) {
                return item;
            }
        }

        return UnknownStatus;
    }

    /**
     * A null label matches nothing, because equals is called on each constant's own label.
     */
    public static EShelterType getPageByValue(String action) {

        for (EShelterType item : EShelterType.values()) {
            if (item.getAction().equals(action)) {
                return item;
            }
        }

        return UnknownStatus;
    }
}
