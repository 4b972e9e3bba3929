/*
 * Holds emergency-organisation markers grouped into shelter, medical and fire lists, plus a total
 * count, and is carried by MapMarker under emergencyOrgType. Each list is only what a setter
 * stored, so a list never set stays null.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.EmergencyMarker;

import java.util.List;

public class EmergencyMarkerList extends Base {

    /**
     * 应急避难场所 - shelter
     * <p>
     * 医疗机构  -  medicalOrganization
     * <p>
     * 消防机构  -  fireOrganization
     */

    private List<EmergencyMarker> shelter;
    private List<EmergencyMarker> medicalOrganization;
    private List<EmergencyMarker> fireOrganization;
    /**
     * Stored as given; nothing here adds up the three list sizes, so the value can differ from
     * their sum.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<EmergencyMarker> getShelter() {
        return shelter;
    }

    public void setShelter(List<EmergencyMarker> shelter) {
        this.shelter = shelter;
    }

    public List<EmergencyMarker> getMedicalOrganization() {
        return medicalOrganization;
    }

    public void setMedicalOrganization(List<EmergencyMarker> medicalOrganization) {
        this.medicalOrganization = medicalOrganization;
    }

    public List<EmergencyMarker> getFireOrganization() {
        return fireOrganization;
    }

    public void setFireOrganization(List<EmergencyMarker> fireOrganization) {
        this.fireOrganization = fireOrganization;
    }
}
