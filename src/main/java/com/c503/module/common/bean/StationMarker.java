/*
 * Map marker for a station: descriptive strings, a coordinate pair, two flags, and nested video,
 * basic-info, user and company objects, all reached through plain accessors. From BaseMarker it
 * inherits markerMultiType, which is reported as the adapter item type. Identity rests on id
 * alone: equals and hashCode both derive from it, so hash-based sets and maps treat markers with
 * the same id as one entry even when other fields differ.
 */
package com.c503.module.common.bean;

import java.util.List;

public class StationMarker extends BaseMarker {
    private String address;
    private String status;
    private String name;
    private String capacity;
    /**
     * Coordinates are primitive doubles, so a marker that is never given them reads 0.0, 0.0
     * rather than null.
     */
    private double longitude;
    private double latitude;
    private String setupTime;
    private String id;
    private String lngBoxCode;
    private String stationType;

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    /**
     * Primitive flag, false unless set; the same holds for alarm below.
     */
    private boolean allowJump;

    public boolean isAllowJump() {
        return allowJump;
    }

    public void setAllowJump(boolean allowJump) {
        this.allowJump = allowJump;
    }
    private boolean alarm;
    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    /**
     * Returns the stored list itself, which is null until set, so callers that iterate it must
     * check.
     */
    public List<StationBasic> getStationBasics() {
        return stationBasics;
    }

    public void setStationBasics(List<StationBasic> stationBasics) {
        this.stationBasics = stationBasics;
    }

    public StationUser getUpmsUser() {
        return upmsUser;
    }

    public void setUpmsUser(StationUser upmsUser) {
        this.upmsUser = upmsUser;
    }

    /**
     * The getter name follows the field upmsLngcompanyExtend, not the StationCompany type;
     * renaming the field changes the JSON key Gson binds to it.
     */
    public StationCompany getUpmsLngcompanyExtend() {
        return upmsLngcompanyExtend;
    }

    public void setUpmsLngcompanyExtend(StationCompany upmsLngcompanyExtend) {
        this.upmsLngcompanyExtend = upmsLngcompanyExtend;
    }

    public StationVideo getStationVideo() {
        return stationVideo;
    }

    public void setStationVideo(StationVideo stationVideo) {
        this.stationVideo = stationVideo;
    }

    /**
     * These nested objects are declared after their accessors, and each is null until set.
     */
    private StationVideo stationVideo;
    private List<StationBasic> stationBasics;
    private StationUser upmsUser;
    private StationCompany upmsLngcompanyExtend;

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * threshold is held as text, and nothing here compares it with capacity or any other value.
     */
    private String threshold;

    public String getLngBoxCode() {
        return lngBoxCode;
    }

    public void setLngBoxCode(String lngBoxCode) {
        this.lngBoxCode = lngBoxCode;
    }

    /**
     * Two markers are equal exactly when their id strings are equal, and every other field is
     * ignored: the same id with different names still compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StationMarker) {
            StationMarker stationMarker = (StationMarker) obj;
            return id.equals(stationMarker.getId());
        } else {
            return false;
        }

    }

    /**
     * Hashes only id, to match equals, and gives 0 when id is null.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
