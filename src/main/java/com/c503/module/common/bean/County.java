/*
 * A county entry for a picker view. The picker shows countyName, which has a setter but is read
 * only through getPickerViewText.
 */
package com.c503.module.common.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 区县
 */
public class County extends Base implements IPickerViewData {
    private String countyId;
    private String countyName;

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    @Override
    public String getPickerViewText() {
        // Null until setCountyName runs.
        return countyName;
    }
}
