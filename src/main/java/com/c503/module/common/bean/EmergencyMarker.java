/*
 * Holds one emergency facility shown as a map marker: its name, address, contact person and phone,
 * level, type, category code and position. Every field has a getter only, so nothing in this class
 * assigns them and callers can only read them.
 */
package com.c503.module.common.bean;

/**
 * 应急机构
 */
public class EmergencyMarker extends BaseMarker {
    private String name;
    private String address;
    private String contactName;
    private String contactPhone;
    /**
     * 医疗机构等级
     */
    private String level;
    /**
     * 避难场所类型
     */
    private String type;
    /**
     * 机构类别，EmergencyType的index
     */
    private int signCode;
    /**
     * Position is stored as plain doubles, so a coordinate that was never assigned reads as 0.0
     * rather than null.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public int getSignCode() {
        return signCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
