/*
 * Holds station markers split into one list per station category, as the field comment lists, plus
 * a tankStation list and a total count. Every list is a plain stored reference: each getter
 * returns exactly what the matching setter was given, and a list never set stays null. MapMarker
 * carries one instance under its stationType field. The total is kept separately from the lists
 * rather than computed from them.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.StationMarker;

import java.util.List;

public class StationMakerList extends Base {

    /**
     * 加气站 - gasifyStation
     * <p>
     * 加油站  -  fillingStation
     * <p>
     * 换电站  -  powerStation
     * <p>
     * 削峰填谷站  -  shavingStation
     * <p>
     * 储气站  -  storageStation
     * <p>
     * 配能站  -  energyStation
     * <p>
     * 集装箱站  -  containerStation
     * <p>
     * 灌装站  -  fillStation
     */


    private List<StationMarker> gasifyStation;
    private List<StationMarker> fillingStation;
    private List<StationMarker> powerStation;
    private List<StationMarker> shavingStation;
    private List<StationMarker> storageStation;
    private List<StationMarker> energyStation;
    private List<StationMarker> fillStation;
    private List<StationMarker> tankStation;
    private List<StationMarker> containerStation;
    /**
     * Set on its own, so it need not equal the combined size of the nine lists; a caller that
     * needs an exact count has to sum the lists itself.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StationMarker> getPowerStation() {
        return powerStation;
    }

    public void setPowerStation(List<StationMarker> powerStation) {
        this.powerStation = powerStation;
    }

    public List<StationMarker> getShavingStation() {
        return shavingStation;
    }

    public void setShavingStation(List<StationMarker> shavingStation) {
        this.shavingStation = shavingStation;
    }

    public List<StationMarker> getStorageStation() {
        return storageStation;
    }

    public void setStorageStation(List<StationMarker> storageStation) {
        this.storageStation = storageStation;
    }


    public List<StationMarker> getFillingStation() {
        return fillingStation;
    }

    public void setFillingStation(List<StationMarker> fillingStation) {
        this.fillingStation = fillingStation;
    }

    public List<StationMarker> getGasifyStation() {
        return gasifyStation;
    }

    public void setGasifyStation(List<StationMarker> gasifyStation) {
        this.gasifyStation = gasifyStation;
    }


    public List<StationMarker> getFillStation() {
        return fillStation;
    }

    public void setFillStation(List<StationMarker> fillStation) {
        this.fillStation = fillStation;
    }

    public List<StationMarker> getEnergyStation() {
        return energyStation;
    }

    public void setEnergyStation(List<StationMarker> energyStation) {
        this.energyStation = energyStation;
    }

    /**
     * This category is not named in the field comment above; it is stored and returned the same
     * way as the others.
     */
    public List<StationMarker> getTankStation() {
        return tankStation;
    }

    public void setTankStation(List<StationMarker> tankStation) {
        this.tankStation = tankStation;
    }

    public List<StationMarker> getContainerStation() {
        return containerStation;
    }

    public void setContainerStation(List<StationMarker> containerStation) {
        this.containerStation = containerStation;
    }
}
