/*
 * Read-only message setting with an id, a message type and a receive code; it is the counterpart
 * of the write-only MessageSet.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 服务器上的消息设置
 */
public class MessageSetting extends Base {

    private String id;
    private String messageType; //消息类型 EMessage
    private String receive;     //是否接收 EReceive

    public String getId() {
        return id;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getReceive() {
        return receive;
    }
}
