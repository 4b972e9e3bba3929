/*
 * Carries the QR code URL for PC login as one field added to Base.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

public class PcLogin extends Base {

    /**
     * 二维码地址
     */
    private String qrUrl;

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
