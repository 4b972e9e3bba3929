/*
 * Represents one province for a picker: an id, a name and its City list. The name is exposed
 * through getPickerViewText so the pickerview library can display it.
 */
package com.c503.module.common.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省
 */
public class Province extends Base implements IPickerViewData {
    private String proviceId;
    private String proviceName;
    private List<City> cityList;

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    /**
     * proviceName has a setter but no getter here, so this override is the only place its value is
     * read.
     */
    @Override
    public String getPickerViewText() {
        return proviceName;
    }
}
