/*
 * A city entry for a picker view: getPickerViewText gives the city name as the display text. It
 * also carries its counties as a list that can be replaced through a setter.
 */
package com.c503.module.common.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 市
 */
public class City extends Base implements IPickerViewData {
    private String cityId;
    private String cityName;
    private List<County> countyList;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<County> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<County> countyList) {
        this.countyList = countyList;
    }

    @Override
    public String getPickerViewText() {
        // Returns null when no name has been set.
        return cityName;
    }
}
