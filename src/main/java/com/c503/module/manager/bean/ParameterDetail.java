/*
 * Models the result object of a parameter lookup response, following the sample in the block
 * below. The outer code, msg and total keys have no fields here, so this type matches the inner
 * result, not the whole envelope. Location codes are plain Strings, while the port and its signal
 * and range bounds come as nested objects.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class ParameterDetail extends Base {
    /***
     {
     "code": 200,
     "msg": "此处会有不同信息获取成功/失败/数据重复",
     "result": {
     "id": "dd",
     "areaCode": "da",
     "collectionPortCode": "dad",
     "smartBoxId": "ddda",
     "sensorCode": "a",
     "tankId": "azz",
     "unitCode": "azaz",
     "smartBoxPortDetail": {
     "id": "akddddd",
     "maxRange": "akk",
     "maxSignal": "akkk",
     "minRange": "akkkk",
     "minSignal": "akkkkk"
     },
     "smartBoxPort": {
     "id": "wa",
     "collectPort": "wam"
     }
     },
     "total": 0
     }
     */
    private String id;
    private String areaCode;
    private String collectionPortCode;
    private String sensorCode;
    /**
     * The only value here with no field of the same name in Parameter.
     */
    private String smartBoxId;
    private String tankId;
    private String unitCode;
    /**
     * Nested bounds object. It stays null when the response has no smartBoxPortDetail key, so read
     * its fields only after a null check.
     */
    private SmartBoxPortDetail smartBoxPortDetail;
    /**
     * Nested port object; in the sample it carries an id and a collectPort value.
     */
    private SmartBoxPort smartBoxPort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCollectionPortCode() {
        return collectionPortCode;
    }

    public void setCollectionPortCode(String collectionPortCode) {
        this.collectionPortCode = collectionPortCode;
    }


    public String getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(String sensorCode) {
        this.sensorCode = sensorCode;
    }

    public String getSmartBoxId() {
        return smartBoxId;
    }

    public void setSmartBoxId(String smartBoxId) {
        this.smartBoxId = smartBoxId;
    }

    public String getTankId() {
        return tankId;
    }

    public void setTankId(String tankId) {
        this.tankId = tankId;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public SmartBoxPortDetail getSmartBoxPortDetail() {
        return smartBoxPortDetail;
    }

    public void setSmartBoxPortDetail(SmartBoxPortDetail smartBoxPortDetail) {
        this.smartBoxPortDetail = smartBoxPortDetail;
    }

    public SmartBoxPort getSmartBoxPort() {
        return smartBoxPort;
    }

    public void setSmartBoxPort(SmartBoxPort smartBoxPort) {
        this.smartBoxPort = smartBoxPort;
    }
}
