/*
 * Shows a completed delivery order. initShow fills the header text views from the injected
 * deliveryBusinessBase and hands its logistics orders to an OrderStatusContentLayout, which
 * reports row taps back through onOrderStatusContentClick. Phone taps load the matching number
 * into one shared CallPhonePop and show it. Other row taps open the car-order map or the
 * weighbridge photo page through SimpleBackActivity, with arguments in a shared Bundle. The click
 * handlers read the popup and the bundle, both created in initShow, so they depend on initShow
 * having run first.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成物流订单详情
 */
@Route(path = "/lng_distribute/fragment/SellerAlreadyOverDetailFragment")
public class SellerAlreadyOverDetailFragment extends RootFragment
  implements OrderStatusContentLayout.IOrderItemClickListener {
  
  /**
   * Assigned by SellerAlreadyOverDetailFragment_ViewBinding and set back to null by its unbind.
   */
  @BindView(R.id.distribute_order_status_content_layout)
  OrderStatusContentLayout mOrderStatusContentLayout;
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
   * Created in initShow and reused for every page opened from a row tap; it is cleared before each
   * use.
   */
  private Bundle bundle;
  
  /**
   * Set by the router injector from the argument named deliveryBusinessBase. It stays null when no
   * serialization service is available; initShow then shows no order data and row taps return
   * early.
   */
  @Autowired
  DeliveryBusinessBase deliveryBusinessBase;
  
  private List<LogisticsList> mDatas;
  
  private CallPhonePop mCallPhonePop;
  
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_already_sended_detail;
  }
  
  @Override
  public void initShow() {
    super.initShow();
    bundle = new Bundle();
    
    mTvOrderStatus.setText(R.string.distribute_already_over);
    // Starts with an empty number; each tap sets the number to dial just before showing the popup.
    mCallPhonePop = new CallPhonePop(getContext(), "");
    mCallPhonePop.setPopupWindowFullScreen(true);
    // 显示数据
    if(deliveryBusinessBase != null){
      DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
      mTvStationName.setText(deliveryBusiness.getStationAliasName());
      // Null values are swapped for "" because a null format argument would be printed as the text
      // null inside the string resource.
      mTvOrderCode.setText(getString(R.string.distribute_order_code, deliveryBusiness.getCode() == null
        ? "" : deliveryBusiness.getCode()));
      mTvCompany.setText(getString(R.string.distribute_company, deliveryBusiness.getStationCompanyName() == null
        ? "" : deliveryBusiness.getStationCompanyName()));
      mTvStationAddress.setText(getString(R.string.distribute_station_address, deliveryBusiness.getStationAddress() == null
        ? "" : deliveryBusiness.getStationAddress()));
      // The unit is appended directly, so a quantity of 20 shows as 20吨.
      mTvRequireDemanded.setText(deliveryBusiness.getRequireQuantity() + "吨");
      mTvRequireTime.setText(DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm"));
      mTvStationContact.setText(getString(R.string.distribute_station_contact, deliveryBusiness.getStationLeaderName() == null
        ? "" : deliveryBusiness.getStationLeaderName()));
      // Phone numbers are set as they are, because TextView shows null text as empty.
      mTvContactPhone.setText(deliveryBusiness.getStationLeaderPhone());
      mTvOperateTime.setText(getString(R.string.distribute_operate_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getCreateTime(), "yyyy-MM-dd HH:mm")));
      mTvNote.setText(getString(R.string.distribute_note, deliveryBusiness.getRemark() == null
        ? "" : deliveryBusiness.getRemark()));
      mTraffickerName.setText(getString(R.string.distribute_trafficker, deliveryBusiness.getTraffickerName() == null
        ? "" : deliveryBusiness.getTraffickerName()));
      mTraffickerContact.setText(getString(R.string.distribute_trafficker_contact_tv, deliveryBusiness.getTraffickerLeaderName() == null
        ? "" : deliveryBusiness.getTraffickerLeaderName()));
      mTraffickerPhone.setText(deliveryBusiness.getTraffickerLeaderPhone());
    }
    
    // 显示物流详情
    mOrderStatusContentLayout.setiOrderItemClickListener(this);
    mOrderStatusContentLayout.setViewType(OrderStatusContentLayout.ALREADY_OVER);
    mDatas = new ArrayList<>();
    // Each level is checked for null so that a missing order or list still yields an empty list
    // for the layout.
    if(deliveryBusinessBase != null && deliveryBusinessBase.getDeliveryBusiness() != null
      && deliveryBusinessBase.getDeliveryBusiness().getLogisticsList() != null){
      mDatas.addAll(deliveryBusinessBase.getDeliveryBusiness().getLogisticsList());
    }
    // Rows follow the order of the logistics list, and onOrderStatusContentClick indexes that same
    // list by the reported position.
    mOrderStatusContentLayout.addRelationOrder(mDatas);
  }
  
  @Override
  protected int getTitleId() {
    return R.string.distribute_order_detail;
  }
  
  @OnClick({R.id.distribute_station_contact_phone_tv, R.id.distribute_address_phone_img,
    R.id.distribute_trafficker_contact_phone_tv, R.id.distribute_trafficker_phone_img})
  public void onClick(View view) {
    // The four ids come in text-and-icon pairs, so either part of a contact dials the same number.
    int id = view.getId();
    // 拨打站点电话
    if (id == R.id.distribute_station_contact_phone_tv || id == R.id.distribute_address_phone_img) {
      TLog.d(TAG, "拨打站点联系人电话");
      // The shared popup takes the number at tap time, so one instance serves both the station and
      // the trafficker contacts.
      mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getStationLeaderPhone());
      mCallPhonePop.showPopupWindow();
    }
    // 拨打贸易商电话
    else if (id == R.id.distribute_trafficker_contact_phone_tv || id == R.id.distribute_trafficker_phone_img) {
      TLog.d(TAG, "拨打贸易商联系人电话");
      mCallPhonePop.setmPhone(deliveryBusinessBase.getDeliveryBusiness().getTraffickerLeaderPhone());
      mCallPhonePop.showPopupWindow();
    }
  }
  
  @Override
  public void onOrderStatusContentClick(@NonNull View view, int position) {
    if(deliveryBusinessBase == null){
      return;
    }
    if(deliveryBusinessBase.getDeliveryBusiness() == null){
      return;
    }
    DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
    LogisticsList logisticsList = null;
    // An empty list leaves logisticsList null and the tap is ignored. Otherwise position must be a
    // valid index into the list, or get throws IndexOutOfBoundsException.
    if(deliveryBusiness.getLogisticsList()!= null && deliveryBusiness.getLogisticsList().size() > 0){
      logisticsList = deliveryBusiness.getLogisticsList().get(position);
    }
    if(logisticsList == null){
      return;
    }
    int id = view.getId();
    // Cleared so that keys from an earlier navigation, such as imgPath, are not carried into the
    // next page's arguments.
    bundle.clear();
    
    // Each phone branch also requires its person object. If that object is null, the id matches
    // none of the later branches either, so the tap does nothing.
    if((id == R.id.distribute_tanker_driver_phone_tv ||id == R.id.distribute_tanker_driver_phone_img) && logisticsList.getDriver() != null) {
      // 拨打槽车司机电话
      TLog.d(TAG, "拨打槽车司机电话");
      mCallPhonePop.setmPhone(logisticsList.getDriver().getPhone());
      mCallPhonePop.showPopupWindow();
    }else if((id == R.id.distribute_tanker_escort_phone_tv ||id == R.id.distribute_tanker_escort_phone_img) && logisticsList.getSupercargo() != null) {
      // 拨打押运员电话
      TLog.d(TAG, "拨打押运员司机电话");
      mCallPhonePop.setmPhone(logisticsList.getSupercargo().getPhone());
      mCallPhonePop.showPopupWindow();
    }else if((id == R.id.distribute_liquid_contact_phone_tv ||id == R.id.distribute_liquid_phone_img) && logisticsList.getLiquidFactory() != null &&
      logisticsList.getLiquidFactory().getUpmsUser() != null) {
      // 拨打液厂电话
      TLog.d(TAG, "液厂联系电话");
      mCallPhonePop.setmPhone(logisticsList.getLiquidFactory().getUpmsUser().getPhone());
      mCallPhonePop.showPopupWindow();
    }
     else if(id == R.id.car_order_constraint) {
       // 跳到槽车订单地图页面
      int logisticsStatus = -1;
      // A missing or non-numeric status makes parseInt throw NumberFormatException; the trace is
      // printed and the status stays -1 for the check below.
      try{
        logisticsStatus = Integer.parseInt(logisticsList.getStatus());
      }catch (NumberFormatException e){
        e.printStackTrace();
      }
       if(logisticsStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex() || logisticsStatus == ELogisticsOrderStatus.LOGISTICS_UN_CONFIRM.getIndex()) {
         // 已拒绝或未确认的订单不可以进行操作
         return;
       }
      // The map page gets the row position plus the ids of the delivery business and of the
      // logistics order.
      bundle.putInt("orderNumber", position);
      bundle.putString("businessId", deliveryBusiness.getId());
      bundle.putString("logisticsOrderId", logisticsList.getId());
      SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerCarOrderMapFragment", 0, true, bundle);
    }
    else if(id == R.id.distribute_pound_list_img) {
       // 跳转查看磅单图片
      if(logisticsList.getSystemAccessory() == null) {
        return;
      }
      // The attachment's physics path is passed as imgPath to the photo view page.
      bundle.putString("imgPath", logisticsList.getSystemAccessory().getPhysicspath());
      SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment" , 0,  true , bundle);
    }
  }
}
