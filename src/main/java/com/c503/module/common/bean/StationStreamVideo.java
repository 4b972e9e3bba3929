/*
 * Holds a single stream address for a station, read-only here.
 */
package com.c503.module.common.bean;

/**
 * 站点视频流
 */
public class StationStreamVideo extends Base {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
