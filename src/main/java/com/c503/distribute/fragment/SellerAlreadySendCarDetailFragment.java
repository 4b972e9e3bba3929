/*
 * Shows the details of one delivery order in the already-sent-car state and lets the user call the
 * contacts on it or open a vehicle order on a map. The order arrives in deliveryBusinessBase,
 * filled from the fragment's arguments; initShow copies its fields into the bound text views and
 * passes its logistics list to OrderStatusContentLayout, which reports taps back through
 * onOrderStatusContentClick. Contact taps go through onClick, and one CallPhonePop is shared by
 * every call action, with its number replaced before each showing.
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
 * 描述：配送管理-配送单-已送车—详情
 */
@Route(path = "/lng_distribute/fragment/SellerAlreadySendCarDetailFragment")
public class SellerAlreadySendCarDetailFragment extends RootFragment implements OrderStatusContentLayout.IOrderItemClickListener {

    /**
     * Injected from the "deliveryBusinessBase" argument; it stays null if injection does not
     * happen, and initShow checks for that before reading it.
     */
    @Autowired
    DeliveryBusinessBase deliveryBusinessBase;
    @BindView(R2.id.distribute_order_status_content_layout)
    OrderStatusContentLayout mOrderStatusContentLayout;
    @BindView(R2.id.distribute_seller_station_name_tv)
    TextView mTvStationName;
    @BindView(R2.id.distribute_seller_order_status_tv)
    TextView mTvOrderStatus;//订单状态
    @BindView(R2.id.distribute_waiting_sure_order_code_tv)
    TextView mTvOrderCode;//订单编号
    @BindView(R2.id.distribute_waiting_sure_company_tv)
    TextView mTvCompany;//公司
    @BindView(R2.id.distribute_waiting_sure_station_address_tv)
    TextView mTvStationAddress;//交货地址
    @BindView(R2.id.distribute_waiting_sure_require_demanded_tv)
    TextView mTvRequireDemanded;//需求量
    @BindView(R2.id.distribute_waiting_sure_require_time_tv)
    TextView mTvRequireTime;//要求送达时间
    @BindView(R2.id.distribute_waiting_sure_contact_tv)
    TextView mTvStationContact;//站点联系人
    @BindView(R2.id.distribute_station_contact_phone_tv)
    TextView mTvContactPhone;
    @BindView(R2.id.distribute_operate_time_tv)
    TextView mTvOperateTime;//操作时间
    @BindView(R2.id.distribute_note_tv)
    TextView mTvNote;//备注
    @BindView(R2.id.distribute_trafficker_name_content_tv)
    TextView mTraffickerName;//贸易商
    @BindView(R2.id.distribute_trafficker_contact_tv)
    TextView mTraffickerContact;//贸易商联系人
    @BindView(R2.id.distribute_trafficker_contact_phone_tv)
    TextView mTraffickerPhone;//贸易商联系电话

    /**
     * Copy of the order's logistics entries handed to the status layout; empty when the order has
     * none.
     */
    private List<LogisticsList> mDatas;
    /**
     * Created in initShow with an empty number; each call action sets the number just before
     * showing the popup.
     */
    private CallPhonePop mCallPhonePop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_sended_detail;
    }

    @Override
    public void initShow() {
        super.initShow();
        // The status label is fixed for this screen rather than read from the order.
        mTvOrderStatus.setText(R.string.distribute_already_send_car);
        mCallPhonePop = new CallPhonePop(getContext(), "");
        mCallPhonePop.setPopupWindowFullScreen(true);
        // Without an order the header fields keep their layout defaults, but the listener, view
        // type and an empty vehicle list are still set below.
        if (deliveryBusinessBase != null) {
            DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
            // In the steps below, values formatted into string resources have null replaced by "",
            // since formatting a null argument would print "null"; both times use the "yyyy-MM-dd
            // HH:mm" pattern, the quantity gets the ton unit appended, and the station name and
            // phone numbers are set directly.
            mTvStationName.setText(deliveryBusiness.getStationAliasName());//站点名称
            // 订单编号
            mTvOrderCode.setText(getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()));
            // 公司
            mTvCompany.setText(getString(R.string.distribute_company,
                    deliveryBusiness.getStationCompanyName() == null ? "" : deliveryBusiness.getStationCompanyName()));
            // 交货地址
            mTvStationAddress.setText(getString(R.string.distribute_station_address,
                    deliveryBusiness.getStationAddress() == null ? "" : deliveryBusiness.getStationAddress()));
            // 需求量
            mTvRequireDemanded.setText(deliveryBusiness.getRequireQuantity() + "吨");
            // 要求送达时间
            mTvRequireTime.setText(DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"));
            // 联系人
            mTvStationContact.setText(getString(R.string.distribute_station_contact,
                    deliveryBusiness.getStationLeaderName() == null ? "" : deliveryBusiness.getStationLeaderName()));
            // 联系电话
            mTvContactPhone.setText(deliveryBusiness.getStationLeaderPhone());
            // 操作时间
            mTvOperateTime.setText(getString(R.string.distribute_operate_time,
                    DateUtils.transForDateYMDSHS(deliveryBusiness.getCreateTime(), "yyyy-MM-dd HH:mm")));
            // 备注
            mTvNote.setText(getString(R.string.distribute_note,
                    deliveryBusiness.getRemark() == null ? "" : deliveryBusiness.getRemark()));
            // 贸易商
            mTraffickerName.setText(getString(R.string.distribute_trafficker,
                    deliveryBusiness.getTraffickerName() == null ? "" : deliveryBusiness.getTraffickerName()));
            // Trafficker contact name is formatted the same way, and the trafficker phone below is
            // set without formatting.
            mTraffickerContact.setText(getString(R.string.distribute_trafficker_contact_tv,
                    deliveryBusiness.getTraffickerLeaderName() == null ? "" : deliveryBusiness.getTraffickerLeaderName()));

            mTraffickerPhone.setText(deliveryBusiness.getTraffickerLeaderPhone());
        }
        mOrderStatusContentLayout.setiOrderItemClickListener(this);
        // ALREADY_SEND_CAR selects the layout's already-sent-car row style.
        mOrderStatusContentLayout.setViewType(OrderStatusContentLayout.ALREADY_SEND_CAR);// 1为已送车订单样式
        mDatas = new ArrayList<>();
        // Each link of the chain is checked, so a missing order, business or list yields an empty
        // list instead of an exception.
        if (deliveryBusinessBase != null && deliveryBusinessBase.getDeliveryBusiness() != null
                && deliveryBusinessBase.getDeliveryBusiness().getLogisticsList() != null) {
            mDatas.addAll(deliveryBusinessBase.getDeliveryBusiness().getLogisticsList());
        }
        // addRelationOrder is called in every case, even with an empty list.
        mOrderStatusContentLayout.addRelationOrder(mDatas);
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_order_detail;
    }

    @OnClick({R2.id.distribute_station_contact_phone_tv, R2.id.distribute_address_phone_img,
            R2.id.distribute_trafficker_contact_phone_tv, R2.id.distribute_trafficker_phone_img})
    public void onClick(View view) {
        // The text view and the icon beside each number trigger the same call: the station pair
        // dials the station leader and the trafficker pair dials the trafficker leader, both read
        // from the order at tap time.
        int id = view.getId();
        // 拨打站点联系人电话
        if (id == R.id.distribute_station_contact_phone_tv
                || id == R.id.distribute_address_phone_img) {
            TLog.d(TAG, "拨打站点联系人电话");
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getStationLeaderPhone());
            mCallPhonePop.showPopupWindow();
        } else if (id == R.id.distribute_trafficker_contact_phone_tv
                || id == R.id.distribute_trafficker_phone_img) {
            TLog.d(TAG, "拨打贸易商联系人电话");
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getTraffickerLeaderPhone());
            mCallPhonePop.showPopupWindow();
        }
    }


    @Override
    public void onOrderStatusContentClick(@NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // Taps before an order exists, or on an order without a business, are ignored.
        if (deliveryBusinessBase == null) return;
        if (deliveryBusinessBase.getDeliveryBusiness() == null) return;
        DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
        // position indexes the order's own logistics list rather than mDatas; an absent or empty
        // list makes the entry null and the tap is dropped.
        LogisticsList logisticsList = deliveryBusiness.getLogisticsList() == null
                || deliveryBusiness.getLogisticsList().size() <= 0 ? null : deliveryBusiness.getLogisticsList().get(position);
        if (logisticsList == null) return;
        int i = view.getId();
        if (i == R.id.distribute_tanker_driver_phone_tv || i == R.id.distribute_tanker_driver_phone_img) {//槽车司机电话
            // Driver and escort taps do nothing when that person is absent from the entry.
            if (logisticsList.getDriver() != null) {
                TLog.d(TAG, "拨打槽车司机电话");
                mCallPhonePop.setmPhone(logisticsList.getDriver().getPhone());
                mCallPhonePop.showPopupWindow();
            }
        } else if (i == R.id.distribute_tanker_escort_phone_tv || i == R.id.distribute_tanker_escort_phone_img) {//押送人员电话
            if (logisticsList.getSupercargo() != null) {
                TLog.d(TAG, "拨打押运员司机电话");
                mCallPhonePop.setmPhone(logisticsList.getSupercargo().getPhone());
                mCallPhonePop.showPopupWindow();
            }
        } else if (i == R.id.car_order_constraint) {//车辆订单
            // -1 is the fallback when the status is not a number; for example "abc" fails to
            // parse, keeps -1, and is then compared with the refused and unconfirmed indexes like
            // any parsed value.
            int orderStatus = -1;
            try {
                orderStatus = Integer.parseInt(logisticsList.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Refused and unconfirmed vehicle orders do not open the map.
            if (orderStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex()//已拒绝
                    || orderStatus == ELogisticsOrderStatus.LOGISTICS_UN_CONFIRM.getIndex()//未确认
            ) {
                return;
            }
            // The map screen receives the row position, the delivery order id and the vehicle
            // order id.
            bundle.putInt("orderNumber", position);
            bundle.putString("businessId", deliveryBusiness.getId());//配送单id
            bundle.putString("logisticsOrderId", logisticsList.getId());//车辆订单iD
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerCarOrderMapFragment",
                    0, true, bundle);
        }

    }
}
