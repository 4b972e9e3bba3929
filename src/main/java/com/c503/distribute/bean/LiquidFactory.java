/*
 * A liquid source plant record: id, name and short name, address, coordinates as strings, quality
 * code and gasification rate. It also holds a nested contact user and the owning company, both
 * taken from the common bean package. Every field is read only through getters.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.User;

/**
 * 液源地（液厂）
 */
public class LiquidFactory extends Base {
    //id
    private String id;
    //名称
    private String name;
    //简称
    private String shortName;
    //地址
    private String address;
    //纬度
    private String latitude;
    //经度
    private String longitude;
    //气质，见EQualityCode
    private String qualityCode;
    //气化率
    private String gasificationRate;
    //联系人
    private User upmsUser;
    //所属公司
    private Company upmsLngcompanyExtend;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public String getGasificationRate() {
        return gasificationRate;
    }

    public User getUpmsUser() {
        return upmsUser;
    }

    public Company getUpmsLngcompanyExtend() {
        return upmsLngcompanyExtend;
    }
}
