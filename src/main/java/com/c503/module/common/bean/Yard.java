/*
 * Describes one yard: names, status, address, size, a text position, a boundary as a coordinate
 * list, its leaders, its owning company, and its province, city and district codes and names. Size
 * and coordinates are stored as strings, so any numeric use needs parsing by the caller. The
 * single leader field and yardUserList are separate, and nothing here keeps them in step.
 * companyId and the region code and name fields have setters only, while coordList and
 * yardUserList have getters only.
 */
package com.c503.module.common.bean;

import java.util.List;

/**
 * 场站
 */
public class Yard extends BaseMarker {
    private String id;
    private String name;
    private String shortName;
    private String status;
    private String address;
    private String capacity;
    private String floorSpace;
    /**
     * Latitude and longitude are strings here, unlike Station's doubles, so a caller placing the
     * yard on a map must parse them and handle null or empty text.
     */
    private String latitude;
    private String longitude;
    /**
     * 场站边界
     */
    private List<Coord> coordList;
    /**
     * 负责人
     */
    private Leader leader;
    /**
     * 所属公司
     */
    private Company upmsLngcompanyExtend;
    /**
     * Set separately from upmsLngcompanyExtend; nothing here checks that the two refer to the same
     * company.
     */
    private String companyId;
    private List<Leader> yardUserList;
    /**
     * Reads as false when it was never assigned.
     */
    private boolean allowJump;
    /**
     * Each region level is kept as a code and a display name in separate fields that are set
     * independently.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(String floorSpace) {
        this.floorSpace = floorSpace;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this yard's boundary.
     */
    public List<Coord> getCoordList() {
        return coordList;
    }

    public Leader getLeader() {
        return leader;
    }

    public void setLeader(Leader leader) {
        this.leader = leader;
    }

    public Company getUpmsLngcompanyExtend() {
        return upmsLngcompanyExtend;
    }

    public void setUpmsLngcompanyExtend(Company upmsLngcompanyExtend) {
        this.upmsLngcompanyExtend = upmsLngcompanyExtend;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<Leader> getYardUserList() {
        return yardUserList;
    }

    public boolean isAllowJump() {
        return allowJump;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
