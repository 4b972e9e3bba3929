/*
 * Station image kinds coded 1 to 4: QR code, station photo, monitoring image and process drawing,
 * each with a Chinese label and UN_KNOWN_STATUS as the lookup fallback.
 */
package com.c503.module.manager.bean;

/**
 * @Description: 枚举-站点图片类型
 */
public enum EStationImgType {
    UN_KNOWN_STATUS(-1, ""),// 未定义
    ORCODE(0x01, "二维码"),// 二维码
    STATION_IMG(0x02, "站点图片"),// 站点图片
    MONITOR_IMG(0x03, "监控图片"),// 监控图片
    ART_DRAW_IMG(0x04, "工艺图纸");// 工艺图纸

    private int index;
    private String action;

    EStationImgType(int index, String action) {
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
     * getPageByValue(4) returns ART_DRAW_IMG; an unlisted code returns UN_KNOWN_STATUS rather than
     * null.
     */
    public static EStationImgType getPageByValue(int index) {
        for (EStationImgType action : values()) {
            if (action.getIndex() == index) {
                return action;
            }
        }
        return EStationImgType.UN_KNOWN_STATUS;
    }

    /**
     * Exact match on the Chinese label, e.g. "二维码" returns ORCODE.
     */
    public static EStationImgType getPageByValue(String action) {
        for (EStationImgType it : values()) {
            if (it.getAction().equals(action)) {
                return it;
            }
        }
        return EStationImgType.UN_KNOWN_STATUS;
    }
}
