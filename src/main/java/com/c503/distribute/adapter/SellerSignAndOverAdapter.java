/*
 * Binds rows of orders awaiting signature or finished. Station name, order code, required quantity
 * and time, and arrived quantity and arrival time all come from the item's DeliveryBusiness. The
 * detail layout is registered for child clicks.
 */
package com.c503.distribute.adapter;

import android.support.annotation.Nullable;

import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SellerSignAndOverAdapter extends BaseQuickAdapter<DeliveryBusinessBase, BaseViewHolder> {

    public SellerSignAndOverAdapter(@Nullable List<DeliveryBusinessBase> data) {
        super(R.layout.fragment_waiting_sign_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryBusinessBase item) {
        DeliveryBusiness deliveryBusiness = item.getDeliveryBusiness();

        // A null order code or null arrive quantity becomes empty text inside its format resource.
        // A present arrive quantity gets the 吨 suffix, so 18 shows as 18吨, and both times use
        // yyyy-MM-dd HH:mm.
        helper.setText(R.id.distribute_waiting_sign_station_name_tv, deliveryBusiness.getStationAliasName())
                .setText(R.id.distribute_waiting_sign_order_code_tv, mContext.getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()))
                .setText(R.id.distribute_waiting_sign_require_demanded_tv, deliveryBusiness.getRequireQuantity() + "吨")
                .setText(R.id.distribute_waiting_sign_require_time_tv, DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.distribute_uploading_quality_tv, mContext.getString(R.string.distribute_uploading_quality,  deliveryBusiness.getArriveQuantity() ==null ? "":deliveryBusiness.getArriveQuantity() + "吨"))
                .setText(R.id.distribute_uploading_time_tv, mContext.getString(R.string.distribute_uploading_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getArriveTime(), "yyyy-MM-dd HH:mm")));

        // Taps on the detail layout reach the host through the adapter's child click callback,
        // keyed by this view id.
        helper.addOnClickListener(R.id.driver_sign_over_query_detail_layout);

    }
}
