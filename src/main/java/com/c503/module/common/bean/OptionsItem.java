/*
 * Holds province, city and county data as three lists nested one, two and three levels deep;
 * unlike the other beans, it does not extend Base.
 */
package com.c503.module.common.bean;

import java.util.ArrayList;

public class OptionsItem {
    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<Province> provinces) {
        this.provinces = provinces;
    }

    private ArrayList<Province> provinces;

    public ArrayList<ArrayList<City>> getArrayListCitys() {
        return arrayListCitys;
    }

    public void setArrayListCitys(ArrayList<ArrayList<City>> arrayListCitys) {
        this.arrayListCitys = arrayListCitys;
    }

    /**
     * Each setter stores the list reference it is given, and no size or alignment check is made
     * across the three lists.
     */
    private ArrayList<ArrayList<City>> arrayListCitys;

    public ArrayList<ArrayList<ArrayList<County>>> getListArrayListCountys() {
        return listArrayListCountys;
    }

    public void setListArrayListCountys(ArrayList<ArrayList<ArrayList<County>>> listArrayListCountys) {
        this.listArrayListCountys = listArrayListCountys;
    }

    private ArrayList<ArrayList<ArrayList<County>>> listArrayListCountys;
}
