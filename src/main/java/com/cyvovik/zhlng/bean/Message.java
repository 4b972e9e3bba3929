/*
 * Holds one user message with its type and state codes, text, creation time and related station;
 * only the state can be changed.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * 消息
 */
public class Message extends Base {

    private String messageUserId; //用户消息编号
    private String type;          //消息类型 EMessage
    private String state;         //消息状态 EMessageStatus
    private String message;       //消息内容
    private String createTime;    //创建时间
    private String stationId;     //站点编号
    private String stationName;   //站点名称

    public String getMessageUserId() {
        return messageUserId;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    /**
     * The only setter, so the state code can be updated in place without replacing the message.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }
}
