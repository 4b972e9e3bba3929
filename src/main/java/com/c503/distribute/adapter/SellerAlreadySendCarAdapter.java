/*
 * Binds rows for orders that already have vehicles sent. Station, order code, required quantity
 * and required time come from the item's DeliveryBusiness. One text view lists every logistics
 * entry on its own line, as a vehicle number followed by a colored status. Taps on the detail
 * layout are reported through the base adapter's child click callback.
 */
package com.c503.distribute.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;

import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.LogisticsList;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.SpannableStringUtils;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SellerAlreadySendCarAdapter extends BaseQuickAdapter<DeliveryBusinessBase, BaseViewHolder> {

    public SellerAlreadySendCarAdapter(@Nullable List<DeliveryBusinessBase> data) {
        super(R.layout.fragment_already_send_car_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryBusinessBase item) {
        DeliveryBusiness deliveryBusiness = item.getDeliveryBusiness();

        // A null order code becomes empty text. The required quantity gets the 吨 suffix, and the
        // required time is formatted as yyyy-MM-dd HH:mm.
        helper.setText(R.id.distribute_send_car_station_name_tv, deliveryBusiness.getStationAliasName())
                .setText(R.id.distribute_send_car_order_code_tv, mContext.getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()))
                .setText(R.id.distribute_send_car_require_demanded_tv, deliveryBusiness.getRequireQuantity() + "吨")
                .setText(R.id.distribute_send_car_require_time_tv, DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"));


        // Collects one styled line per logistics entry; with a null list the car code view gets
        // empty text.
        SpannableStringBuilder stringBuilder=new SpannableStringBuilder("");
        if (deliveryBusiness.getLogisticsList() != null) {
            for (LogisticsList logisticsList : deliveryBusiness.getLogisticsList()) {

                // Stays -1 when the entry's status does not parse as an integer.
                int status=-1;
                try {
                    status=Integer.parseInt(logisticsList.getStatus());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The vehicle number plus a space is colored color_333333. The status action plus
                // a line break is red when the status equals the refused index, and color_2d8cf0
                // for any other status.
                SpannableStringUtils.Builder builder= SpannableStringUtils.getBuilder(logisticsList.getDeliveryVehicle().getVehicleNumber()+" ")
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                        .append(ELogisticsOrderStatus.getPageByValue(status).getAction()+"\n")
                        .setForegroundColor(status==ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex()
                                ?Color.RED:mContext.getResources().getColor(R.color.color_2d8cf0));
                stringBuilder.append(builder.create());
            }
        }

        // Passing the builder rather than a String keeps the spans, so both colors survive in the
        // view.
        helper.setText(R.id.distribute_car_code_tv,stringBuilder);


        helper.addOnClickListener(R.id.driver_send_car_query_detail_layout);

    }
}
