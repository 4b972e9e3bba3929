/*
 * Binds rows of orders awaiting confirmation and decides, row by row, whether the confirm button
 * appears. The signed-in user's permission ids are read once when the adapter is built. Each bind
 * compares the item's order type with the two EOrderType actions and shows the button only when
 * the matching permission is held. Row texts come from the item's DeliveryBusiness, and both the
 * detail layout and the confirm button are registered for child clicks.
 */
package com.c503.distribute.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.EOrderType;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SellerWaitingSureAdapter extends BaseQuickAdapter<DeliveryBusinessBase, BaseViewHolder> {

    /**
     * A snapshot taken in the constructor, so permission changes made later are seen only by a
     * newly created adapter.
     */
    private Set<Integer> permissionIds = new HashSet<>();

    public SellerWaitingSureAdapter(@Nullable List<DeliveryBusinessBase> data) {
        super(R.layout.fragment_waiting_sure_rcl_item, data);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryBusinessBase item) {

        Button btn = helper.getView(R.id.distribute_require_sure_btn);

        // Business orders need BUSY_ORDER_HANDLE and require orders need DISP_REQ_HANDLER; any
        // other order type hides the button. Every branch sets visibility explicitly because
        // recycled rows keep the previous row's state.
        if(item.getOrderType().equals(EOrderType.BUSINESS.getAction())){
            if(!permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_HANDLE)){
                btn.setVisibility(View.GONE);
            }else{
                btn.setVisibility(View.VISIBLE);
            }
        }else if(item.getOrderType().equals(EOrderType.REQUIRE.getAction())){

            if(!permissionIds.contains(PermissionGlobelConstant.DISP_REQ_HANDLER)){
                btn.setVisibility(View.GONE);
            }else{
                btn.setVisibility(View.VISIBLE);
            }

        }else{
            btn.setVisibility(View.GONE);
        }

        DeliveryBusiness deliveryBusiness = item.getDeliveryBusiness();
        // A null code, company or station address becomes empty text inside its format resource.
        // Quantity gets the 吨 suffix, and the required time uses yyyy-MM-dd HH:mm.
        helper.setText(R.id.distribute_waiting_sure_station_name_tv, deliveryBusiness.getStationAliasName())
                .setText(R.id.distribute_waiting_sure_order_code_tv, mContext.getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()))
                .setText(R.id.distribute_waiting_sure_company_tv, mContext.getString(R.string.distribute_company, deliveryBusiness.getStationCompanyName() == null ? "" : deliveryBusiness.getStationCompanyName()))
                .setText(R.id.distribute_waiting_sure_station_address_tv, mContext.getString(R.string.distribute_station_address, deliveryBusiness.getStationAddress() == null ? "" : deliveryBusiness.getStationAddress()))
                .setText(R.id.distribute_waiting_sure_require_demanded_tv, deliveryBusiness.getRequireQuantity() + "吨")
                .setText(R.id.distribute_waiting_sure_require_time_tv, DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(),"yyyy-MM-dd HH:mm"));

        // The confirm button is registered even on rows where it is gone; a gone view cannot be
        // tapped, so only visible buttons deliver clicks.
        helper.addOnClickListener(R.id.driver_sure_query_detail_layout)
                .addOnClickListener(R.id.distribute_require_sure_btn);

    }
}
