/*
 * Holds the login details for a station's video device, namely the address, port, account name and
 * password, each kept as a string with plain accessors.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	站点视频设备登录信息
 */
public class StationVideo extends Base {
    private String ip;
    /**
     * The port is kept as text, so parsing it as a number and checking its range falls to the
     * caller.
     */
    private String port;
    private String acount;
    private String password;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAcount() {
        return acount;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
