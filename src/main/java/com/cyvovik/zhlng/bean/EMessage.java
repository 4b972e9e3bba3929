/*
 * Message categories keyed by integer codes 0 to 7 with display labels. UnKnownStatus at -1 is the
 * fallback that both getPageByValue lookups return when no code or label matches.
 */
package com.cyvovik.zhlng.bean;

public enum EMessage {
    UnKnownStatus(-1,""),
    ODER(0,"订单提醒"),
    INSPECT(1, "巡检提醒"),
    BREAKDOWN(2, "故障提醒"),
    EQUIP(3, "设备提醒"),
    WARNING(4, "报警提醒"),
    BALANCE(5, "站点余额"),
    VALVE(6, "阀门控制"),
    SYSTEM(7,"系统消息");

    private int index;
    private String action;

    private EMessage(int index, String action) {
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
     * For example, getPageByValue(3) returns EQUIP, while 8 walks all nine constants without a
     * match and returns UnKnownStatus.
     */
    public static EMessage getPageByValue(int value) {
        for (EMessage it : EMessage.values()) {
            if (it.getIndex() == value) {
                return it;
            }
        }
        return UnKnownStatus;
    }

    public static EMessage getPageByValue(String value) {
        for (EMessage it : EMessage.values()) {
            if (it.getAction().equals(value)) {
                return it;
            }
        }
        return UnKnownStatus;
    }
}
