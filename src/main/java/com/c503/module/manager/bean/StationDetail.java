/*
 * Full station record: identity and naming, type and status, address, region codes with names,
 * coordinates and nested lists. Scalar fields are strings except latitude and longitude, which are
 * doubles. Nested objects carry the owning company, the contact user, basic entries, attachments,
 * video URLs and a video object. Every accessor reads or replaces one field directly, with no
 * checks or derived values.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.StationStreamVideo;
import java.util.List;

/**
 * 描述:	站点详情（详情接口返回，也是新增、修改站点的请求体）
 */
public class StationDetail extends Base {
    private String id;
    private String name;
    private String shortName;
    /**
     * stationType and status are raw strings; no allowed values are enforced here.
     */
    private String stationType;
    private String status;
    /**
     * threshold is held as text, so any comparison against readings needs parsing first.
     */
    private String threshold;
    /**
     * address is free text, independent of the region code and name fields below.
     */
    private String address;
    private String remark;
    private String setupTime;        //建站时间（毫秒）
    /**
     * capacity and lngUnit are separate strings and are never combined here.
     */
    private String capacity;
    private String lngUnit;
    private String introduction;
    private String companyId;
    private String lngBoxCode;
    /**
     * Province, city and district each come as a code and name pair; the two are set
     * independently, so nothing keeps them in step.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * The coordinates are primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private StationCompany upmsLngcompanyExtend;        //所属公司
    private StationUser upmsUser;        //联系人
    /**
     * stationBasics, the attachments and the video URLs are lists that stay null until set; the
     * getters return them without creating empty ones.
     */
    private List<StationBasic> stationBasics;
    private List<StationBasicSysacc> stationBasicSysaccs;
    /**
     * stationVideoUrls holds StationStreamVideo items from the common bean package, while
     * stationVideo is a single, separate object.
     */
    private List<StationStreamVideo> stationVideoUrls;
    private StationVideo stationVideo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSetupTime() {
        return setupTime;
    }

    /**
     * Expects the millisecond count as a string and stores it without parsing or validation.
     */
    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getLngUnit() {
        return lngUnit;
    }

    public void setLngUnit(String lngUnit) {
        this.lngUnit = lngUnit;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * companyId is a plain string beside upmsLngcompanyExtend; setting one never updates the
     * other.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLngBoxCode() {
        return lngBoxCode;
    }

    public void setLngBoxCode(String lngBoxCode) {
        this.lngBoxCode = lngBoxCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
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

    public StationCompany getUpmsLngcompanyExtend() {
        return upmsLngcompanyExtend;
    }

    public void setUpmsLngcompanyExtend(StationCompany upmsLngcompanyExtend) {
        this.upmsLngcompanyExtend = upmsLngcompanyExtend;
    }

    /**
     * Returns the contact user object as stored, which is null until set.
     */
    public StationUser getUpmsUser() {
        return upmsUser;
    }

    public void setUpmsUser(StationUser upmsUser) {
        this.upmsUser = upmsUser;
    }

    public List<StationBasic> getStationBasics() {
        return stationBasics;
    }

    public void setStationBasics(List<StationBasic> stationBasics) {
        this.stationBasics = stationBasics;
    }

    /**
     * Returns the attachment list itself, so edits made through it change this record.
     */
    public List<StationBasicSysacc> getStationBasicSysaccs() {
        return stationBasicSysaccs;
    }

    public void setStationBasicSysaccs(List<StationBasicSysacc> stationBasicSysaccs) {
        this.stationBasicSysaccs = stationBasicSysaccs;
    }

    public List<StationStreamVideo> getStationVideoUrls() {
        return stationVideoUrls;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public void setStationVideoUrls(List<StationStreamVideo> stationVideoUrls) {
        this.stationVideoUrls = stationVideoUrls;
    }

    public StationVideo getStationVideo() {
        return stationVideo;
    }

    public void setStationVideo(StationVideo stationVideo) {
        this.stationVideo = stationVideo;
    }
}
