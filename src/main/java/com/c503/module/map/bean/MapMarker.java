/*
 * Bundles the three marker groups for the map: station, vehicle and emergency-organisation lists,
 * under field names that match the action keys of EMarkerType. A group that is never set stays
 * null, so readers need to check each one before use.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;

public class MapMarker extends Base {
    private StationMakerList stationType;
    private CarMarkerList carType;
    private EmergencyMarkerList emergencyOrgType;

    public StationMakerList getStationType() {
        return stationType;
    }

    public void setStationType(StationMakerList stationType) {
        this.stationType = stationType;
    }

    public CarMarkerList getCarType() {
        return carType;
    }

    public void setCarType(CarMarkerList carType) {
        this.carType = carType;
    }

    public EmergencyMarkerList getEmergencyOrgType() {
        return emergencyOrgType;
    }

    public void setEmergencyOrgType(EmergencyMarkerList emergencyOrgType) {
        this.emergencyOrgType = emergencyOrgType;
    }
}
