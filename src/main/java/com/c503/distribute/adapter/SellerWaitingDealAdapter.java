/*
 * Binds rows of orders awaiting handling. Station name, order code, required quantity and required
 * time come from the item's DeliveryBusiness, and the detail layout is registered for child
 * clicks.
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

public class SellerWaitingDealAdapter extends BaseQuickAdapter<DeliveryBusinessBase, BaseViewHolder> {

    public SellerWaitingDealAdapter(@Nullable List<DeliveryBusinessBase> data) {
        super(R.layout.fragment_waiting_deal_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryBusinessBase item) {
        DeliveryBusiness deliveryBusiness = item.getDeliveryBusiness();
        // A null order code shows as empty text. The quantity gets the 吨 suffix, and the required
        // time uses yyyy-MM-dd HH:mm.
        helper.setText(R.id.distribute_waiting_deal_station_name_tv, deliveryBusiness.getStationAliasName())
                .setText(R.id.distribute_waiting_deal_order_code_tv, mContext.getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()))
                .setText(R.id.distribute_waiting_deal_require_demanded_tv, deliveryBusiness.getRequireQuantity() + "吨")
                .setText(R.id.distribute_waiting_deal_require_time_tv, DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"));
        // The host tells taps on this layout apart by its view id in the child click callback.
        helper.addOnClickListener(R.id.driver_deal_query_detail_layout);
    }
}
