/*
 * Describes one station for the map: identity, type, position, ownership, status details and the
 * login data for its video device. Most fields are read-only here. The id, the name and the four
 * device login fields also have setters. Status, capacity and setup time are kept as text, so no
 * parsing or unit handling happens in this class.
 */
package com.c503.module.common.bean;

/**
 * 站点
 */
public class Station extends BaseMarker {
    private String id;
    private String stationName;
    /**
     * 站点类型，EStationType的index
     */
    private String stationType;
    /**
     * Position is stored as doubles, unlike Yard, which keeps its coordinates as strings; an
     * unassigned value reads as 0.0.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String capacity;
    private String companyName;
    private String lngBoxCode;
    private String phone;
    private String username;
    private String setupTime;
    private String status;
    /**
     * alarm and allowJump read as false whenever they were never assigned.
     */
    private boolean alarm;
    private boolean allowJump;
    /**
     * 视频设备登录信息
     */
    private String ip;
    /**
     * port is text rather than a number, so a caller must parse it before using it as a numeric
     * port, and must handle null or empty text.
     */
    private String port;
    private String acount;
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationType() {
        return stationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLngBoxCode() {
        return lngBoxCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getSetupTime() {
        return setupTime;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public boolean isAllowJump() {
        return allowJump;
    }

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
