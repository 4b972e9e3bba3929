/*
 * Binds each row of a car order card list using car_order_status_rcl_item. convert fills the
 * card's text views from literal values and formatted string resources, then registers the
 * tappable child views. Taps on those views go to the base adapter's item-child click callback, so
 * the host screen tells them apart by view id.
 */
package com.c503.distribute.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.c503.distribute.bean.TestBean;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarOrderStatusAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public CarOrderStatusAdapter(@Nullable List<TestBean> data) {
        // The layout id passed here is inflated once for every row the list shows.
        super(R.layout.car_order_status_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        TextView order_number = helper.getView(R.id.distribute_car_order_number_tv);
        TextView order_status = helper.getView(R.id.car_order_status_tv);
        // Each setText returns the same holder, so the whole row is filled in one chain. String
        // resources with a placeholder get their value through getString's format arguments. The
        // last call joins the adapter position with a trailing 1, so row 0 shows 01 and row 3
        // shows 31.
        helper.setText(R.id.distribute_car_code_tv, "浙F·AQ123")
                .setText(R.id.car_order_status_text_tv, "接到任务，待装车")
                .setText(R.id.car_order_time_tv, "2018-09-21 09:32:21")
                .setText(R.id.distribute_tanker_capacity_tv, mContext.getString(R.string.distribute_tanker_capacity, "20吨"))
                .setText(R.id.distribute_expect_time_tv, mContext.getString(R.string.distribute_expect_time, "2018-09-21 09:32:21"))
                .setText(R.id.distribute_tanker_driver_tv, mContext.getString(R.string.distribute_tanker_driver, "小王"))
                .setText(R.id.distribute_tanker_driver_phone_tv, "13800000001")
                .setText(R.id.distribute_tanker_escort_tv, mContext.getString(R.string.distribute_tanker_escort, "小san"))
                .setText(R.id.distribute_tanker_escort_phone_tv, "13800000002")
                .setText(R.id.distribute_liquid_name_tv, mContext.getString(R.string.distribute_liquid_name, "液厂名称"))
                .setText(R.id.distribute_liquid_company_tv, mContext.getString(R.string.distribute_company, "所属公司"))
                .setText(R.id.distribute_liquid_contact_tv, mContext.getString(R.string.distribute_contact, "小儿"))
                .setText(R.id.distribute_liquid_contact_phone_tv, "13800000003")
                .setText(R.id.distribute_liquid_address_tv, mContext.getString(R.string.distribute_liquid_address, "液厂地址"))
                .setText(R.id.distribute_liquid_quality_tv, mContext.getString(R.string.distribute_liquid_quality, "品质"))
                .setText(R.id.distribute_liquid_gas_rate_tv, mContext.getString(R.string.distribute_liquid_gas_rate, "气化率"))
                .setText(R.id.car_order_status_tv, "待装车")
                .setText(R.id.distribute_car_order_number_tv, "" + helper.getAdapterPosition() + "" + "1");

        // The phone texts, the phone icons and the whole card's constraint layout become
        // child-click targets. Without this registration their taps would not reach the adapter's
        // child click listener.
        helper.addOnClickListener(R.id.distribute_liquid_contact_phone_tv)
                .addOnClickListener(R.id.distribute_liquid_phone_img)
                .addOnClickListener(R.id.distribute_tanker_escort_phone_tv)
                .addOnClickListener(R.id.distribute_tanker_escort_phone_img)
                .addOnClickListener(R.id.distribute_tanker_driver_phone_tv)
                .addOnClickListener(R.id.distribute_tanker_driver_phone_img)
                .addOnClickListener(R.id.car_order_constraint);

    }
}
