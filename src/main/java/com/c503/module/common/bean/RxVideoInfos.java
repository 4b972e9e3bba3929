/*
 * Wraps a list of video channels as one object, so the whole list can be passed around as a single
 * value.
 */
package com.c503.module.common.bean;

import java.util.List;

/**
 * 视频通道列表事件
 */
public class RxVideoInfos extends Base {
    private List<VideoInfo> videoInfos;

    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public void setVideoInfos(List<VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }
}
