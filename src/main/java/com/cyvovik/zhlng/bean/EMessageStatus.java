/*
 * Read flag for messages, where 1 means unread and 0 means read, with UnknownStatus at -1. Lookups
 * by code or label return UnknownStatus rather than null when nothing matches.
 */
package com.cyvovik.zhlng.bean;

/**
 * 信息是否已读: 1未读；0已读
 */
public enum EMessageStatus {

    UnknownStatus(-1, ""),
    UNREAD(1,"未读"),
    READ(0, "已读");


    private int index;
    private String action;

    private EMessageStatus(int index, String action) {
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
     * getPageByValue(1) yields UNREAD and getPageByValue(0) yields READ, since the match is on the
     * code and not on declaration order.
     */
    public static EMessageStatus getPageByValue(int value) {
        for (EMessageStatus it : EMessageStatus.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnknownStatus;
    }
    public static EMessageStatus getPageByValue(String value) {
        for (EMessageStatus it : EMessageStatus.values()) {
            if (it.getAction().equals(value)) {
                return it;
            }
        }
        return UnknownStatus;
    }
}
