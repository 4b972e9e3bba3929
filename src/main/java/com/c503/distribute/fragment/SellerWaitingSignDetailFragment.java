/*
 * Displays one order in the waiting-sign status from the seller's side: station, trafficker and
 * requirement details at the top, and its related logistics orders in an OrderStatusContentLayout
 * below. The order arrives in the field deliveryBusinessBase through ARouter injection, and
 * initShow copies it into the bound text views and the layout. Taps on the station or trafficker
 * phone open one shared CallPhonePop with the chosen number. Taps inside the logistics rows come
 * back through onOrderStatusContentClick, which can dial a driver, escort or plant, open the map,
 * or show the pound-list image.
 */
package com.c503.distribute.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.LogisticsList;
import com.c503.distribute.widget.OrderStatusContentLayout;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主已发货未收货业务列表，单个订单详情界面
 */
@Route(path = "/lng_distribute/fragment/SellerWaitingSignDetailFragment")
public class SellerWaitingSignDetailFragment extends RootFragment implements OrderStatusContentLayout.IOrderItemClickListener {

    @BindView(R2.id.distribute_order_status_content_layout)
    OrderStatusContentLayout mOrderStatusContentLayout;
    @BindView(R2.id.distribute_seller_station_name_tv)
    TextView mTvStationName;
    @BindView(R2.id.distribute_seller_order_status_tv)
    TextView mTvOrderStatus;
    @BindView(R2.id.distribute_waiting_sure_order_code_tv)
    TextView mTvOrderCode;
    @BindView(R2.id.distribute_waiting_sure_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.distribute_waiting_sure_station_address_tv)
    TextView mTvStationAddress;
    @BindView(R2.id.distribute_waiting_sure_require_demanded_tv)
    TextView mTvRequireDemanded;
    @BindView(R2.id.distribute_waiting_sure_require_time_tv)
    TextView mTvRequireTime;
    @BindView(R2.id.distribute_waiting_sure_contact_tv)
    TextView mTvStationContact;
    @BindView(R2.id.distribute_station_contact_phone_tv)
    TextView mTvContactPhone;
    @BindView(R2.id.distribute_operate_time_tv)
    TextView mTvOperateTime;
    @BindView(R2.id.distribute_note_tv)
    TextView mTvNote;
    @BindView(R2.id.distribute_trafficker_name_content_tv)
    TextView mTraffickerName;
    @BindView(R2.id.distribute_trafficker_contact_tv)
    TextView mTraffickerContact;
    @BindView(R2.id.distribute_trafficker_contact_phone_tv)
    TextView mTraffickerPhone;
    /**
     * Filled by ARouter injection from the "deliveryBusinessBase" argument; it stays null when no
     * SerializationService is registered, and initShow then leaves the detail texts unset.
     */
    @Autowired
    DeliveryBusinessBase deliveryBusinessBase;
    /**
     * One popup is reused for every call button; its phone number is replaced just before each
     * show.
     */
    private CallPhonePop mCallPhonePop;
    /**
     * A copy of the logistics list that is handed to the status layout. addAll keeps the order, so
     * a row position in the layout also indexes the original list.
     */
    private List<LogisticsList> mDatas;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_sended_detail;
    }

    @Override
    public void initShow() {
        super.initShow();
        mTvOrderStatus.setText(R.string.distribute_waiting_sign);
        // Created with an empty number because every click handler sets the number before showing
        // the popup.
        mCallPhonePop = new CallPhonePop(getContext(), "");
        mCallPhonePop.setPopupWindowFullScreen(true);

        if (deliveryBusinessBase != null) {
            DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
            mTvStationName.setText(deliveryBusiness.getStationAliasName());
            // Null strings are replaced by "" before formatting, because getString with format
            // arguments would otherwise print "null".
            mTvOrderCode.setText(getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()));
            mTvCompany.setText(getString(R.string.distribute_company, deliveryBusiness.getStationCompanyName() == null ? "" : deliveryBusiness.getStationCompanyName()));
            mTvStationAddress.setText(getString(R.string.distribute_station_address, deliveryBusiness.getStationAddress() == null ? "" : deliveryBusiness.getStationAddress()));
            // The quantity is joined to the unit "吨" by string concatenation, so the text is the
            // value's string form followed by the unit.
            mTvRequireDemanded.setText(deliveryBusiness.getRequireQuantity() + "吨");
            mTvRequireTime.setText(DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"));
            mTvStationContact.setText(getString(R.string.distribute_station_contact, deliveryBusiness.getStationLeaderName() == null ? "" : deliveryBusiness.getStationLeaderName()));
            // Phone numbers are set without a fallback; TextView shows an empty text for null.
            mTvContactPhone.setText(deliveryBusiness.getStationLeaderPhone());
            mTvOperateTime.setText(getString(R.string.distribute_operate_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getCreateTime(), "yyyy-MM-dd HH:mm")));
            mTvNote.setText(getString(R.string.distribute_note, deliveryBusiness.getRemark() == null ? "" : deliveryBusiness.getRemark()));
            mTraffickerName.setText(getString(R.string.distribute_trafficker, deliveryBusiness.getTraffickerName()==null?"":deliveryBusiness.getTraffickerName()));
            mTraffickerContact.setText(getString(R.string.distribute_trafficker_contact_tv, deliveryBusiness.getTraffickerLeaderName()==null?"":deliveryBusiness.getTraffickerLeaderName()));
            mTraffickerPhone.setText(deliveryBusiness.getTraffickerLeaderPhone());
        }
        // The click listener and view type are set before addRelationOrder adds the rows.
        mOrderStatusContentLayout.setiOrderItemClickListener(this);
        mOrderStatusContentLayout.setViewType(OrderStatusContentLayout.WAITING_SIGN);
        mDatas = new ArrayList<>();
        // Every level is null-checked, so a missing order or list leaves mDatas empty, and the
        // layout gets an empty list rather than null.
        if (deliveryBusinessBase != null && deliveryBusinessBase.getDeliveryBusiness() != null
                && deliveryBusinessBase.getDeliveryBusiness().getLogisticsList() != null) {
            mDatas.addAll(deliveryBusinessBase.getDeliveryBusiness().getLogisticsList());
        }
        mOrderStatusContentLayout.addRelationOrder(mDatas);
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_order_detail;
    }

    @OnClick({R2.id.distribute_station_contact_phone_tv, R2.id.distribute_address_phone_img, R2.id.distribute_trafficker_contact_phone_tv,
            R2.id.distribute_trafficker_phone_img
    })
    public void onClick(View view) {
        int viewId = view.getId();
        // The icon and the number text for the same contact behave alike. The station pair dials
        // the station leader, and the trafficker pair dials the trafficker's leader.
        if (viewId == R.id.distribute_address_phone_img || viewId == R.id.distribute_station_contact_phone_tv) {
            TLog.d(TAG, "拨打站点联系人电话");
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getStationLeaderPhone());
            mCallPhonePop.showPopupWindow();
        } else if(viewId == R.id.distribute_trafficker_phone_img || viewId == R.id.distribute_trafficker_contact_phone_tv){
            TLog.d(TAG, "拨打贸易商联系人电话");
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getTraffickerLeaderPhone());
            mCallPhonePop.showPopupWindow();
        }
    }

    //管理订单视图的点击
    @Override
    public void onOrderStatusContentClick(@NonNull View view, int position) {
        // This Bundle is only filled by the map branch below.
        Bundle bundle = new Bundle();
        if (deliveryBusinessBase == null) return;
        if (deliveryBusinessBase.getDeliveryBusiness() == null) return;
        DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
        LogisticsList list = null;
        // position indexes the order's own logistics list, which matches mDatas row for row. A
        // null or empty list, or a null record, ends the click without action.
        if (deliveryBusiness.getLogisticsList() != null && deliveryBusiness.getLogisticsList().size() > 0) {
            list = deliveryBusiness.getLogisticsList().get(position);
        }
        if (list == null) return;
        int viewId = view.getId();
        // Each phone branch returns silently when the person for that row is missing.
        if (viewId == R.id.distribute_tanker_driver_phone_tv || viewId == R.id.distribute_tanker_driver_phone_img) {   //司机电话
            if (list.getDriver() == null) return;
            TLog.d(TAG, "拨打槽车司机电话");
            mCallPhonePop.setmPhone(list.getDriver().getPhone());
            mCallPhonePop.showPopupWindow();
        } else if (viewId == R.id.distribute_tanker_escort_phone_tv || viewId == R.id.distribute_tanker_escort_phone_img) {   //押运员电话
            if (list.getSupercargo() == null) return;
            TLog.d(TAG, "拨打押运员司机电话");
            mCallPhonePop.setmPhone(list.getSupercargo().getPhone());
            mCallPhonePop.showPopupWindow();
        } else if (viewId == R.id.distribute_liquid_contact_phone_tv || viewId == R.id.distribute_liquid_phone_img) {    //液厂电话
            // The plant's number comes from its user account, so both the factory and its user
            // must be present.
            if (list.getLiquidFactory() == null || list.getLiquidFactory().getUpmsUser() == null) return;
            TLog.d(TAG, "液厂联系电话");
            mCallPhonePop.setmPhone(list.getLiquidFactory().getUpmsUser().getPhone());
            mCallPhonePop.showPopupWindow();
        } else if (viewId == R.id.car_order_constraint) {     //进入地图详细
            // A status that doesn't parse as an integer is printed and left at -1, and then goes
            // through the same check as a parsed value.
            int status = -1;
            try {
                status = Integer.parseInt(list.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Orders that were refused or are still unconfirmed don't open the map; any other
            // status does.
            if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex() ||
                    status == ELogisticsOrderStatus.LOGISTICS_UN_CONFIRM.getIndex()) {
                return;
            }
            // The map screen receives the row position as "orderNumber", plus the business id and
            // the logistics-order id.
            bundle.putInt("orderNumber", position);
            bundle.putString("businessId", deliveryBusiness.getId());
            bundle.putString("logisticsOrderId", list.getId());
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerCarOrderMapFragment", 0, true, bundle);
        } else if (viewId == R.id.distribute_pound_list_img) {  // 磅单
            // The pound-list image uses its own Bundle that holds only the accessory's physical
            // path under "imgPath"; without an accessory nothing opens.
            Bundle imgBundle = new Bundle();
            if (list.getSystemAccessory() == null) return;
            imgBundle.putString("imgPath", list.getSystemAccessory().getPhysicspath());
            SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment", 0, true, imgBundle);
        }
    }
}
