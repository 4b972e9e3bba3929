/*
 * Holds one module's detail record as nested objects: the station it sits at, the company that
 * owns it and a delivery vehicle, next to a set of plain string attributes. The Javadoc block
 * below gives the JSON shape these fields mirror. One key's spelling differs from its field, and a
 * Gson SerializedName annotation bridges the two. The nested Company type carries only an id and a
 * name. Every value, including the dates and the 0/1 flags, is kept as a String, so callers parse
 * it themselves.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;
import com.google.gson.annotations.SerializedName;

/**
 * 描述:	模块详情
 */
public class LngBoxDetail extends Base {
    /**
     * {
     *            "id": "列表id",
     *            "code": "模块号",
     *             "type": "模块类型",
     *             "status": "在库状态",
     *             "stationBasic": {
     *                 "name": "站点名称",
     *                 "upmsLngcompanyExtend": {
     *                     "id": "所属公司id",
     *                     "name": "所属公司名称"
     *                 }
     *             },
     *             "upmsLngcompanyExtend": {
     *                 "id": "所属公司id",
     *                 "name": "所属公司名称"
     *             },
     *             "boxUser": "绑定用户id",
     *             "productCompany": "生产厂家",
     *             "effectiveTime": "有效日期",
     *             "activationTime": "启用时间",
     *             "allowNegativeValue": "是否允许负值"(0允许/1不允许),
     *             "allowOverdraft": "是否允许透支"（0允许/1不允许）
     *         }
     */
    private StationBasic stationBasic;		//站点
    /**
     * Under Gson's default naming these field names are also the JSON keys. Renaming a field
     * without adding a SerializedName annotation would leave it unfilled when JSON is read.
     */
    private String id;
    private String code;
    private String type;
    private String status;
    /**
     * Gson reads and writes the key upmsLngcompanyExtend through this field. Without the
     * annotation it would look for upmLngCompanyExtend, which lacks the s, and the owning company
     * would stay null.
     */
    @SerializedName("upmsLngcompanyExtend")
    private Company upmLngCompanyExtend;	//所属公司
    private String boxUser;
    private String productCompany;
    private String effectiveTime;
    private String activationTime;
    /**
     * Held as the text "0" or "1", not a boolean, so checks compare strings. For example,
     * "0".equals(getAllowNegativeValue()) is true when negative values are allowed, and it is
     * false for null.
     */
    private String allowNegativeValue;		//是否允许负值(0允许/1不允许)
    private String allowOverdraft;			//是否允许透支（0允许/1不允许）
    /**
     * statisticsTime, qrCode and deliveryVehicle do not appear in the sample JSON above. Gson
     * leaves any of them null when its key is absent from the payload.
     */
    private String statisticsTime;			//统计归零日期
    private String qrCode;
    private DeliveryVehicle deliveryVehicle;

    public StationBasic getStationBasic() {
        return stationBasic;
    }

    public void setStationBasic(StationBasic stationBasic) {
        this.stationBasic = stationBasic;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Company getUpmLngCompanyExtend() {
        return upmLngCompanyExtend;
    }

    public void setUpmLngCompanyExtend(Company upmLngCompanyExtend) {
        this.upmLngCompanyExtend = upmLngCompanyExtend;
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

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public DeliveryVehicle getDeliveryVehicle() {
        return deliveryVehicle;
    }

    public void setDeliveryVehicle(DeliveryVehicle deliveryVehicle) {
        this.deliveryVehicle = deliveryVehicle;
    }

    /**
     * Being static, it can be created without an enclosing LngBoxDetail, which Gson needs in order
     * to build it from the upmsLngcompanyExtend object.
     */
    public static class Company extends Base {
        /**
         * 所属公司
         * 		id : 所属公司id,
         * 		name : 所属公司名称
         */
        private String id;
        private String name;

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
    }
}
