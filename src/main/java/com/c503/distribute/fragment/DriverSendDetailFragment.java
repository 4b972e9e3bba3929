/*
 * Shows one delivery send order to a driver and moves it through status changes by server calls.
 * initShow builds the popups, then fetches the order by sendId or order code. The reply is cached
 * in deliverySendBase, rendered into the header views and handed to the relation-order layout as
 * sub-order rows. The header button, row clicks, popup callbacks and the upload activity's result
 * each build a RequestDeliverSend from that cached reply, turn it into a JSON body with Gson and
 * post it. Each successful post broadcasts a status-change event on RxBus and fetches the detail
 * again, so the screen is always redrawn from the server's answer.
 */
package com.c503.distribute.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.activity.DriverUploadPopActivity;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliverySend;
import com.c503.distribute.bean.DeliverySendBase;
import com.c503.distribute.bean.DeliveryVehicle;
import com.c503.distribute.bean.DeliveryVehicleLoad;
import com.c503.distribute.bean.Driver;
import com.c503.distribute.bean.ECarStatus;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.ESendOrderBtnStatus;
import com.c503.distribute.bean.ESendOrderStatus;
import com.c503.distribute.bean.LiquidFactory;
import com.c503.distribute.bean.LogisticsList;
import com.c503.distribute.bean.RequestDeliverSend;
import com.c503.distribute.widget.DriverAcceptOrderPop;
import com.c503.distribute.widget.DriverLoadOverOrderPop;
import com.c503.distribute.widget.DriverRelationOrderLayout;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered under this ARouter path; the generated syringe fills sendId and orderCode from the
 * fragment arguments before use.
 */
@Route(path = "/lng_distribute/fragment/DriverSendDetailFragment")
public class DriverSendDetailFragment extends RootFragment implements DriverRelationOrderLayout.IOrderItemClickListener,
        DriverAcceptOrderPop.IDriverClickListener, DriverLoadOverOrderPop.IDriverUploadClickListener {

    /**
     * Preferred lookup key for the detail request; when it is null or empty, orderCode is used
     * instead.
     */
    @Autowired
    String sendId;

    /**
     * Fallback lookup key, sent as the "code" query parameter only when sendId has no text.
     */
    @Autowired
    String orderCode;

    @BindView(R2.id.distribute_oder_diver_car_number_tv)
    TextView mTvCarNumber;

    @BindView(R2.id.distribute_oder_diver_quality_tv)
    TextView mTvCarQuality;

    @BindView(R2.id.distribute_load_up_time_tv)
    TextView mTvPreLoadTime;

    @BindView(R2.id.distribute_oder_diver_status_tv)
    TextView mTvSendStatus;

    @BindView(R2.id.distribute_oder_driver_liquid_name_tv)
    TextView mTvLiquidName;

    @BindView(R2.id.distribute_oder_driver_liquid_address_tv)
    TextView mTvLiquidAddress;

    @BindView(R2.id.distribute_oder_driver_liquid_phone_tv)
    TextView mTvLiquidPhone;

    /**
     * Action button whose visibility and text follow the send status in setViewValue; only the
     * waiting-load and truck-loading statuses show it.
     */
    @BindView(R2.id.distribute_sure_order_taking_btn)
    Button mBtn;

    /**
     * Holds one row per logistics entry; clicks inside a row come back through
     * onOrderStatusContentClick with that row's index.
     */
    @BindView(R2.id.driver_relation_order_layout)
    DriverRelationOrderLayout mDriverRelationOrderLayout;

    /**
     * Last detail payload from a reply with code 1, possibly null; every click handler returns
     * early while it or its DeliverySend is null.
     */
    private DeliverySendBase deliverySendBase;

    private DriverLoadOverOrderPop mDriverLoadOverOrderPop;

    private CallPhonePop mCallPhonePop;

    /**
     * Single request object reused by both builders: getRequestDeliverSend and
     * getRequestDeliverSendV2 overwrite its fields and return this same instance rather than a new
     * one.
     */
    private RequestDeliverSend mRequestDeliverSend;

    private DriverAcceptOrderPop mDriverAcceptOrderPop;

    /**
     * Popups and the shared request are created before getSendOrderDetail, so they already exist
     * when the reply or a click arrives; each popup reports back to this fragment.
     */
    @Override
    public void initShow() {
        super.initShow();
        mRequestDeliverSend = new RequestDeliverSend();
        mDriverLoadOverOrderPop = new DriverLoadOverOrderPop(getContext(), 0);
        mDriverLoadOverOrderPop.setPopupWindowFullScreen(true);
        mDriverLoadOverOrderPop.setiDriverUploadClickListener(this);
        mDriverRelationOrderLayout.setiOrderItemClickListener(this);

        // Starts without data; onOrderStatusContentClick hands it the cached reply and the row
        // index just before showing it.
        mDriverAcceptOrderPop = new DriverAcceptOrderPop(getContext(), null, 0, 0);
        mDriverAcceptOrderPop.setiDriverClickListener(this);
        mDriverAcceptOrderPop.setPopupWindowFullScreen(true);
        // Created with an empty number; each phone click sets the number before showing the popup.
        mCallPhonePop = new CallPhonePop(getContext(), "");
        mCallPhonePop.setPopupWindowFullScreen(true);

        getSendOrderDetail();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_send_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_driver_send_order_detail;
    }

    /**
     * Handles the factory phone text and the main action button. Both need the cached
     * DeliverySend, so clicks before the detail has loaded do nothing.
     */
    @OnClick({R2.id.distribute_oder_driver_liquid_phone_tv, R2.id.distribute_sure_order_taking_btn})
    public void onCLick(View view) {
        if (deliverySendBase == null) {
            return;
        }

        DeliverySend deliverySend = deliverySendBase.getDeliverySend();

        if (deliverySend == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.distribute_oder_driver_liquid_phone_tv || id == R.id.distribute_oder_driver_liquid_phone_img) {

            // The number always comes from the first logistics entry's liquid factory user; a
            // missing list, factory or user leaves the popup hidden.
            if (deliverySend.getLogisticsList() != null && deliverySend.getLogisticsList().size() > 0) {
                LogisticsList logisticsList = deliverySend.getLogisticsList().get(0);

                if (logisticsList.getLiquidFactory() != null) {
                    LiquidFactory liquidFactory = logisticsList.getLiquidFactory();

                    if (liquidFactory.getUpmsUser() != null) {
                        mCallPhonePop.setmPhone(liquidFactory.getUpmsUser().getPhone());
                        mCallPhonePop.showPopupWindow();
                    }
                }
            }

        } else if (id == R.id.distribute_sure_order_taking_btn) {
            /**
             * 当前状态的状态码
             */
            int status = deliverySend.getStatus().equals(String.valueOf(ESendOrderBtnStatus.BTN_SEND_WAITING_LOAD.getIndex())) ? ESendOrderBtnStatus.BTN_SEND_WAITING_LOAD.getIndex() : (deliverySend.getStatus().equals(String.valueOf(ESendOrderBtnStatus.BTN_SEND_TRUCK_LOADING.getIndex())) ? ESendOrderBtnStatus.BTN_SEND_TRUCK_LOADING.getIndex() : -1);

            // The status string was mapped to an index only when it equals the waiting-load or
            // truck-loading index written as text; any other value gives -1 and neither branch
            // runs. Truck loading opens the load-over popup at position 0, while waiting load
            // posts the first sub-order straight to truckLoading.
            if (status == ESendOrderBtnStatus.BTN_SEND_TRUCK_LOADING.getIndex()) {
                mDriverLoadOverOrderPop.setPosition(0);
                mDriverLoadOverOrderPop.showPopupWindow();
            } else if (status == ESendOrderBtnStatus.BTN_SEND_WAITING_LOAD.getIndex()) {
                // Null when the first sub-order lacks business, driver, vehicle or vehicle-load
                // data; the click is then dropped without a message.
                RequestDeliverSend requestDeliverSend = getRequestDeliverSendV2();
                if (requestDeliverSend == null) {
                    return;
                }
                String json = BaseApplication.getAppComponent().getGson().toJson(requestDeliverSend);

                // Every post in this class sends its Gson JSON with this UTF-8 JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                if (body == null) {
                    return;
                }
                truckLoading(body);
            }
        }
    }

    /**
     * Fills the header views from the cached reply; it runs only after a successful fetch, once
     * the relation layout has been rebuilt.
     */
    private void setViewValue() {
        if (deliverySendBase == null || deliverySendBase.getDeliverySend() == null) {
            return;
        }

        DeliverySend deliverySend = deliverySendBase.getDeliverySend();
        // Vehicle number and factory name, address and phone come from the first logistics entry
        // only; a view whose source is missing keeps its previous text.
        if (deliverySend.getLogisticsList() != null && deliverySend.getLogisticsList().size() > 0) {
            LogisticsList logisticsList = deliverySend.getLogisticsList().get(0);

            if (logisticsList.getDeliveryVehicle() != null) {
                mTvCarNumber.setText(logisticsList.getDeliveryVehicle().getVehicleNumber());
            }

            if (logisticsList.getLiquidFactory() != null) {
                LiquidFactory liquidFactory = logisticsList.getLiquidFactory();
                // The short name is preferred; a null or empty short name falls back to the full
                // name, both formatted into the same string resource.
                if (liquidFactory.getShortName() == null || liquidFactory.getShortName().isEmpty()) {
                    mTvLiquidName.setText(getString(R.string.distribute_liquid_name, liquidFactory.getName()));

                } else {
                    mTvLiquidName.setText(getString(R.string.distribute_liquid_name, liquidFactory.getShortName()));
                }

                mTvLiquidAddress.setText(getString(R.string.distribute_liquid_address, liquidFactory.getAddress()));
                if (liquidFactory.getUpmsUser() != null) {
                    mTvLiquidPhone.setText(liquidFactory.getUpmsUser().getPhone());
                }
            }
        }

        // A status that is not an integer, such as null or "abc", logs the exception and keeps -1,
        // which hides the button.
        int status = -1;

        try {
            status = Integer.parseInt(deliverySend.getStatus());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Button text comes from ESendOrderBtnStatus for the two actionable statuses, while the
        // status label below looks the same integer up in ESendOrderStatus whether or not the
        // button shows.
        if (status == ESendOrderBtnStatus.BTN_SEND_WAITING_LOAD.getIndex() || status == ESendOrderBtnStatus.BTN_SEND_TRUCK_LOADING.getIndex()) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText(ESendOrderBtnStatus.getPageByValue(status).getAction());
        } else {
            mBtn.setVisibility(View.GONE);
        }

        mTvSendStatus.setText(ESendOrderStatus.getPageByValue(status).getAction());

        // A null actual loading quantity renders as an empty value; otherwise the ton unit is
        // appended, so "12.5" becomes "12.5吨".
        mTvCarQuality.setText(getString(R.string.distribute_car_quality, deliverySend.getActualLoadingQuantity() == null ? "" : (deliverySend.getActualLoadingQuantity() + "吨")));

        // DateUtils reformats the predicted time into the year-month-day hour:minute pattern given
        // here.
        mTvPreLoadTime.setText(getString(R.string.distribute_load_up_time, DateUtils.transForDateYMDSHS(deliverySend.getPredictTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Fetches the send order and redraws the screen; each successful status post calls it again so
     * the view matches the server.
     */
    private void getSendOrderDetail() {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();

        // sendId wins when both keys are set; if neither has text, the wait dialog is closed again
        // and no request is made.
        if (this.sendId != null && !this.sendId.isEmpty()) {
            map.put("sendId", this.sendId);
        } else if (orderCode != null && !orderCode.isEmpty()) {
            map.put("code", orderCode);
        } else {
            hideWaitDialog();
            return;
        }

        // The reply is observed on the main thread because onNext updates views directly.
        BaseApplication.getAppComponent().getStationManagerService().getSendOrderDetail(map).map(new ApiDataMapFunction<HttpResult<DeliverySendBase>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<DeliverySendBase>>() {
            @Override
            public void onNext(HttpResult<DeliverySendBase> deliverySendBaseHttpResult) {
                hideWaitDialog();
                // Only code 1 counts as success; any other code shows the server message and keeps
                // the previous deliverySendBase.
                if (deliverySendBaseHttpResult.getCode() != 1) {
                    ToastUtils.showShortToast(deliverySendBaseHttpResult.getMessage());
                    return;
                }

                // Stored before the null check, so a code-1 reply without data clears the cached
                // order and later clicks then do nothing.
                deliverySendBase = deliverySendBaseHttpResult.getData();
                if (deliverySendBase == null || deliverySendBase.getDeliverySend() == null) {
                    return;
                }

                // The layout is emptied first so that a refetch replaces the sub-order rows
                // instead of adding to them.
                mDriverRelationOrderLayout.removeAllViews();
                mDriverRelationOrderLayout.addRelationOrder(deliverySendBase.getDeliverySend().getLogisticsList());

                setViewValue();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Dispatches clicks inside a sub-order row by view id; position is the row's index in the
     * logistics list.
     */
    @Override
    public void onOrderStatusContentClick(@NonNull View view, int position) {
        int id = view.getId();

        DeliverySend deliverySend = deliverySendBase == null ? null : deliverySendBase.getDeliverySend();

        if (deliverySend == null) {
            return;
        }

        if (id == R.id.distribute_relation_phone_number_tv || id == R.id.distribute_relation_call_phone_img) {

            // The station leader phone is taken from the first logistics entry's business,
            // whatever row was clicked.
            if (deliverySend.getLogisticsList() != null && deliverySend.getLogisticsList().size() > 0) {
                LogisticsList logisticsList = deliverySend.getLogisticsList().get(0);

                if (logisticsList.getDeliveryBusiness() != null) {
                    DeliveryBusiness deliveryBusiness = logisticsList.getDeliveryBusiness();

                    mCallPhonePop.setmPhone(deliveryBusiness.getStationLeaderPhone());
                    mCallPhonePop.showPopupWindow();
                }
            }
        } else if (id == R.id.distribute_relation_sure_unloading_btn) {
            // The row's own status decides the action: unconfirmed opens the accept popup,
            // waiting-load and truck-loading do nothing here, sending posts driverArrive, and
            // already-sent opens the upload activity. Text that does not parse leaves -1, so no
            // branch runs.
            LogisticsList logisticsList = deliverySend.getLogisticsList().get(position);
            int status = -1;
            try {
                status = Integer.parseInt(logisticsList.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (status == ELogisticsOrderStatus.LOGISTICS_UN_CONFIRM.getIndex()) {
                //驾驶员确认派车
                mDriverAcceptOrderPop.setmDeliverySendBase(deliverySendBase);
                mDriverAcceptOrderPop.setSubPosition(position);
                mDriverAcceptOrderPop.showPopupWindow();
            } else if (status == ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getIndex() || status == ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getIndex()) {
                //装车状态在子单上不做处理
            } else if (status == ELogisticsOrderStatus.LOGISTICS_SENDING.getIndex()) {
                RequestDeliverSend requestDeliverSend = getRequestDeliverSend(position);
                if (requestDeliverSend == null) {
                    return;
                }
                String json = BaseApplication.getAppComponent().getGson().toJson(requestDeliverSend);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                if (body == null) {
                    return;
                }
                driverArrive(body);
            } else if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_SEND.getIndex()) {
                // Launched with request code 1; onActivityResult acts only on that code and uses
                // the returned subPosition extra to choose the sub-order.
                ARouter.getInstance().build("/lng_distribute/activity/DriverUploadPopActivity").withInt("position", position).withInt("subPosition", position).navigation(getActivity(), 1);
            }
        } else if (id == R.id.distribute_relation_pound_list_img) {
            // Opens the row's attachment path in the photo viewer; a row without an attachment
            // opens nothing.
            if (deliverySend.getLogisticsList() == null || deliverySend.getLogisticsList().size() <= 0) {
                return;
            }
            LogisticsList logisticsList = deliverySend.getLogisticsList().get(position);

            if (logisticsList.getSystemAccessory() != null) {
                Bundle bundle = new Bundle();

                bundle.putString("imgPath", logisticsList.getSystemAccessory().getPhysicspath());
                SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment", 0, true, bundle);
            }
        }
    }

    /**
     * Handles the upload activity's result: it acts only for request code 1 with that activity's
     * result code and a subPosition that is not negative.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (resultCode == DriverUploadPopActivity.DRIVER_UPLOAD_ACTIVITY_RESULT && requestCode == 1) {
            if (data == null) {
                return;
            }

            int position = data.getIntExtra("position", -1);
            int subPosition = data.getIntExtra("subPosition", -1);

            String picturePath = data.getStringExtra("picturePath");
            String uploadQuality = data.getStringExtra("uploadQuality");
            String uploadTime = data.getStringExtra("uploadTime");
            String driverRemark = data.getStringExtra("driverRemark");

            // A missing subPosition extra defaults to -1 and stops here, before any request is
            // built.
            if (subPosition < 0) {
                return;
            }

            TLog.d(TAG, picturePath);
            TLog.d(TAG, uploadQuality);
            RequestDeliverSend requestDeliverSend = getRequestDeliverSend(subPosition);
            if (requestDeliverSend == null) {
                return;
            }

            // Arrival quantity, time and remark go onto the change order set by
            // getRequestDeliverSend, and the picture path is attached to the request before it is
            // posted to driverUnLoading.
            requestDeliverSend.getChangeOrder().setActualArriveQuantity(uploadQuality);
            requestDeliverSend.getChangeOrder().setActualArriveTime(uploadTime);
            requestDeliverSend.getChangeOrder().setDriverRemark(driverRemark);
            requestDeliverSend.setAccessoryUrl(picturePath);

            String json = BaseApplication.getAppComponent().getGson().toJson(requestDeliverSend);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            if (body == null) {
                return;
            }

            driverUnLoading(body);
        }
    }

    /**
     * 维护当前子派发单数据，将其移到顶层
     */
    private RequestDeliverSend getRequestDeliverSend(int position) {
        // Returns null when there is no cached send, no logistics entries or a position past the
        // end, or when the chosen entry lacks business, driver, vehicle or vehicle-load data.
        List<LogisticsList> logisticsLists = new ArrayList<>();
        if (deliverySendBase == null) {
            return null;
        }

        DeliverySend deliverySendDirty = deliverySendBase.getDeliverySend();
        if (deliverySendDirty == null) {
            return null;
        }

        if (deliverySendDirty.getLogisticsList() == null || deliverySendDirty.getLogisticsList().size() <= 0) {
            return null;
        }

        logisticsLists.addAll(deliverySendDirty.getLogisticsList());

        // With three entries, positions 0 to 2 pass, while position 3 logs and returns null.
        if (logisticsLists.size() <= 0 || position > (logisticsLists.size() - 1)) {
            TLog.d(TAG, "uploadQualityClick 数组越界");
            return null;
        }

        LogisticsList logisticsList = logisticsLists.get(position);

        DeliveryBusiness deliveryBusiness = logisticsList.getDeliveryBusiness();
        if (deliveryBusiness == null) {
            return null;
        }

        Driver driver = logisticsList.getDriver();
        if (driver == null) {
            return null;
        }

        DeliveryVehicle deliveryVehicle = logisticsList.getDeliveryVehicle();
        if (deliveryVehicle == null) {
            return null;
        }

        DeliveryVehicleLoad deliveryVehicleLoad = deliveryVehicle.getDeliveryVehicleLoad();
        if (deliveryVehicleLoad == null) {
            return null;
        }

        // The business code fills both the business order code field and the business code field.
        mRequestDeliverSend.setBusinessOrderCode(deliveryBusiness.getCode());
        mRequestDeliverSend.setBusinessCode(deliveryBusiness.getCode());
        mRequestDeliverSend.setDriverName(driver.getRealname());
        mRequestDeliverSend.setTraffickerLeaderId(deliveryBusiness.getTraffickerLeaderId());
        mRequestDeliverSend.setChangeOrder(logisticsList);
        mRequestDeliverSend.setCarStatus(deliveryVehicleLoad.getStatus());

        mRequestDeliverSend.setBusinessCreatePerson(deliveryBusiness.getCreatePerson());
        mRequestDeliverSend.setCarNumber(deliveryVehicle.getVehicleNumber());
        mRequestDeliverSend.setCarId(deliveryVehicle.getId());

        mRequestDeliverSend.setOrderCreatePerson(logisticsList.getCreatePerson());
        mRequestDeliverSend.setSendOrderCreatePerson(deliverySendDirty.getCreatePerson());

        mRequestDeliverSend.setStationLeaderId(deliveryBusiness.getStationLeaderId());
        mRequestDeliverSend.setStationName(deliveryBusiness.getStationAliasName());
        mRequestDeliverSend.setLiquidPlace(deliverySendDirty.getLiquidPlace());

        // Collects every other entry by id, so the chosen sub-order travels as changeOrder and is
        // left out of the send's list; each entry's id must be non-null for this comparison.
        // Entries A, B and C with position 1 give changeOrder B and a send that lists A and C.
        List<LogisticsList> otherLogisticsLists = new ArrayList<>();
        for(LogisticsList o : deliverySendDirty.getLogisticsList()) {
            if(!o.getId().equals(logisticsList.getId())) {
                otherLogisticsLists.add(o);
            }
        }

        // The Gson round trip yields a separate DeliverySend, so replacing its list leaves the
        // cached deliverySendBase unchanged for later clicks and renders.
        String json = BaseApplication.getAppComponent().getGson().toJson(deliverySendDirty);
        DeliverySend deliverySendClean = BaseApplication.getAppComponent().getGson().fromJson(json, DeliverySend.class);
        deliverySendClean.setLogisticsList(otherLogisticsLists);

        mRequestDeliverSend.setDeliverySend(deliverySendClean);

        return mRequestDeliverSend;
    }

    /**
     * 装车及过磅上报前的请求数据组装，取首个子单
     */
    private RequestDeliverSend getRequestDeliverSendV2() {
        // Same checks as getRequestDeliverSend, but always on the first entry, so no position
        // bound is needed.
        List<LogisticsList> logisticsLists = new ArrayList<>();
        if (deliverySendBase == null) {
            return null;
        }

        DeliverySend deliverySendDrity = deliverySendBase.getDeliverySend();
        if (deliverySendDrity == null) {
            return null;
        }

        if (deliverySendDrity.getLogisticsList() == null || deliverySendDrity.getLogisticsList().size() <= 0) {
            return null;
        }

        logisticsLists.addAll(deliverySendDrity.getLogisticsList());

        if (logisticsLists.size() <= 0) {
            return null;
        }

        LogisticsList logisticsList = logisticsLists.get(0);

        DeliveryBusiness deliveryBusiness = logisticsList.getDeliveryBusiness();
        if (deliveryBusiness == null) {
            return null;
        }

        Driver driver = logisticsList.getDriver();
        if (driver == null) {
            return null;
        }

        DeliveryVehicle deliveryVehicle = logisticsList.getDeliveryVehicle();
        if (deliveryVehicle == null) {
            return null;
        }

        DeliveryVehicleLoad deliveryVehicleLoad = deliveryVehicle.getDeliveryVehicleLoad();
        if (deliveryVehicleLoad == null) {
            return null;
        }

        mRequestDeliverSend.setBusinessOrderCode(deliveryBusiness.getCode());
        mRequestDeliverSend.setBusinessCode(deliveryBusiness.getCode());
        mRequestDeliverSend.setDriverName(driver.getRealname());
        mRequestDeliverSend.setTraffickerLeaderId(deliveryBusiness.getTraffickerLeaderId());
        mRequestDeliverSend.setChangeOrder(logisticsList);

        mRequestDeliverSend.setBusinessCreatePerson(deliveryBusiness.getCreatePerson());

        // Car status is set only when it is non-null; the liquid factory id is added only when
        // that status equals the empty-vehicle index as text and the entry has a factory.
        String carStatus = deliveryVehicleLoad.getStatus();
        if(carStatus != null) {
            mRequestDeliverSend.setCarStatus(carStatus);
            if(carStatus.equals(String.valueOf(ECarStatus.EMPTY_VEHICLE.getIndex())) && logisticsList.getLiquidFactory() != null) {
                mRequestDeliverSend.setLiquidFactoryId(logisticsList.getLiquidFactory().getId());
            }

        }
        mRequestDeliverSend.setCarNumber(deliveryVehicle.getVehicleNumber());
        mRequestDeliverSend.setCarId(deliveryVehicle.getId());

        mRequestDeliverSend.setOrderCreatePerson(logisticsList.getCreatePerson());
        mRequestDeliverSend.setSendOrderCreatePerson(deliverySendDrity.getCreatePerson());

        mRequestDeliverSend.setStationLeaderId(deliveryBusiness.getStationLeaderId());
        mRequestDeliverSend.setStationName(deliveryBusiness.getStationAliasName());
        mRequestDeliverSend.setLiquidPlace(deliverySendDrity.getLiquidPlace());

        // Unlike the positional builder, the cached DeliverySend is passed without a Gson copy and
        // with its full logistics list.
        mRequestDeliverSend.setDeliverySend(deliverySendDrity);

        return mRequestDeliverSend;
    }

    /**
     * Broadcasts true under the "Delivery_Status_Change" key, so other RxBus subscribers can react
     * after each successful post.
     */
    private void sendDeliveryStatusChange() {
        RxBus.get().withKey("Delivery_Status_Change").send(true);
    }

    /**
     * Posts the driver's acceptance. The six post methods share one pattern: show the wait dialog,
     * handle the reply on the main thread, treat only code 1 as success, then broadcast and
     * refetch.
     */
    private void driverConfirm(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().driverConfirm(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                hideWaitDialog();
                // A code other than 1 only closes the dialog; unlike the detail fetch, it shows no
                // message and does not refetch.
                if (stringHttpResult.getCode() != 1) {
                    return;
                }

                sendDeliveryStatusChange();
                getSendOrderDetail();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Posts the driver's refusal, built from the chosen sub-order by clickStatus.
     */
    private void driverRefuse(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().driverRefuse(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                hideWaitDialog();
                if (stringHttpResult.getCode() != 1) {
                    return;
                }

                sendDeliveryStatusChange();
                getSendOrderDetail();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Posts the waiting-load action from the header button, using data from the first sub-order.
     */
    private void truckLoading(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().truckLoading(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                hideWaitDialog();
                if (stringHttpResult.getCode() != 1) {
                    return;
                }

                sendDeliveryStatusChange();
                getSendOrderDetail();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Posts the loading quantity that uploadQualityClick wrote into the request.
     */
    private void driverSend(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().driverSend(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                hideWaitDialog();
                if (stringHttpResult.getCode() != 1) {
                    return;
                }

                sendDeliveryStatusChange();
                getSendOrderDetail();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Posts arrival for a sub-order whose status is sending.
     */
    private void driverArrive(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().driverArrive(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                hideWaitDialog();
                if (stringHttpResult.getCode() != 1) {
                    return;
                }

                sendDeliveryStatusChange();
                getSendOrderDetail();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Posts the unloading data gathered from the upload activity's result.
     */
    private void driverUnLoading(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().driverUnLoading(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                hideWaitDialog();
                if (stringHttpResult.getCode() != 1) {
                    return;
                }

                sendDeliveryStatusChange();
                getSendOrderDetail();
            }

            @Override
            public void onError(String message) {
                hideWaitDialog();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));
    }

    /**
     * Builds the request for the sub-order at position, then posts acceptance or refusal according
     * to isAccept; a null request ends the call without a post.
     */
    @Override
    public void clickStatus(boolean isAccept, int parentPosition, int position) {
        //赋值子配送单
        RequestDeliverSend requestDeliverSend = getRequestDeliverSend(position);
        if (requestDeliverSend == null) {
            return;
        }

        String json = BaseApplication.getAppComponent().getGson().toJson(requestDeliverSend);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (body == null) {
            return;
        }

        if (isAccept) {
            driverConfirm(body);
        } else {
            driverRefuse(body);
        }
    }

    /**
     * Builds the request from the first sub-order, writes the entered quantity as the send's
     * actual loading quantity and posts it through driverSend.
     */
    @Override
    public void uploadQualityClick(String uploadQuality, int position) {
        RequestDeliverSend requestDeliverSend = getRequestDeliverSendV2();
        if (requestDeliverSend == null) {
            return;
        }
        // Set on the request's send before serialization, so the entered quantity goes out in the
        // JSON body.
        requestDeliverSend.getDeliverySend().setActualLoadingQuantity(uploadQuality);

        String json = BaseApplication.getAppComponent().getGson().toJson(requestDeliverSend);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (body == null) {
            return;
        }

        driverSend(body);
    }
}
