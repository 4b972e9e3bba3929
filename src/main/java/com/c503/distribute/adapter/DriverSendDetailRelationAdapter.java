/*
 * Binds rows of a driver send relation list from driver_send_relation_rcl_item. It fills the
 * vehicle, capacity, liquid factory name, address, phone and load-up time views from literal
 * values and formatted string resources.
 */
package com.c503.distribute.adapter;

import android.support.annotation.Nullable;

import com.c503.distribute.bean.TestBean;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverSendDetailRelationAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public DriverSendDetailRelationAdapter(@Nullable List<TestBean> data) {
        super(R.layout.driver_send_relation_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        // Each value passed to getString fills the placeholder of its format resource, as for the
        // capacity text and the load-up time.
        helper.setText(R.id.distribute_oder_diver_car_number_tv, "浙·FA1001")
                .setText(R.id.distribute_oder_diver_quality_tv, mContext.getString(R.string.distribute_car_quality, "15吨"))
                .setText(R.id.distribute_oder_driver_liquid_name_tv, mContext.getString(R.string.distribute_liquid_name, "夜场名称"))
                .setText(R.id.distribute_oder_driver_liquid_address_tv, mContext.getString(R.string.distribute_liquid_address, "地址"))
                .setText(R.id.distribute_oder_driver_liquid_phone_tv, "13800000001")
                .setText(R.id.distribute_load_up_time_tv, mContext.getString(R.string.distribute_load_up_time, "2018-10-08 09:09"));
        // The order-taking button and the factory phone icon are registered, so their taps reach
        // the adapter's child click callback, identified by view id.
        helper.addOnClickListener(R.id.distribute_sure_order_taking_btn)
                .addOnClickListener(R.id.distribute_oder_driver_liquid_phone_img);

    }
}
