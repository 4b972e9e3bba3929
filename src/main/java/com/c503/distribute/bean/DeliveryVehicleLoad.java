/*
 * A mutable record of one vehicle's load and route: its sale place, via places, remaining
 * capacity, supply date range, statuses, audit fields and a liquid factory id. All values are
 * Strings stored and returned as given, with no parsing, defaults or checks, so any getter may
 * return null. Several fields named as maps or lists are also plain Strings, which leaves any
 * splitting or decoding to the caller.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

public class DeliveryVehicleLoad extends Base {
    /**
     * id identifies this load record and vehicleId refers to the vehicle. The two are set
     * independently.
     */
    private String id;
    private String vehicleId;
    /**
     * The sale place and the via place each come as a code and name pair, and the two halves are
     * not kept in step by this class.
     */
    private String salePlaceCode;
    private String salePlaceName;
    private String viaPlaceCode;
    private String viaPlaceName;
    /**
     * residualCapacity is text, so callers parse it before comparing or subtracting. A null or
     * non-numeric value fails at that parse.
     */
    private String residualCapacity;
    /**
     * Despite the Map and List suffixes, these four fields hold one String each. The class never
     * splits them, so their format is whatever the sender produced.
     */
    private String salePlaceCodeMap;
    private String salePlaceNameMap;
    private String viaPlaceCodeList;
    private String viaPlaceNameList;
    /**
     * The supply dates stay as text, and nothing checks that the start date comes before the end
     * date.
     */
    private String supplyStartDate;
    private String supplyEndDate;
    /**
     * vehicleStatus and status are separate free-form Strings. Mapping either one to an enum such
     * as ECarStatus happens, if at all, in the caller.
     */
    private String vehicleStatus;
    private String status;
    private String createPerson;
    private String updatePerson;
    private String createTime;
    private String updateTime;
    private String liveFlag;
    private String remark;
    /**
     * Set independently of the place fields, with no check against them.
     */
    private String liquidFactoryId;

    public String getLiquidFactoryId() {
        return liquidFactoryId;
    }

    public void setLiquidFactoryId(String liquidFactoryId) {
        this.liquidFactoryId = liquidFactoryId;
    }

    public String getViaPlaceCode() {
        return viaPlaceCode;
    }

    public void setViaPlaceCode(String viaPlaceCode) {
        this.viaPlaceCode = viaPlaceCode;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSalePlaceCode() {
        return salePlaceCode;
    }

    public void setSalePlaceCode(String salePlaceCode) {
        this.salePlaceCode = salePlaceCode;
    }

    public String getSupplyStartDate() {
        return supplyStartDate;
    }

    public void setSupplyStartDate(String supplyStartDate) {
        this.supplyStartDate = supplyStartDate;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    /**
     * Returns a String, not a java.util.List, so callers split it themselves.
     */
    public String getViaPlaceCodeList() {
        return viaPlaceCodeList;
    }

    public void setViaPlaceCodeList(String viaPlaceCodeList) {
        this.viaPlaceCodeList = viaPlaceCodeList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getViaPlaceName() {
        return viaPlaceName;
    }

    public void setViaPlaceName(String viaPlaceName) {
        this.viaPlaceName = viaPlaceName;
    }

    public String getSalePlaceNameMap() {
        return salePlaceNameMap;
    }

    public void setSalePlaceNameMap(String salePlaceNameMap) {
        this.salePlaceNameMap = salePlaceNameMap;
    }

    public String getViaPlaceNameList() {
        return viaPlaceNameList;
    }

    public void setViaPlaceNameList(String viaPlaceNameList) {
        this.viaPlaceNameList = viaPlaceNameList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Likewise returns a String rather than a java.util.Map.
     */
    public String getSalePlaceCodeMap() {
        return salePlaceCodeMap;
    }

    public void setSalePlaceCodeMap(String salePlaceCodeMap) {
        this.salePlaceCodeMap = salePlaceCodeMap;
    }

    public String getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(String liveFlag) {
        this.liveFlag = liveFlag;
    }

    public String getResidualCapacity() {
        return residualCapacity;
    }

    public void setResidualCapacity(String residualCapacity) {
        this.residualCapacity = residualCapacity;
    }

    public String getSalePlaceName() {
        return salePlaceName;
    }

    public void setSalePlaceName(String salePlaceName) {
        this.salePlaceName = salePlaceName;
    }

    public String getSupplyEndDate() {
        return supplyEndDate;
    }

    public void setSupplyEndDate(String supplyEndDate) {
        this.supplyEndDate = supplyEndDate;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
