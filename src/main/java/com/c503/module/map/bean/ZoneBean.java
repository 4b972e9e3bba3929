/*
 * Carries a map from a string key to lists of string maps, for use as a picker option.
 * getPickerViewText returns null rather than deriving a label from that map.
 */
package com.c503.module.map.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;
import java.util.Map;

public class ZoneBean implements IPickerViewData {

    private Map<String, List<Map<String, String>>> mapListMap;

    public Map<String, List<Map<String, String>>> getMapListMap() {
        return mapListMap;
    }

    public void setMapListMap(Map<String, List<Map<String, String>>> mapListMap) {
        this.mapListMap = mapListMap;
    }

    @Override
    public String getPickerViewText() {
        return null;
    }
}
