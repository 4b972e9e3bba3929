/*
 * Carries one vehicle dispatch record: String fields for ids, times, quantities and status, plus
 * nested vehicle, driver, escort, liquid-source, business and accessory objects and a route list.
 * Every accessor only reads or writes its own field, so nothing here checks formats or keeps the
 * id fields in step with the nested objects, and every field starts null until set.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 物流派车单实体
 */
public class LogisticsList extends Base {

    //id
    private String id;
    //虚拟标识
    private String liveFlag;
    //创建人
    private String createPerson;
    //修改人
    private String updatePerson;
    //备注
    private String remark;
    //要求到达时间
    private String predictTime;
    //要求到达数量
    private String predictQuantity;
    //状态
    private String status;
    //实际到达时间
    private String actualArriveTime;
    //实际到达数量
    private String actualArriveQuantity;
    //业务派送单id
    private String businessId;
    //派送单id
    private String sendId;
    //车id
    private String carId;
    //司机id
    private String driverId;
    //押运员id
    private String supercargoId;
    //液原地id
    private String liquidId;
    //创建时间
    private String createTime;
    //修改时间
    private String updateTime;
    //车信息
    private DeliveryVehicle deliveryVehicle;
    //司机信息
    private Driver driver;
    //押运员
    private Supercargo supercargo;
    //液原地
    private LiquidFactory liquidFactory;
    //业务订单
    private DeliveryBusiness deliveryBusiness;
    //附属信息
    private SystemAccessory systemAccessory;
    //司机备注
    private String driverRemark;
    //线路集合
    private List<VehicleRoute> deliveryVehicleRoute;

    public String getId() {
        return id;
    }

    /**
     * Any String is stored, including null; nothing in this class generates or checks ids.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(String liveFlag) {
        this.liveFlag = liveFlag;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPredictTime() {
        return predictTime;
    }

    /**
     * Times are kept as raw text in whatever format the caller supplies; nothing here parses them
     * or relates predictTime to actualArriveTime.
     */
    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getPredictQuantity() {
        return predictQuantity;
    }

    /**
     * Quantities are Strings, so comparing predicted and actual amounts needs parsing first, e.g.
     * "12.5" through Double.parseDouble before any arithmetic.
     */
    public void setPredictQuantity(String predictQuantity) {
        this.predictQuantity = predictQuantity;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is free text with no link in this class to ESendOrderStatus or any other enum, so a
     * value no enum lists is stored as is.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getActualArriveTime() {
        return actualArriveTime;
    }

    public void setActualArriveTime(String actualArriveTime) {
        this.actualArriveTime = actualArriveTime;
    }

    public String getActualArriveQuantity() {
        return actualArriveQuantity;
    }

    public void setActualArriveQuantity(String actualArriveQuantity) {
        this.actualArriveQuantity = actualArriveQuantity;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getCarId() {
        return carId;
    }

    /**
     * Setting carId leaves deliveryVehicle unchanged, and the reverse also holds, so a caller that
     * changes one must update the other to keep them consistent.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getDriverId() {
        return driverId;
    }

    /**
     * The same holds for driverId and driver, and for supercargoId and supercargo.
     */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getSupercargoId() {
        return supercargoId;
    }

    public void setSupercargoId(String supercargoId) {
        this.supercargoId = supercargoId;
    }

    public String getLiquidId() {
        return liquidId;
    }

    public void setLiquidId(String liquidId) {
        this.liquidId = liquidId;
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

    public DeliveryVehicle getDeliveryVehicle() {
        return deliveryVehicle;
    }

    /**
     * Stores the given object reference, so later changes to that vehicle made through another
     * reference show here too.
     */
    public void setDeliveryVehicle(DeliveryVehicle deliveryVehicle) {
        this.deliveryVehicle = deliveryVehicle;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public Supercargo getSupercargo() {
        return supercargo;
    }

    public void setSupercargo(Supercargo supercargo) {
        this.supercargo = supercargo;
    }

    public LiquidFactory getLiquidFactory() {
        return liquidFactory;
    }

    /**
     * Likewise independent of liquidId.
     */
    public void setLiquidFactory(LiquidFactory liquidFactory) {
        this.liquidFactory = liquidFactory;
    }

    public DeliveryBusiness getDeliveryBusiness() {
        return deliveryBusiness;
    }

    public void setDeliveryBusiness(DeliveryBusiness deliveryBusiness) {
        this.deliveryBusiness = deliveryBusiness;
    }

    public SystemAccessory getSystemAccessory() {
        return systemAccessory;
    }

    public void setSystemAccessory(SystemAccessory systemAccessory) {
        this.systemAccessory = systemAccessory;
    }

    public String getDriverRemark() {
        return driverRemark;
    }

    /**
     * Separate from remark; writing one leaves the other as it was.
     */
    public void setDriverRemark(String driverRemark) {
        this.driverRemark = driverRemark;
    }

    public List<VehicleRoute> getDeliveryVehicleRoute() {
        return deliveryVehicleRoute;
    }

    /**
     * Keeps the caller's list itself, so adding to or clearing that list later changes this
     * record; null is accepted and the getter then returns null.
     */
    public void setDeliveryVehicleRoute(List<VehicleRoute> deliveryVehicleRoute) {
        this.deliveryVehicleRoute = deliveryVehicleRoute;
    }
}
