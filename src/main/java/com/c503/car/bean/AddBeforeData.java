/*
 * Carries the companies offered before a vehicle is added, exposed only through a getter.
 */
package com.c503.car.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

/**
 * 新增车辆前的数据：可选的公司列表
 */
public class AddBeforeData extends Base {
    private List<Company> companys;

    public List<Company> getCompanys() {
        return companys;
    }
}
