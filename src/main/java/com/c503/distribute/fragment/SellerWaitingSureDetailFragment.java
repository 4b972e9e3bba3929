/*
 * Shows one order that is waiting for confirmation. The order arrives already injected into
 * deliveryBusinessBase, read from a JSON argument. initShow subscribes to the success event, shows
 * the confirm button only when the user's permissions match the order type, and fills the labels
 * from the order's DeliveryBusiness. The confirm button opens SellerSurePopActivity with the order
 * as JSON. A true value on the "Order_confirm_success" RxBus key then finishes the hosting
 * activity. The phone label and the phone image both open a call popup for the station leader's
 * number.
 */
package com.c503.distribute.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.EOrderType;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

@Route(path = "/lng_distribute/fragment/SellerWaitingSureDetailFragment")
public class SellerWaitingSureDetailFragment extends RootFragment {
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
    @BindView(R2.id.distribute_demanded_sure_btn)
    Button mBtnSure;
    @BindView(R2.id.distribute_trafficker_name_tv)
    TextView mTvTrafficker;
    /**
     * Set by the ARouter injector from the "deliveryBusinessBase" argument before initShow reads
     * it.
     */
    @Autowired
    DeliveryBusinessBase deliveryBusinessBase;
    private CallPhonePop mCallPhonePop;
    /**
     * Replaced in initShow by the current user's permission ids; the initial empty set is not what
     * the checks read.
     */
    private Set<Integer> permissionIds=new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiting_sure_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_order_detail;
    }

    @Override
    public void initShow() {
        super.initShow();
        // The subscription is bound to this fragment, so it is tied to the fragment's lifecycle
        // rather than kept forever.
        initRxBus();
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // the confirm button needs the permission matching the order type
        if (deliveryBusinessBase.getOrderType().equals(EOrderType.BUSINESS.getAction())){
           if (!permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_HANDLE)){
               mBtnSure.setVisibility(View.GONE);
           }else {
               mBtnSure.setVisibility(View.VISIBLE);
           }
        }else if (deliveryBusinessBase.getOrderType().equals(EOrderType.REQUIRE.getAction())){
            if (!permissionIds.contains(PermissionGlobelConstant.DISP_REQ_HANDLER)){
                mBtnSure.setVisibility(View.GONE);
            }else {
                mBtnSure.setVisibility(View.VISIBLE);
            }
        }else {
            // Any other order type never shows the confirm button.
            mBtnSure.setVisibility(View.GONE);
        }
        // The popup starts with an empty number; the real number is set on each click.
        mCallPhonePop=new CallPhonePop(getContext(),"");
        mCallPhonePop.setPopupWindowFullScreen(true);
        if (deliveryBusinessBase!=null){
            DeliveryBusiness deliveryBusiness=deliveryBusinessBase.getDeliveryBusiness();
            mTvStationName.setText(deliveryBusiness.getStationAliasName());
            mTvOrderStatus.setText(getString(R.string.distribute_waiting_sure));
            // A null code, company, address, leader name, trafficker or remark becomes "" before
            // it is formatted into its string resource.
            mTvOrderCode.setText(getString(R.string.distribute_order_code,deliveryBusiness.getCode()==null?"":deliveryBusiness.getCode()));
            mTvCompany.setText(getString(R.string.distribute_company,deliveryBusiness.getStationCompanyName()==null?"":deliveryBusiness.getStationCompanyName()));
            mTvStationAddress.setText(getString(R.string.distribute_station_address,deliveryBusiness.getStationAddress()==null?"":deliveryBusiness.getStationAddress()));
            // The quantity is shown as the raw value followed by the 吨 unit suffix.
            mTvRequireDemanded.setText(deliveryBusiness.getRequireQuantity()+"吨");
            mTvRequireTime.setText(DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(),"yyyy-MM-dd HH:mm"));
            mTvStationContact.setText(getString(R.string.distribute_station_contact,deliveryBusiness.getStationLeaderName()==null?"":deliveryBusiness.getStationLeaderName()));
            // Unlike the neighbouring fields, the phone number is set with no null substitution.
            mTvContactPhone.setText(deliveryBusiness.getStationLeaderPhone());
            mTvTrafficker.setText(getString(R.string.distribute_trafficker,deliveryBusiness.getTraffickerName()==null?"":deliveryBusiness.getTraffickerName()));
            mTvOperateTime.setText(getString(R.string.distribute_operate_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getCreateTime(),"yyyy-MM-dd HH:mm")));
            mTvNote.setText(getString(R.string.distribute_note,deliveryBusiness.getRemark()==null?"":deliveryBusiness.getRemark()));
        }
        // The trafficker label is made visible whether or not the order data was present.
        mTvTrafficker.setVisibility(View.VISIBLE);
    }

    /**
     * Listens on "Order_confirm_success" with delivery on the main thread. True finishes the
     * hosting activity, false is ignored, and errors are only printed.
     */
    private void initRxBus(){
        RxBusBuilder.create(Boolean.class)
                .withKey(new String[]{"Order_confirm_success"})
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(@NonNull Boolean isSuccess) throws Exception {
                                   if (isSuccess){
                                       getActivity().finish();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           });
    }

    @OnClick({R2.id.distribute_demanded_sure_btn, R2.id.distribute_station_contact_phone_tv, R2.id.distribute_address_phone_img})
    public void onClick(View view) {
        int id=view.getId();
        if (id==R.id.distribute_demanded_sure_btn){
            // The order goes out under the same key and in the same JSON form that the injector on
            // the receiving side parses.
            ARouter.getInstance().build("/lng_distribute/activity/SellerSurePopActivity")
                    .withSerializable("deliveryBusinessBase",BaseApplication.getAppComponent().getGson().toJson(deliveryBusinessBase))
                    .navigation();
        }else if (id==R.id.distribute_station_contact_phone_tv||id==R.id.distribute_address_phone_img){
            // The number is read from the order at click time, so the popup always dials the
            // current leader phone.
            mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getStationLeaderPhone());
            mCallPhonePop.showPopupWindow();
        }
    }
}
