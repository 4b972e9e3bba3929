/*
 * Write-only form of a message setting; it mirrors MessageSetting field for field, so a setting
 * that was read can be sent back changed.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 提交的消息设置
 */
public class MessageSet extends Base {

    private String id;
    private String messageType; //消息类型 EMessage
    private String receive;     //是否接收 EReceive

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }
}
