/*
 * Holds one vehicle's data as plain fields, each with a getter and setter. The fields cover plate,
 * type, capacities, station, supplier, company and organisation details, plus a list of assigned
 * users and an organisation object. Every scalar, including dates, capacities and type codes, is
 * kept as a String, so callers parse it themselves. CarManageAdapter, for example, turns
 * vehicleType into an int and appends a unit to capacity. No accessor validates, converts or
 * copies anything.
 */
package com.c503.car.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 新增车辆参数
 */
public class Vehicle extends Base {

    /**
     * Key for the record, stored as text like every other identifier here and never checked for
     * null.
     */
    private String id;
    //车牌号
    private String vehicleNumber;
    //车辆类型
    private String vehicleType;
    /**
     * Kept apart from vehicleStatus; the two have separate accessors and nothing here keeps them
     * in step.
     */
    private String status;
    /**
     * A date held as an unparsed String, in whatever format the caller sets.
     */
    private String annualDate;
    //载重量
    private String capacity;
    /**
     * Held as a String like capacity, and no code here relates the two values.
     */
    private String residualCapacity;
    //品牌
    private String brand;
    //所属站id
    private String stationId;
    //所属站名
    private String stationName;
    //所属站类型
    private String stationType;
    //手机号码
    private String phone;
    /**
     * Stored alongside lngBoxId, with no link between them enforced by this class.
     */
    private String boxCode;
    private  String representative;
    // 单位名称
    private String companyName;
    /**
     * Set independently of companyName, and neither setter updates the other.
     */
    private String companyId;
    // 车辆状态
    private String vehicleStatus;
    /**
     * The supply window bounds are kept as raw Strings, and nothing here checks that the start
     * precedes the end.
     */
    private  String supplyEndDate;
    private  String supplyStartDate;
    private String lngBoxId;
    // 车辆装卸货主键
    private String vehicleLoadId;
    // 挂车号
    private String trailerNumber;
    // 供气站id
    private String liquidFactoryId;
    // 供气站简称
    private String liquidFactoryShortName;
    // 供气站站长
    private String liquidFactoryLeaderName;
    // 供气站地址
    private String liquidFactoryAddress;
    // 供气站站长电话
    private String liquidFactoryLeaderPhone;
    // 供气站编号
    private String liquidFactoryQualityCode;
    // 供气站供气比例
    private String liquidFactoryGasRate;
    // 车辆颜色
    private  String color;
    // 公司座机
    private String telphone;
    // 车辆所属组织机构id
    private String vehicleOrgId;
    /**
     * These two ids have their own accessors and are not derived from stationId or companyId.
     */
    private String vehicleOrdStationId;
    private String vehicleOrdCompanyId;
    // 车辆所在气站的公司名
    private String liquidCompanyName;
    // 车辆所属分配
    private List <DeliveryVehicleUser> deliveryVehicleUserList;
    // 车辆所属机构id
    private String deliveryVehicleOrgId;
    // 车辆所属机构
    private DeliveryVehicleOrg deliveryVehicleOrg;


    public String getLiquidFactoryAddress() {
        return liquidFactoryAddress;
    }

    public void setLiquidFactoryAddress(String liquidFactoryAddress) {
        this.liquidFactoryAddress = liquidFactoryAddress;
    }

    public String getVehicleOrdCompanyId() {
        return vehicleOrdCompanyId;
    }

    public void setVehicleOrdCompanyId(String vehicleOrdCompanyId) {
        this.vehicleOrdCompanyId = vehicleOrdCompanyId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    /**
     * Read by CarManageAdapter, which shows an empty company when this returns null.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLiquidFactoryId() {
        return liquidFactoryId;
    }

    public void setLiquidFactoryId(String liquidFactoryId) {
        this.liquidFactoryId = liquidFactoryId;
    }

    public String getLiquidFactoryLeaderName() {
        return liquidFactoryLeaderName;
    }

    public void setLiquidFactoryLeaderName(String liquidFactoryLeaderName) {
        this.liquidFactoryLeaderName = liquidFactoryLeaderName;
    }

    public String getLiquidFactoryQualityCode() {
        return liquidFactoryQualityCode;
    }

    public void setLiquidFactoryQualityCode(String liquidFactoryQualityCode) {
        this.liquidFactoryQualityCode = liquidFactoryQualityCode;
    }

    public String getResidualCapacity() {
        return residualCapacity;
    }

    public void setResidualCapacity(String residualCapacity) {
        this.residualCapacity = residualCapacity;
    }

    /**
     * CarManageAdapter appends the ton unit to this text unless it is null, so "20" is shown as
     * "20吨".
     */
    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getSupplyEndDate() {
        return supplyEndDate;
    }

    public void setSupplyEndDate(String supplyEndDate) {
        this.supplyEndDate = supplyEndDate;
    }

    /**
     * A null plate number is shown as an empty string by CarManageAdapter.
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleOrdStationId() {
        return vehicleOrdStationId;
    }

    public void setVehicleOrdStationId(String vehicleOrdStationId) {
        this.vehicleOrdStationId = vehicleOrdStationId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    /**
     * Parsed to an int by CarManageAdapter, where null or non-numeric text falls back to -1; for
     * example "3" becomes 3 and "x" becomes -1.
     */
    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * The value set here decides the type label in CarManageAdapter, which expects an integer
     * string such as "1".
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getAnnualDate() {
        return annualDate;
    }

    public void setAnnualDate(String annualDate) {
        this.annualDate = annualDate;
    }

    public String getLngBoxId() {
        return lngBoxId;
    }

    public void setLngBoxId(String lngBoxId) {
        this.lngBoxId = lngBoxId;
    }

    public String getVehicleLoadId() {
        return vehicleLoadId;
    }

    public void setVehicleLoadId(String vehicleLoadId) {
        this.vehicleLoadId = vehicleLoadId;
    }

    public String getTrailerNumber() {
        return trailerNumber;
    }

    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    public String getSupplyStartDate() {
        return supplyStartDate;
    }

    public void setSupplyStartDate(String supplyStartDate) {
        this.supplyStartDate = supplyStartDate;
    }

    public String getLiquidFactoryShortName() {
        return liquidFactoryShortName;
    }

    public void setLiquidFactoryShortName(String liquidFactoryShortName) {
        this.liquidFactoryShortName = liquidFactoryShortName;
    }

    public String getLiquidFactoryLeaderPhone() {
        return liquidFactoryLeaderPhone;
    }

    public void setLiquidFactoryLeaderPhone(String liquidFactoryLeaderPhone) {
        this.liquidFactoryLeaderPhone = liquidFactoryLeaderPhone;
    }

    public String getVehicleOrgId() {
        return vehicleOrgId;
    }

    public void setVehicleOrgId(String vehicleOrgId) {
        this.vehicleOrgId = vehicleOrgId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Separate from telphone, and each is read and written only through its own pair of accessors.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * A ratio kept as text, so callers must parse it before doing any arithmetic.
     */
    public String getLiquidFactoryGasRate() {
        return liquidFactoryGasRate;
    }

    public void setLiquidFactoryGasRate(String liquidFactoryGasRate) {
        this.liquidFactoryGasRate = liquidFactoryGasRate;
    }

    /**
     * Returned as stored, not derived from liquidFactoryId or companyName.
     */
    public String getLiquidCompanyName() {
        return liquidCompanyName;
    }

    public void setLiquidCompanyName(String liquidCompanyName) {
        this.liquidCompanyName = liquidCompanyName;
    }

    /**
     * Returns vehicleStatus, which is distinct from the status field returned by getStatus.
     */
    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object's data; it
     * may be null when nothing assigned it.
     */
    public List <DeliveryVehicleUser> getDeliveryVehicleUserList() {
        return deliveryVehicleUserList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through here.
     */
    public void setDeliveryVehicleUserList(List <DeliveryVehicleUser> deliveryVehicleUserList) {
        this.deliveryVehicleUserList = deliveryVehicleUserList;
    }

    /**
     * Kept separately from deliveryVehicleOrg, and setting one does not update the other.
     */
    public String getDeliveryVehicleOrgId() {
        return deliveryVehicleOrgId;
    }

    public void setDeliveryVehicleOrgId(String deliveryVehicleOrgId) {
        this.deliveryVehicleOrgId = deliveryVehicleOrgId;
    }

    /**
     * Returns the stored organisation object itself, which is null if nothing assigned it.
     */
    public DeliveryVehicleOrg getDeliveryVehicleOrg() {
        return deliveryVehicleOrg;
    }

    public void setDeliveryVehicleOrg(DeliveryVehicleOrg deliveryVehicleOrg) {
        this.deliveryVehicleOrg = deliveryVehicleOrg;
    }
}
