/*
 * Flat counterpart of the module detail, with the same string attributes. The owning company is
 * carried only as companyId, and there is no station, status, QR code or delivery vehicle. With
 * one level of String fields it serializes to a single flat object.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	模块详情
 */
public class LngBoxDetailJson extends Base {
    private String id;
    private String code;
    private String type;
    private String boxUser;
    private String productCompany;
    private String effectiveTime;
    private String activationTime;
    private String allowNegativeValue;
    /**
     * These flags are Strings, as in LngBoxDetail. The convention noted there, 0 for allowed and 1
     * for not allowed, is not enforced here, so any text can be stored.
     */
    private String allowOverdraft;
    private String statisticsTime;
    /**
     * Stands in place of LngBoxDetail's nested company object. Copying it from there means calling
     * getUpmLngCompanyExtend().getId(), which throws NullPointerException when that company is
     * null.
     */
    private String companyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBoxUser() {
        return boxUser;
    }

    public void setBoxUser(String boxUser) {
        this.boxUser = boxUser;
    }

    public String getProductCompany() {
        return productCompany;
    }

    public void setProductCompany(String productCompany) {
        this.productCompany = productCompany;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getAllowNegativeValue() {
        return allowNegativeValue;
    }

    public void setAllowNegativeValue(String allowNegativeValue) {
        this.allowNegativeValue = allowNegativeValue;
    }

    public String getAllowOverdraft() {
        return allowOverdraft;
    }

    public void setAllowOverdraft(String allowOverdraft) {
        this.allowOverdraft = allowOverdraft;
    }

    public String getStatisticsTime() {
        return statisticsTime;
    }

    public void setStatisticsTime(String statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
