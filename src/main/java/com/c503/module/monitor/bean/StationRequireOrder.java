/*
 * Holds one station requirement order as a flat, mutable record: order id and quantity, the
 * station and its region or company, the person in charge and their phone, tank capacity, volume
 * and metering quality, balance, gas use and expected duration, order status, an average quality
 * value, and the station's province, city and district codes and names. All of these are Strings
 * behind plain getters and setters, so the object never parses, checks or fills in defaults, and
 * each one stays null until it is set. A single boolean flag about a box is the only field that is
 * not text.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

/**
 * There is no constructor logic and no validation; each setter overwrites its field, so the last
 * write wins and passing null clears the value.
 */
public class StationRequireOrder extends Base {
    //需求单编号
    private String requireOrderId;
    //需求数量
    private String requireQuantity;
    //站点的类型
    private String stationType;
    //所属大区（公司）的名称
    private String companyName;
    //站点ID
    private String stationId;
    //期望交货日期
    private String expectDay;
    //负责人的电话
    private String leaderPhone;
    //站点所处的地址
    private String stationAddress;
    //储罐容积
    private String capacity;
    //站点负责人ID
    private String leaderId;
    //站点所属大区（公司）的ID
    private String companyId;
    //站点负责人的姓名
    private String leaderName;
    //进罐计量的质量
    private String tankQuality;
    //站点的名称
    private String stationName;
    //站点的编号
    private String stationCode;
    //储罐体积
    private String tankVolume;
    //是否需要下气
    private String isHandle;
    //可用余额
    private String balance;
    //用气量
    private String userGas;
    //预计用气时长
    private String userGasExpectDay;
    //订单状态
    private String orderStatus;
    //加气站所在省的编号
    private String stationProvinceCode;
    //加气站所在市的编号
    private String stationCityCode;
    //加气站所在区的编号
    private String stationDistrictCode;
    //加气站所在省的名字
    private String stationProvinceName;
    //加气站所在市的名字
    private String stationCityName;
    //加气站所在区的名字
    private String stationDistrictName;
    //加气站所在的平均质量
    private String avgQuality;

    /**
     * As a primitive boolean this reads false until setBoxExpired is called, so an order filled
     * without it looks not expired.
     */
    private boolean boxExpired;

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getExpectDay() {
        return expectDay;
    }

    public void setExpectDay(String expectDay) {
        this.expectDay = expectDay;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    /**
     * Average quality comes back as the stored text; turning it into a number, and handling null
     * or malformed text, is left to the caller.
     */
    public String getAvgQuality() {
        return avgQuality;
    }

    public void setAvgQuality(String avgQuality) {
        this.avgQuality = avgQuality;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    /**
     * Capacity, like tank volume and tank quality, comes back exactly as stored, e.g. "50" rather
     * than 50, so any arithmetic must parse it first.
     */
    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getTankQuality() {
        return tankQuality;
    }

    public void setTankQuality(String tankQuality) {
        this.tankQuality = tankQuality;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getTankVolume() {
        return tankVolume;
    }

    public void setTankVolume(String tankVolume) {
        this.tankVolume = tankVolume;
    }

    /**
     * Despite the is- name this is a String getter, not a boolean property; callers compare its
     * text, and null means it was never set.
     */
    public String getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(String isHandle) {
        this.isHandle = isHandle;
    }

    /**
     * Balance is text as well, e.g. "120.50", and no precision or sign rule is applied here.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUserGas() {
        return userGas;
    }

    public void setUserGas(String userGas) {
        this.userGas = userGas;
    }

    public String getUserGasExpectDay() {
        return userGasExpectDay;
    }

    public void setUserGasExpectDay(String userGasExpectDay) {
        this.userGasExpectDay = userGasExpectDay;
    }

    /**
     * Any text is accepted as a status, because this class enforces no set of allowed values.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRequireOrderId() {
        return requireOrderId;
    }

    public void setRequireOrderId(String requireOrderId) {
        this.requireOrderId = requireOrderId;
    }

    /**
     * Quantity stays text, so a caller that sums quantities must parse each one and skip or reject
     * null.
     */
    public String getRequireQuantity() {
        return requireQuantity;
    }

    public void setRequireQuantity(String requireQuantity) {
        this.requireQuantity = requireQuantity;
    }

    public String getStationProvinceName() {
        return stationProvinceName;
    }

    public void setStationProvinceName(String stationProvinceName) {
        this.stationProvinceName = stationProvinceName;
    }

    /**
     * Each place level keeps its code and its name in separate fields with independent setters, so
     * nothing keeps a code and its name in step; set both together.
     */
    public String getStationCityCode() {
        return stationCityCode;
    }

    public void setStationCityCode(String stationCityCode) {
        this.stationCityCode = stationCityCode;
    }

    public String getStationDistrictCode() {
        return stationDistrictCode;
    }

    public void setStationDistrictCode(String stationDistrictCode) {
        this.stationDistrictCode = stationDistrictCode;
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

    public String getStationDistrictName() {
        return stationDistrictName;
    }

    public void setStationDistrictName(String stationDistrictName) {
        this.stationDistrictName = stationDistrictName;
    }

    /**
     * The is- prefix on a boolean lets JavaBean tools see a property named boxExpired, read here
     * and written by setBoxExpired.
     */
    public boolean isBoxExpired() {
        return boxExpired;
    }

    public void setBoxExpired(boolean boxExpired) {
        this.boxExpired = boxExpired;
    }
}
