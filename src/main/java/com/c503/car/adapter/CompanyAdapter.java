/*
 * Renders each Company as a list row that shows only its name.
 */
package com.c503.car.adapter;

import android.support.annotation.Nullable;

import com.c503.car.bean.Company;
import com.c503.module.car.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车辆管理数据描述
 *
 */
public class CompanyAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<Company> data) {
        super(R.layout.car_company_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Company item) {
        // The name is passed to the row as-is, with none of the null fallback the vehicle adapter
        // applies.
        helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
    }
}
