/*
 * Mutable body that pairs an id and a handle message with an attached SystemAccessoryBean, using
 * plain getters and setters that check no value.
 */
package com.c503.module.manager.bean;

public class WarnDealBody {
    /**
     * These fields are package-private, so code in this package can read or set them without going
     * through the accessors.
     */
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
