/*
 * Shows the details of one delivery order in the waiting-deal state and lets the user call the
 * station contact or the trader contact. The order arrives as deliveryBusinessBase, filled from
 * the route arguments by the ARouter injector. initShow creates the phone popup and sets the
 * status label, then copies the nested DeliveryBusiness into the bound text views, showing empty
 * text for null strings. onClick picks which contact's phone goes into the popup before showing
 * it.
 */
package com.c503.distribute.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.distribute.R;

/**
 * 待处理订单详情
 */
@Route(path = "/lng_distribute/fragment/SellerWaitingDealDetailFragment")
public class SellerWaitingDealDetailFragment extends RootFragment {
    @BindView(R.id.distribute_seller_station_name_tv)
    TextView mTvStationName;
    @BindView(R.id.distribute_seller_order_status_tv)
    TextView mTvOrderStatus;
    @BindView(R.id.distribute_waiting_sure_order_code_tv)
    TextView mTvOrderCode;
    @BindView(R.id.distribute_waiting_sure_company_tv)
    TextView mTvCompany;
    @BindView(R.id.distribute_waiting_sure_station_address_tv)
    TextView mTvStationAddress;
    @BindView(R.id.distribute_waiting_sure_require_demanded_tv)
    TextView mTvRequireDemanded;
    @BindView(R.id.distribute_waiting_sure_require_time_tv)
    TextView mTvRequireTime;
    @BindView(R.id.distribute_waiting_sure_contact_tv)
    TextView mTvStationContact;
    @BindView(R.id.distribute_station_contact_phone_tv)
    TextView mTvContactPhone;
    @BindView(R.id.distribute_operate_time_tv)
    TextView mTvOperateTime;
    @BindView(R.id.distribute_note_tv)
    TextView mTvNote;
    @BindView(R.id.distribute_trafficker_name_content_tv)
    TextView mTraffickerName;
    @BindView(R.id.distribute_trafficker_contact_tv)
    TextView mTraffickerContact;
    @BindView(R.id.distribute_trafficker_contact_phone_tv)
    TextView mTraffickerPhone;
    /**
     * The popup is created in initShow with an empty number. onClick sets the real number just
     * before each showing.
     */
    private CallPhonePop mCallPhonePop;
    /**
     * Filled by the injector from the "deliveryBusinessBase" argument. It stays null when no
     * SerializationService is registered.
     */
    @Autowired
    DeliveryBusinessBase deliveryBusinessBase;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiting_deal_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_order_detail;
    }

    @Override
    public void initShow() {
        super.initShow();
        // The popup and the status label are set before the null check, so they are ready even
        // when no order was passed.
        mCallPhonePop = new CallPhonePop(getContext(),"");
        mCallPhonePop.setPopupWindowFullScreen(true);
        mTvOrderStatus.setText(R.string.distribute_waiting_deal);
        // Without an order, every other field keeps the text from the layout.
        if (deliveryBusinessBase == null){
            return;
        }
        DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
        mTvStationName.setText(deliveryBusiness.getStationAliasName() == null ? "" : deliveryBusiness.getStationAliasName());
        // Most fields go through a format string resource with the value as its argument, and a
        // null value becomes "" so no "null" text appears.
        mTvOrderCode.setText(getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null ? "" : deliveryBusiness.getCode()));
        mTvCompany.setText(getString(R.string.distribute_company, deliveryBusiness.getStationCompanyName() == null ? "" : deliveryBusiness.getStationCompanyName()));
        mTvStationAddress.setText(getString(R.string.distribute_station_address, deliveryBusiness.getStationAddress() == null ? "" : deliveryBusiness.getStationAddress()));
        // The quantity is joined to the tonne suffix; for example, 20 shows as "20吨".
        mTvRequireDemanded.setText(deliveryBusiness.getRequireQuantity() + "吨");
        // Times are formatted by DateUtils with the pattern "yyyy-MM-dd HH:mm".
        mTvRequireTime.setText(DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"));
        mTvStationContact.setText(getString(R.string.distribute_station_contact, deliveryBusiness.getStationLeaderName() == null ? "" : deliveryBusiness.getStationLeaderName()));
        mTvContactPhone.setText(deliveryBusiness.getStationLeaderPhone());
        mTvOperateTime.setText(getString(R.string.distribute_operate_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getCreateTime(), "yyyy-MM-dd HH:mm")));
        mTvNote.setText(getString(R.string.distribute_note, deliveryBusiness.getRemark() == null ? "" : deliveryBusiness.getRemark()));
        mTraffickerName.setText(getString(R.string.distribute_trafficker, deliveryBusiness.getTraffickerName() == null ? "" : deliveryBusiness.getTraffickerName()));
        mTraffickerContact.setText(getString(R.string.distribute_trafficker_contact_tv, deliveryBusiness.getTraffickerLeaderName() == null ? "" : deliveryBusiness.getTraffickerLeaderName()));
        mTraffickerPhone.setText(deliveryBusiness.getTraffickerLeaderPhone() == null ? "" : deliveryBusiness.getTraffickerLeaderPhone());
    }

    /**
     * Each contact has both a phone text and a phone icon, and all four views are routed to this
     * one handler.
     */
    @OnClick({R.id.distribute_station_contact_phone_tv, R.id.distribute_address_phone_img,R.id.distribute_trafficker_phone_img,R.id.distribute_trafficker_contact_phone_tv})
    public void onClick(View view) {
        int id = view.getId();
        // The station contact's number is read from the order at click time.
        if (id == R.id.distribute_address_phone_img || id == R.id.distribute_station_contact_phone_tv) {  //拨打站点联系人电话
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getStationLeaderPhone());
            mCallPhonePop.showPopupWindow();
            TLog.d(TAG,"拨打站点联系人电话");
        } else if (id == R.id.distribute_trafficker_phone_img || id == R.id.distribute_trafficker_contact_phone_tv) {   //拨打贸易商联系人电话
            TLog.d(TAG,"拨打贸易商联系人电话");
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getTraffickerLeaderPhone());
            mCallPhonePop.showPopupWindow();
        }
    }
}
