/*
 * Read-only server version record holding a version string, a download address and release notes;
 * comparing versions means parsing appVersion first.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 服务器上的App版本信息
 */
public class VersionInfo extends Base {

    private String appVersion;  //版本号
    private String localUrl;    //下载地址
    private String description; //更新说明

    public String getAppVersion() {
        return appVersion;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getDescription() {
        return description;
    }
}
