/*
 * Holds one delivery order record with its station, location, leader, company and tank figures,
 * set and read through plain getters and setters. No method checks, converts or derives any value.
 * Quantities, balances and tank figures are kept as Strings, so their format is whatever the
 * setter received. Only _index, _rowKey, isHandle and capacity are ints; they read 0 until set,
 * while every other field reads null.
 */
package com.c503.module.monitor.bean;

public class DeliveryBusiness {

    /**
     * Plain ints with default 0. Their accessors keep the underscore, e.g. get_index and
     * set_rowKey, so the names line up with the field names.
     */
    private int _index;
    private int _rowKey;
    /**
     * 订单编码
     */
    private String requireOrderId;
    /**
     * 需求时间
     */
    private String requireTime;
    /**
     * 数量
     */
    private String requireQuantity;
    /**
     * 站类型
     */
    private String stationType;
    /**
     * 站编码
     */
    private String stationCode;
    /**
     * 销售商
     */
    private String traffickerName;
    /**
     * Stored separately from traffickerName; nothing keeps the two in step.
     */
    private String traffickerId;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 备注
     */
    private String remark;


    /**
     * The following fields have no comments, and their use is not shown here.
     */
    private String display;
    private String companyName;
    /**
     * userGas, userGasExpectDay and expectDay are independent Strings with no conversion between
     * them.
     */
    private String userGas;
    private String userGasExpectDay;
    private String expectDay;
    /**
     * An int, so an unset value reads 0. If it is passed to EHandle.getPageByValue(int), 0 gives
     * UNHANDLE, 1 gives HANDLED and -1 gives HANDLEING.
     */
    private int isHandle;
    /**
     * balance, tankVolume, tankQuality and avgQuality are Strings, so callers must parse them
     * before doing arithmetic. A value that was never set is null, not "0".
     */
    private String balance;
    private String tankVolume;
    private String tankQuality;
    private String avgQuality;
    /**
     * Station identity is spread over stationId, stationCode and stationName, plus
     * stationAliasName, all set independently.
     */
    private String stationId;
    private String stationName;
    /**
     * Province, city and district each keep a code and a name in separate fields. Setting a code
     * does not update the matching name.
     */
    private String stationProvinceCode;
    private String stationProvinceName;
    private String stationCityCode;
    private String stationCityName;
    private String stationDistrictCode;
    private String stationDistrictName;
    private String stationAddress;
    /**
     * Two independent sets of leader fields exist: stationLeaderId/Name/Phone and
     * leaderId/Name/Phone. Writing one set never changes the other.
     */
    private String stationLeaderId;
    private String leaderId;

    private String stationLeaderName;

    private String stationLeaderPhone;
    private String leaderName;
    private String leaderPhone;
    /**
     * An int with default 0, unlike the String tank figures above.
     */
    private int capacity;
    /**
     * companyId/companyName and stationCompanyId/stationCompanyName are separate pairs with no
     * link between them.
     */
    private String companyId;
    private String stationCompanyId;
    private String stationCompanyName;
    private String stationAliasName;

    /**
     * Accessors follow a different order from the fields. None validate or default, so, for
     * example, getStationCode returns null until setStationCode has been called.
     */
    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    /**
     * stationType is a String. EStationType.getPageByValue(String) matches the label text, so a
     * numeric code would have to be parsed to use the int overload.
     */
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getExpectDay() {
        return expectDay;
    }

    public void setExpectDay(String expectDay) {
        this.expectDay = expectDay;
    }

    public String getAvgQuality() {
        return avgQuality;
    }

    public void setAvgQuality(String avgQuality) {
        this.avgQuality = avgQuality;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getStationProvinceName() {
        return stationProvinceName;
    }

    public void setStationProvinceName(String stationProvinceName) {
        this.stationProvinceName = stationProvinceName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStationCityCode() {
        return stationCityCode;
    }

    public void setStationCityCode(String stationCityCode) {
        this.stationCityCode = stationCityCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationDistrictCode() {
        return stationDistrictCode;
    }

    public void setStationDistrictCode(String stationDistrictCode) {
        this.stationDistrictCode = stationDistrictCode;
    }

    /**
     * Returns the raw int with no mapping. Translating it to a label is left to the caller.
     */
    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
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

    public String getStationProvinceCode() {
        return stationProvinceCode;
    }

    public void setStationProvinceCode(String stationProvinceCode) {
        this.stationProvinceCode = stationProvinceCode;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getUserGasExpectDay() {
        return userGasExpectDay;
    }

    public void setUserGasExpectDay(String userGasExpectDay) {
        this.userGasExpectDay = userGasExpectDay;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStationCityName() {
        return stationCityName;
    }

    public void setStationCityName(String stationCityName) {
        this.stationCityName = stationCityName;
    }

    public String getUserGas() {
        return userGas;
    }

    public void setUserGas(String userGas) {
        this.userGas = userGas;
    }

    public String getStationDistrictName() {
        return stationDistrictName;
    }

    public void setStationDistrictName(String stationDistrictName) {
        this.stationDistrictName = stationDistrictName;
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

    public String getRequireOrderId() {
        return requireOrderId;
    }

    public void setRequireOrderId(String requireOrderId) {
        this.requireOrderId = requireOrderId;
    }

    /**
     * Returns 0 unless set_index has been called.
     */
    public int get_index() {
        return _index;
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    public int get_rowKey() {
        return _rowKey;
    }

    public void set_rowKey(int _rowKey) {
        this._rowKey = _rowKey;
    }

    public String getStationCompanyId() {
        return stationCompanyId;
    }

    public void setStationCompanyId(String stationCompanyId) {
        this.stationCompanyId = stationCompanyId;
    }

    public String getStationCompanyName() {
        return stationCompanyName;
    }

    public void setStationCompanyName(String stationCompanyName) {
        this.stationCompanyName = stationCompanyName;
    }

    public String getStationAliasName() {
        return stationAliasName;
    }

    public void setStationAliasName(String stationAliasName) {
        this.stationAliasName = stationAliasName;
    }

    public String getStationLeaderId() {
        return stationLeaderId;
    }

    public void setStationLeaderId(String stationLeaderId) {
        this.stationLeaderId = stationLeaderId;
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

    public String getRequireQuantity() {
        return requireQuantity;
    }

    public void setRequireQuantity(String requireQuantity) {
        this.requireQuantity = requireQuantity;
    }

    public String getTraffickerId() {
        return traffickerId;
    }

    public void setTraffickerId(String traffickerId) {
        this.traffickerId = traffickerId;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public String getTraffickerName() {
        return traffickerName;
    }

    public void setTraffickerName(String traffickerName) {
        this.traffickerName = traffickerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



}
