/*
 * Holds vehicle markers grouped into one list per vehicle category, as the field comment lists,
 * together with a total count; MapMarker carries it under its carType field. It only stores what
 * it is given: a list left unset stays null, and the total is never derived from the list sizes.
 */
package com.c503.module.map.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.CarMarker;

import java.util.List;

public class CarMarkerList extends Base {

    /**
     * 公交车 - bus
     * <p>
     * 槽罐车  -  tankCar
     * <p>
     * 出租车  -  taxi
     * <p>
     * 重型罐车  -  heavyTank
     */

    private List<CarMarker> bus;
    private List<CarMarker> tankCar;
    private List<CarMarker> taxi;
    private List<CarMarker> heavyTank;
    /**
     * Set independently of the lists, so it may disagree with their combined size.
     */
    private int total;


    public List<CarMarker> getBus() {
        return bus;
    }

    public void setBus(List<CarMarker> list) {
        this.bus = list;
    }

    public List<CarMarker> getTankCar() {
        return tankCar;
    }

    public void setTankCar(List<CarMarker> tankCar) {
        this.tankCar = tankCar;
    }

    public List<CarMarker> getTaxi() {
        return taxi;
    }

    public void setTaxi(List<CarMarker> taxi) {
        this.taxi = taxi;
    }

    public List<CarMarker> getHeavyTank() {
        return heavyTank;
    }

    public void setHeavyTank(List<CarMarker> heavyTank) {
        this.heavyTank = heavyTank;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
