/*
 * Describes one video channel through a display name, a channel number and a user id. Both numbers
 * are primitive ints, so they read 0 until set rather than null.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

public class VideoInfo extends Base {

    private String chanName;
    private int chanNumber;
    private int userId;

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

}
