/*
 * Maps equipment states (stock, in use, discarded) between enum constants, integer codes and
 * display labels. Both getPageByValue overloads scan values() in declaration order and fall back
 * to UnknownStatus when nothing matches.
 */
package com.cyvovik.zhlng.bean;

/**
 * 设备状态：库存，使用中，废弃
 */
public enum EEquipStatus {

    UnknownStatus(-1, ""),
    STOCK(0, "库存"),
    ONLINE(1, "使用中"),
    DISCARD(2, "废弃");


    private int index;
    private String action;

    private EEquipStatus(int index, String action) {
        this.index = index;
        this.action = action;
    }

    public String getAction() {
        return action;
    }


    public int getIndex() {
        return this.index;
    }

    /**
     * Looks up by code: -1 returns UnknownStatus itself, and any unlisted code such as 5 also
     * yields UnknownStatus.
     */
    public static EEquipStatus getPageByValue(int value) {
        for (EEquipStatus it : EEquipStatus.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }
    public static EEquipStatus getPageByValue(String value) {
        for (EEquipStatus it : EEquipStatus.values()) {
            if (it.getAction().equals(value)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
