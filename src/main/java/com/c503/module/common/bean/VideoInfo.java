/*
 * Describes one video channel: its name and number, an SDK login id, and a source kind chosen by
 * videoType, which is either the SDK or a stream address.
 */
package com.c503.module.common.bean;

/**
 * 视频通道
 */
public class VideoInfo extends Base {
    private String chanName;
    /**
     * chanNumber and userId are ints, so a channel or login id that was never set reads as 0.
     */
    private int chanNumber;
    /**
     * 海康SDK登录id
     */
    private int userId;
    /**
     * 1：海康SDK，2：视频流
     */
    private int videoType;
    /**
     * 视频流地址
     */
    private String videoPath;

    public String getChanName() {
        return chanName;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public int getChanNumber() {
        return chanNumber;
    }

    public void setChanNumber(int chanNumber) {
        this.chanNumber = chanNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Nothing here ties this path to videoType, so a path may be present whatever the type says.
     */
    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
