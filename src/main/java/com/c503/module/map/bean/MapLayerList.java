/*
 * Groups the available map layers into vehicle, station and emergency-organisation lists of the
 * layer entries that LayerRclAdapter turns into checkable rows. It only stores what is set, and a
 * list never set stays null.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class MapLayerList extends Base {
    private List<MapLayer> carType;
    private List<MapLayer> stationType;
    private List<MapLayer> emergencyOrgType;


    public List<MapLayer> getCarType() {
        return carType;
    }

    public void setCarType(List<MapLayer> carType) {
        this.carType = carType;
    }

    public List<MapLayer> getStationType() {
        return stationType;
    }

    public void setStationType(List<MapLayer> stationType) {
        this.stationType = stationType;
    }

    public List<MapLayer> getEmergencyOrgType() {
        return emergencyOrgType;
    }

    public void setEmergencyOrgType(List<MapLayer> emergencyOrgType) {
        this.emergencyOrgType = emergencyOrgType;
    }
}
