/*
 * A dispatch (loading) order record holding its id, status, predicted loading time, creator,
 * source places and logistics dispatch orders. Only the actual loading quantity and the logistics
 * list can change after the object is filled; the other fields are read through getters.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 派送单（装车单）实体
 */
public class DeliverySend extends Base {
    //id
    private String id;
    //状态
    private String status;
    //实际装车数量
    private String actualLoadingQuantity;
    //预计装车时间
    private String predictTime;
    //创建人
    private String createPerson;
    //液源地
    private List<String> liquidPlace;
    //物流派车单集合
    private List<LogisticsList> logisticsList;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getActualLoadingQuantity() {
        return actualLoadingQuantity;
    }

    public void setActualLoadingQuantity(String actualLoadingQuantity) {
        this.actualLoadingQuantity = actualLoadingQuantity;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public List<String> getLiquidPlace() {
        return liquidPlace;
    }

    public List<LogisticsList> getLogisticsList() {
        return logisticsList;
    }

    public void setLogisticsList(List<LogisticsList> logisticsList) {
        this.logisticsList = logisticsList;
    }
}
