/*
 * A vehicle map marker that extends BaseMarker with identity, type, two status strings, company,
 * capacity and double coordinates. Only the vehicle type and the coordinates have setters, so only
 * those can be changed after the data is loaded.
 */
package com.c503.module.common.bean;

/**
 * 车辆
 */
public class CarMarker extends BaseMarker {
    private String id;
    private String vehicleNumber;
    private String vehicleType;
    private String vehicleStatus;
    private String status;
    private String companyName;
    private String capacity;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0,0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCapacity() {
        return capacity;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
