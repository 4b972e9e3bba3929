/*
 * Renders each Vehicle as a list row showing plate number, type label, company and capacity, each
 * formatted through string resources.
 */
package com.c503.car.adapter;

import android.support.annotation.Nullable;

import com.c503.car.bean.Vehicle;
import com.c503.module.car.R;
import com.c503.module.common.bean.ECarType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车辆管理数据描述
 *
 */
public class CarManageAdapter extends BaseQuickAdapter<Vehicle, BaseViewHolder> {

    public CarManageAdapter(@Nullable List<Vehicle> data) {
        super(R.layout.fragment_car_manage_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vehicle item) {
        int type;
        // A null or non-numeric type string makes parseInt throw, and -1 is then passed to
        // ECarType instead; for example "A" gives -1 while "2" gives 2.
        try {
            type = Integer.parseInt(item.getVehicleType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            type = -1;
        }

        // Null text fields show as empty, and capacity gets the ton suffix only when present, so
        // "20" becomes "20吨".
        helper.setText(R.id.car_number_rcl_tv, item.getVehicleNumber() == null ? "" : item.getVehicleNumber())
                .setText(R.id.car_type_rcl_tv, mContext.getString(R.string.lng_car_type_detail, ECarType.getPageByValue(type).getAction()))
                .setText(R.id.car_company_rcl_tv, mContext.getString(R.string.lng_car_company, item.getCompanyName() == null ? "" : item.getCompanyName()))
                .setText(R.id.car_volume_rcl_tv, mContext.getString(R.string.lng_car_volume, item.getCapacity() == null ? "" : item.getCapacity() + "吨"));
    }

}
