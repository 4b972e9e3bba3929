/*
 * Groups the inputs of a delivery-order request: the edited send order, the reassignment as a
 * LogisticsList, status and code strings, person and station ids, and free-form query parameters.
 * Every member is a plain field with a getter and setter, so nothing here validates values or ties
 * the ids to the nested objects.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class RequestDeliverSend extends Base {

    //修改的派送单
    private DeliverySend deliverySend;
    //指派信息
    private LogisticsList changeOrder;
    //终端状态
    private String carStatus;
    //配送单businessIds
    private String businessOrderCode;
    //派车单businessID
    private String businessCode;
    //司机名字
    private String driverName;
    //液源地id
    private String liquidFactoryId;
    //车id
    private String carId;
    /**
     * Held as plain text; nothing here checks that it is a well-formed URL.
     */
    private String accessoryUrl;
    /**
     * These person, station and car-number fields are independent Strings; none is looked up or
     * checked here, and each starts null.
     */
    private String traffickerLeaderId;
    private String businessCreatePerson;
    private String stationName;
    private String stationLeaderId;
    private String sendOrderCreatePerson;
    private String orderCreatePerson;
    private String carNumber;
    /**
     * Typed Object so any value fits; readers must check its runtime type before casting, or a
     * ClassCastException follows.
     */
    private Object queryParamsMap;
    /**
     * The setter keeps the caller's list, not a copy, so later changes to that list are seen
     * through getLiquidPlace.
     */
    private List<String> liquidPlace;

    public String getBusinessOrderCode() {
        return businessOrderCode;
    }

    public void setBusinessOrderCode(String businessOrderCode) {
        this.businessOrderCode = businessOrderCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public LogisticsList getChangeOrder() {
        return changeOrder;
    }

    /**
     * Stores the LogisticsList reference as given, so changes made to it afterwards through either
     * reference are shared.
     */
    public void setChangeOrder(LogisticsList changeOrder) {
        this.changeOrder = changeOrder;
    }

    public DeliverySend getDeliverySend() {
        return deliverySend;
    }

    public void setDeliverySend(DeliverySend deliverySend) {
        this.deliverySend = deliverySend;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTraffickerLeaderId() {
        return traffickerLeaderId;
    }

    public void setTraffickerLeaderId(String traffickerLeaderId) {
        this.traffickerLeaderId = traffickerLeaderId;
    }

    public String getAccessoryUrl() {
        return accessoryUrl;
    }

    public void setAccessoryUrl(String accessoryUrl) {
        this.accessoryUrl = accessoryUrl;
    }

    public String getBusinessCreatePerson() {
        return businessCreatePerson;
    }

    public void setBusinessCreatePerson(String businessCreatePerson) {
        this.businessCreatePerson = businessCreatePerson;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationLeaderId() {
        return stationLeaderId;
    }

    public void setStationLeaderId(String stationLeaderId) {
        this.stationLeaderId = stationLeaderId;
    }

    public String getSendOrderCreatePerson() {
        return sendOrderCreatePerson;
    }

    public void setSendOrderCreatePerson(String sendOrderCreatePerson) {
        this.sendOrderCreatePerson = sendOrderCreatePerson;
    }

    public String getOrderCreatePerson() {
        return orderCreatePerson;
    }

    public void setOrderCreatePerson(String orderCreatePerson) {
        this.orderCreatePerson = orderCreatePerson;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public List<String> getLiquidPlace() {
        return liquidPlace;
    }

    public void setLiquidPlace(List<String> liquidPlace) {
        this.liquidPlace = liquidPlace;
    }

    public Object getQueryParamsMap() {
        return queryParamsMap;
    }

    public void setQueryParamsMap(Object queryParamsMap) {
        this.queryParamsMap = queryParamsMap;
    }

    public String getLiquidFactoryId() {
        return liquidFactoryId;
    }

    /**
     * A single id, separate from the liquidPlace list; nothing keeps the two consistent.
     */
    public void setLiquidFactoryId(String liquidFactoryId) {
        this.liquidFactoryId = liquidFactoryId;
    }

    public String getCarId() {
        return carId;
    }

    /**
     * Independent of changeOrder's own carId; setting one leaves the other unchanged, so the two
     * can disagree.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }
}
