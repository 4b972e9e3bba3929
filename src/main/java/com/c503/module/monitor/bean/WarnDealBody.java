/*
 * Groups a handling message, an id and a nested SystemAccessoryBean carrying a file path into one
 * mutable object. The fields have package access, so code in the same package can bypass the
 * accessors, and every field starts null.
 */
package com.c503.module.monitor.bean;

public class WarnDealBody {

    String handleMessage;
    String id;
    SystemAccessoryBean systemAccessory;

    public String getHandleMessage() {
        return handleMessage;
    }

    public void setHandleMessage(String handleMessage) {
        this.handleMessage = handleMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SystemAccessoryBean getSystemAccessory() {
        return systemAccessory;
    }

    public void setSystemAccessory(SystemAccessoryBean systemAccessory) {
        this.systemAccessory = systemAccessory;
    }
}
