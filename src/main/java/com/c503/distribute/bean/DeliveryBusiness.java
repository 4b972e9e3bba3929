/*
 * A mutable data holder for one record that ties a station to a trafficker. It carries the
 * station's location and contacts, required and arrived quantities and times, audit fields, and a
 * list of logistics tasks. Every scalar is a String with no parsing or checks, so each getter
 * returns exactly what was last set or deserialized, or null if nothing was. No field is annotated
 * for JSON, so any Gson mapping uses the field names themselves as keys.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class DeliveryBusiness extends Base {

    /**
     * The class keeps pid beside id without validating it, so nothing here enforces any link
     * between the two.
     */
    private String id;
    private String pid;
    /**
     * Trafficker identity is stored as a separate id and display name. Setting one does not update
     * the other, so callers keep them in step.
     */
    private String traffickerId;
    private String traffickerName;
    /**
     * status is a free-form String that nothing here ties to the status enums in this package. Any
     * conversion, e.g. through a getPageByValue lookup, happens in the caller.
     */
    private String status;
    /**
     * The station block from stationId to stationType describes the station side. Province, city
     * and district each come as a code and name pair, and each half is set independently.
     */
    private String stationId;
    private String stationAliasName;
    private String stationLeaderId;
    private String stationLeaderName;
    private String stationLeaderPhone;
    private String stationProvinceCode;
    private String stationProvinceName;
    private String stationCityCode;
    private String stationCityName;
    private String stationDistrictCode;
    private String stationDistrictName;
    /**
     * Longitude and latitude are Strings, so map code must parse them. A null or non-numeric value
     * fails at that parse rather than here.
     */
    private String stationLongitude;
    private String stationLatitude;
    private String stationCompanyId;
    private String stationCompanyName;
    private String stationType;
    /**
     * Quantities are kept as text. Comparing requireQuantity with arriveQuantity needs numeric
     * parsing first, because String comparison would order "10" before "9".
     */
    private String requireQuantity;
    private String arriveQuantity;
    private String stationAddress;
    /**
     * liveFlag, code and the create/update person and time fields are stored as received, with no
     * defaults filled in.
     */
    private String liveFlag;
    private String code;
    /**
     * The trafficker leader id, name and phone mirror the station leader trio but belong to the
     * trafficker side.
     */
    private String traffickerLeaderId;
    private String traffickerLeaderName;
    private String traffickerLeaderPhone;
    /**
     * Times stay in whatever text format the source used, and nothing here parses or validates
     * them.
     */
    private String requireTime;
    private String arriveTime;
    private String createTime;
    private String updateTime;
    private String createPerson;
    private String updatePerson;
    private String remark;

    /**
     * Stays null until it is set or deserialized, so callers check for null before iterating.
     */
    private List<LogisticsList> logisticsList; //需求单任务集合

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public String getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(String liveFlag) {
        this.liveFlag = liveFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the raw text, e.g. "12", with no unit and no numeric conversion.
     */
    public String getRequireQuantity() {
        return requireQuantity;
    }

    public void setRequireQuantity(String requireQuantity) {
        this.requireQuantity = requireQuantity;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public String getTraffickerLeaderPhone() {
        return traffickerLeaderPhone;
    }

    public void setTraffickerLeaderPhone(String traffickerLeaderPhone) {
        this.traffickerLeaderPhone = traffickerLeaderPhone;
    }

    public String getTraffickerLeaderName() {
        return traffickerLeaderName;
    }

    public void setTraffickerLeaderName(String traffickerLeaderName) {
        this.traffickerLeaderName = traffickerLeaderName;
    }

    public String getTraffickerName() {
        return traffickerName;
    }

    public void setTraffickerName(String traffickerName) {
        this.traffickerName = traffickerName;
    }

    public String getTraffickerId() {
        return traffickerId;
    }

    public void setTraffickerId(String traffickerId) {
        this.traffickerId = traffickerId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationAliasName() {
        return stationAliasName;
    }

    public void setStationAliasName(String stationAliasName) {
        this.stationAliasName = stationAliasName;
    }

    public String getStationCompanyName() {
        return stationCompanyName;
    }

    public void setStationCompanyName(String stationCompanyName) {
        this.stationCompanyName = stationCompanyName;
    }

    public String getStationLeaderName() {
        return stationLeaderName;
    }

    public void setStationLeaderName(String stationLeaderName) {
        this.stationLeaderName = stationLeaderName;
    }

    public String getStationLeaderPhone() {
        return stationLeaderPhone;
    }

    public void setStationLeaderPhone(String stationLeaderPhone) {
        this.stationLeaderPhone = stationLeaderPhone;
    }

    public String getStationProvinceName() {
        return stationProvinceName;
    }

    public void setStationProvinceName(String stationProvinceName) {
        this.stationProvinceName = stationProvinceName;
    }

    public String getStationProvinceCode() {
        return stationProvinceCode;
    }

    public void setStationProvinceCode(String stationProvinceCode) {
        this.stationProvinceCode = stationProvinceCode;
    }

    public String getStationCityName() {
        return stationCityName;
    }

    public void setStationCityName(String stationCityName) {
        this.stationCityName = stationCityName;
    }

    public String getStationCityCode() {
        return stationCityCode;
    }

    public void setStationCityCode(String stationCityCode) {
        this.stationCityCode = stationCityCode;
    }

    public String getStationDistrictName() {
        return stationDistrictName;
    }

    public void setStationDistrictName(String stationDistrictName) {
        this.stationDistrictName = stationDistrictName;
    }

    public String getStationDistrictCode() {
        return stationDistrictCode;
    }

    public void setStationDistrictCode(String stationDistrictCode) {
        this.stationDistrictCode = stationDistrictCode;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getStationLongitude() {
        return stationLongitude;
    }

    public void setStationLongitude(String stationLongitude) {
        this.stationLongitude = stationLongitude;
    }

    public String getStationLatitude() {
        return stationLatitude;
    }

    public void setStationLatitude(String stationLatitude) {
        this.stationLatitude = stationLatitude;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getArriveQuantity() {
        return arriveQuantity;
    }

    public void setArriveQuantity(String arriveQuantity) {
        this.arriveQuantity = arriveQuantity;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTraffickerLeaderId() {
        return traffickerLeaderId;
    }

    public void setTraffickerLeaderId(String traffickerLeaderId) {
        this.traffickerLeaderId = traffickerLeaderId;
    }

    public String getStationCompanyId() {
        return stationCompanyId;
    }

    public void setStationCompanyId(String stationCompanyId) {
        this.stationCompanyId = stationCompanyId;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStationLeaderId() {
        return stationLeaderId;
    }

    public void setStationLeaderId(String stationLeaderId) {
        this.stationLeaderId = stationLeaderId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the returned list change
     * this object's tasks.
     */
    public List<LogisticsList> getLogisticsList() {
        return logisticsList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setLogisticsList(List<LogisticsList> logisticsList) {
        this.logisticsList = logisticsList;
    }
}
