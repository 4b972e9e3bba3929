/*
 * Shows the driver's send orders as a paged list, fetched with getSendOrderList. Pull-to-refresh,
 * an RxBus "Delivery_Status_Change" event carrying true, and every successful action request
 * reload from page 1. Load-more appends the next page. Row buttons and the two popups lead to the
 * confirm, refuse, truck-loading, send, arrive and unload requests. The list row index
 * ("position") and the index into that row's logistics list ("subPosition") travel through the
 * popups and DriverUploadPopActivity and come back here. They are then used to build a JSON body
 * in the single shared mRequestDeliverSend. initShow must run before any callback, because it
 * creates the list, the request object, the adapter and the popups.
 */
package com.c503.distribute.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.activity.DriverUploadPopActivity;
import com.c503.distribute.adapter.DriverSendManagerMultiAdapter;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliverySend;
import com.c503.distribute.bean.DeliverySendBase;
import com.c503.distribute.bean.DeliverySendRecords;
import com.c503.distribute.bean.DeliveryVehicle;
import com.c503.distribute.bean.DeliveryVehicleLoad;
import com.c503.distribute.bean.Driver;
import com.c503.distribute.bean.ECarStatus;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.ESendOrderBtnStatus;
import com.c503.distribute.bean.LogisticsList;
import com.c503.distribute.bean.RequestDeliverSend;
import com.c503.distribute.widget.DriverAcceptOrderPop;
import com.c503.distribute.widget.DriverLoadOverOrderPop;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.michaelflisar.rxbus2.RxBusBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path. It handles clicks and load-more from the adapter, and
 * the confirm/refuse and loaded-quantity callbacks from the two driver popups.
 */
@Route(path = "/lng_distribute/fragment/DriverSendManagerFragment")
public class DriverSendManagerFragment extends RootFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, DriverSendManagerMultiAdapter.IDefinedChildClickListener, DriverAcceptOrderPop.IDriverClickListener, DriverLoadOverOrderPop.IDriverUploadClickListener {

    /**
     * One-based page index. pullToRefresh resets it to 1, pullToLoadMore raises it before
     * requesting, and loadError lowers it again. dataHandler reads it to decide between replacing
     * and appending the rows.
     */
    protected int mPageNum = 1;
    /**
     * Used both as the page size sent to the server and as the threshold in dataHandler: a page
     * shorter than this ends load-more.
     */
    protected int mPageSize = 15;
    /**
     * Attached to the adapter only when page 1 comes back empty.
     */
    protected View mEmptyView;
    /**
     * Reused for every detail navigation and cleared before each click is handled, so no extras
     * from an earlier click are sent along.
     */
    private Bundle bundle;
    /**
     * The same list instance is handed to the adapter, so rows are changed here and followed by
     * notifyDataSetChanged. Click positions index straight into it.
     */
    private List<DeliverySendBase> mDatas;
    private DriverSendManagerMultiAdapter mAdapter;
    private CallPhonePop mCallPhonePop;
    private DriverAcceptOrderPop mDriverAcceptOrderPop;
    private DriverLoadOverOrderPop mDriverLoadOverOrderPop;
    /**
     * One object shared by every request: both builders overwrite fields on it and return it. A
     * field that only one builder or caller sets (liquid factory id, accessory URL) stays on it
     * for later requests.
     */
    private RequestDeliverSend mRequestDeliverSend;

    /**
     * Passed with the ARouter navigation to DriverUploadPopActivity and matched again in
     * onActivityResult.
     */
    public final static int DRIVER_SEND_MANAGE_FRAGMENT_REQUEST_CODE = 1;

    /**
     * Bound by ButterKnife; initShow uses it, so binding must be done by then.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R2.id.ptrcframe_query)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_list;
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_send_manager_title;
    }

    /**
     * Creates the shared list, bundle and request object before initShow builds the adapter over
     * mDatas.
     */
    private void initData() {
        mDatas = new ArrayList<>();
        bundle = new Bundle();
        mRequestDeliverSend = new RequestDeliverSend();
        // The subscription is bound to this fragment through withBound. Another screen can post
        // true under this key to make the list reload from page 1.
        RxBusBuilder.create(Boolean.class).withBound(this)
                .withKey("Delivery_Status_Change")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A false event is ignored.
                        if (aBoolean) {
                            pullToRefresh();
                        }
                    }
                });
    }

    @Override
    public void initShow() {
        // Order matters: initData must create mDatas before the adapter is built over it, and the
        // popups must exist before any click can reach them.
        super.initShow();
        initData();
        // Built with an empty number. Each phone click sets the real number just before showing
        // it.
        mCallPhonePop = new CallPhonePop(getContext(), "");
        mCallPhonePop.setPopupWindowFullScreen(true);
        mCallPhonePop.setNeedPopupFade(true);

        // Built with no row and zeroed positions. definedChildClick sets the row, position and
        // subPosition before each show, and the popup reports back through clickStatus.
        mDriverAcceptOrderPop = new DriverAcceptOrderPop(getContext(), null, 0, 0);
        mDriverAcceptOrderPop.setiDriverClickListener(this);
        mDriverAcceptOrderPop.setPopupWindowFullScreen(true);

        // Position -1 until onItemChildClick sets the row index. The loaded quantity comes back
        // through uploadQualityClick.
        mDriverLoadOverOrderPop = new DriverLoadOverOrderPop(getContext(), -1);
        mDriverLoadOverOrderPop.setiDriverUploadClickListener(this);
        mDriverLoadOverOrderPop.setPopupWindowFullScreen(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(getDecoration());

        // The adapter is given mDatas itself, so changes made to that list in dataHandler show
        // after notifyDataSetChanged.
        mAdapter = new DriverSendManagerMultiAdapter(mDatas);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setiDefinedChildClickListener(this);

        mRecyclerView.setAdapter(mAdapter);

        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // setEmptyView attaches it later.
        mEmptyView = LayoutInflater.from(getContext()).inflate(com.c503.module.common.R.layout.common_empty_view_rcl, (ViewGroup) mRecyclerView.getParent(), false);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A pull on the header always reloads from page 1.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pullToRefresh();
            }

        });
        // Posted with a short delay rather than called at once, so the layout is attached first.
        // The auto refresh starts the first load through the handler above.
        mPtrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrClassicFrameLayout.autoRefresh(false);
            }
        }, 30);
    }

    /**
     * Protected so a subclass can supply another divider.
     */
    protected RecyclerView.ItemDecoration getDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        dividerItemDecoration.setDivider(R.drawable.distribute_item_divider);
        return dividerItemDecoration;
    }

    /**
     * Handles the buttons of the send-order row: detail, liquid-factory phone, and the
     * order-taking button. The order-taking button's action depends on the send order's status.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Rows without a send order react to no button.
        DeliverySend mDeliverySend = mDatas.get(position).getDeliverySend();
        if (mDeliverySend == null) {
            return;
        }
        // The waiting-for-loading status; it is compared only in the order-taking branch.
        ESendOrderBtnStatus status = ESendOrderBtnStatus.BTN_SEND_WAITING_LOAD;
        // Cleared first because the bundle field is reused across clicks.
        bundle.clear();
        if (viewId == R.id.distribute_query_detail_layout) {
            TLog.d(TAG, "查看详情");
            // The detail fragment receives only the send order id and is opened through
            // SimpleBackActivity.
            bundle.putString("sendId", mDatas.get(position).getDeliverySend().getId());
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/DriverSendDetailFragment", 0, true, bundle);
        } else if (viewId == R.id.distribute_oder_driver_liquid_phone_tv || viewId == R.id.distribute_oder_driver_liquid_phone_img) {
            TLog.d(TAG, "拨打液厂电话");
            if (mDatas.get(position).getDeliverySend() == null) {
                return;
            }
            // The factory phone is always taken from the first logistics entry. With no entries,
            // nothing is shown.
            if (mDeliverySend.getLogisticsList() == null || mDeliverySend.getLogisticsList().size() <= 0) {
                return;
            }
            LogisticsList mLogisticsList = mDeliverySend.getLogisticsList().get(0);
            boolean isLogisticsList = mLogisticsList != null;
            boolean isFactory = mLogisticsList.getLiquidFactory() != null;
            if (isLogisticsList && isFactory) {
                // Without a user record on the factory there is no phone to dial, so no popup
                // opens.
                if (mLogisticsList.getLiquidFactory().getUpmsUser() == null) {
                    return;
                }
                mCallPhonePop.setmPhone(mLogisticsList.getLiquidFactory().getUpmsUser().getPhone());
                mCallPhonePop.showPopupWindow();
            }
        } else if (viewId == R.id.distribute_sure_order_taking_btn) {
            int mType = -1;
            try {
                // The status arrives as a string. A non-numeric value is logged, and mType keeps
                // -1.
                mType = Integer.parseInt(mDeliverySend.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // In the waiting-for-loading state, the truck-loading request is sent at once, built
            // from the first logistics entry by getRequestDeliverSendV2. No confirmation popup is
            // shown.
            if (mType == status.getIndex()) {
                //装车
                RequestBody body;
                RequestDeliverSend mRequestDeliverSend = getRequestDeliverSendV2(position);
                if (mRequestDeliverSend == null) {
                    return;
                }
                String jsonStr = BaseApplication.getAppComponent().getGson().toJson(mRequestDeliverSend);
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                if (body == null) {
                    return;
                }
                truckLoading(body);
            }
            // In the truck-loading state, the load-over popup is shown for this row instead. The
            // quantity it collects returns through uploadQualityClick and is sent with driverSend.
            if (mType == ESendOrderBtnStatus.BTN_SEND_TRUCK_LOADING.getIndex()) {
                //装车完成
                mDriverLoadOverOrderPop.setPosition(position);
                mDriverLoadOverOrderPop.showPopupWindow();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Triggered by the adapter's load-more footer; it fetches the next page.
        pullToLoadMore();
    }

    /**
     * Requests page mPageNum of size mPageSize. Success goes to dataHandler, and a failure toasts
     * and calls loadError. onComplete only closes the pull header, which dataHandler also does on
     * success.
     */
    private void getSendOrderList() {
        BaseApplication.getAppComponent().
                getStationManagerService()
                .getSendOrderList(mPageNum, mPageSize)
                .map(new ApiDataMapFunction<HttpResult<DeliverySendRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<DeliverySendRecords>>() {
                    @Override
                    public void onNext(HttpResult<DeliverySendRecords> httpResult) {
                        // Any result code other than 1 is a failure: the server message is toasted
                        // and the page number rolled back.
                        if (httpResult.getCode() != 1) {
                            ToastUtils.showShortToast(httpResult.getMessage());
                            loadError();
                            return;
                        }
                        // The records of the page are handed on as list rows.
                        dataHandler(httpResult.getData().getRecords());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                }, getClass()));
    }

    /**
     * 下拉刷新
     */
    private void pullToRefresh() {
        // Resetting to 1 makes dataHandler clear the list before adding the result.
        mPageNum = 1;
        getSendOrderList();
    }

    /**
     * 上拉 加载
     */
    private void pullToLoadMore() {
        // Raised before the request. If it fails, loadError takes the step back.
        mPageNum += 1;
        getSendOrderList();
    }

    /**
     * 数据处理
     *
     * @param newDatas
     */
    protected void dataHandler(List<DeliverySendBase> newDatas) {
        // Page 1 replaces the list and shows the empty view when nothing comes back. Any other
        // page appends. For example, a first page of 0 records shows the empty view and a toast,
        // clears the list, then ends load-more because 0 < 15.
        if (mPageNum == 1) {
            if (newDatas.size() == 0) {
                mAdapter.setEmptyView(mEmptyView);
                ToastUtils.showShortToast(getString(R.string.common_no_data_rcl));
            }
            mDatas.clear();
        }

        List<DeliverySendBase> mDeliverySendBaseList = new ArrayList<>();

        for (DeliverySendBase mDeliverySendBase : newDatas) {
            // Every record gets the same multi type, CAR_SEND_TYPE_RELATION, before it is added to
            // the list.
            mDeliverySendBase.setMultiType(DriverSendManagerMultiAdapter.CAR_SEND_TYPE_RELATION);
            mDeliverySendBaseList.add(mDeliverySendBase);
        }
        mDatas.addAll(mDeliverySendBaseList);

        mAdapter.notifyDataSetChanged();
        // A full page (15 of 15) leaves load-more open for the next page. A short one, say 7,
        // marks the end, so the footer stops requesting.
        if (mDeliverySendBaseList.size() < mPageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mPtrClassicFrameLayout.refreshComplete();
    }


    /**
     * Closes only the pull header, and the load-more footer keeps its state.
     */
    public void loadFinish() {
        mPtrClassicFrameLayout.refreshComplete();
    }

    /**
     * Also marks the load-more footer as failed, so it stops waiting for the request, and steps a
     * load-more page number back so that the next load-more asks for the same page.
     */
    public void loadError() {
        // Page 1 is never lowered, so a failed refresh retries page 1.
        if (mPageNum > 1) {
            mPageNum -= 1;
        }
        mPtrClassicFrameLayout.refreshComplete();
        mAdapter.loadMoreFail();
    }

    /**
     * Handles buttons inside a row's nested logistics entries. Here position picks the row and
     * subPosition picks the entry in that row's logistics list.
     */
    @Override
    public void definedChildClick(View view, int position, int subPosition) {
        int viewId = view.getId();
        // The phone popup dials the station leader of the delivery business on the chosen entry.
        if (viewId == R.id.distribute_relation_phone_number_tv || viewId == R.id.distribute_relation_call_phone_img) {
            if (mDatas.get(position).getDeliverySend() == null) {
                return;
            }
            DeliverySend mDeliverySend = mDatas.get(position).getDeliverySend();
            if (mDeliverySend.getLogisticsList() == null || mDeliverySend.getLogisticsList().size() <= 0) {
                return;
            }

            // Entries are chosen by subPosition, unlike the factory phone in onItemChildClick,
            // which always uses entry 0.
            LogisticsList mLogisticsList = mDeliverySend.getLogisticsList().get(subPosition);

            boolean isLogisticsList = mLogisticsList != null;
            boolean isDeliveryBusiness = mLogisticsList.getDeliveryBusiness() != null;

            if (isLogisticsList && isDeliveryBusiness) {
                mCallPhonePop.setmPhone(mLogisticsList.getDeliveryBusiness().getStationLeaderPhone());
                mCallPhonePop.showPopupWindow();

            }
        } else if (viewId == R.id.distribute_relation_sure_unloading_btn) {
            // The unloading button's action depends on this entry's own status, not on the send
            // order's status.
            LogisticsList mLogisticsList = mDatas.get(position).getDeliverySend().getLogisticsList().get(subPosition);
            int mType = -1;
            try {
                mType = Integer.parseInt(mLogisticsList.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A not-yet-confirmed entry opens the accept popup, which answers through clickStatus
            // with the same position and subPosition.
            if (mType == ELogisticsOrderStatus.LOGISTICS_UN_CONFIRM.getIndex()) {
                //待确认
                mDriverAcceptOrderPop.setmDeliverySendBase(mDatas.get(position));
                mDriverAcceptOrderPop.setPosition(position);
                mDriverAcceptOrderPop.setSubPosition(subPosition);
                mDriverAcceptOrderPop.showPopupWindow();
            } else if (mType == ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getIndex() || mType == ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getIndex()) {
                //待装车 装车中 不处理
            } else if (mType == ELogisticsOrderStatus.LOGISTICS_SENDING.getIndex()) {
                //运输中 司机到达
                RequestBody body;

                // An entry in transport is reported as arrived right away, with a body built for
                // this row and entry.
                RequestDeliverSend mRequestDeliverSend = getRequestDeliverSend(position, subPosition);
                if (mRequestDeliverSend == null) {
                    return;
                }

                String jsonStr = BaseApplication.getAppComponent().getGson().toJson(mRequestDeliverSend);
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                if (body == null) {
                    return;
                }
                driverArrive(body);
            } else if (mType == ELogisticsOrderStatus.LOGISTICS_ALREADY_SEND.getIndex()) {
                // An entry already sent opens the upload screen for a result, carrying position
                // and subPosition. onActivityResult reads both back from the result intent and
                // drops the result if either is missing.
                ARouter.getInstance()
                        .build("/lng_distribute/activity/DriverUploadPopActivity")
                        .withInt("position", position)
                        .withInt("subPosition", subPosition)
                        .navigation(getActivity(), DRIVER_SEND_MANAGE_FRAGMENT_REQUEST_CODE);
            }
        }
    }

    /**
     * 司机确认
     */
    private void driverConfirm(RequestBody body) {
        // Sent when the accept popup reports a confirm. As in every action request here, the wait
        // dialog is hidden in all outcomes. Only code 1 reloads the list from page 1, and other
        // codes end silently without a toast.
        showWaitDialog();
        BaseApplication.getAppComponent().
                getStationManagerService()
                .driverConfirm(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        hideWaitDialog();
                        // A failure code hides the dialog without a message and leaves the list as
                        // it was.
                        if (httpResult.getCode() != 1) {
                            return;
                        }
                        pullToRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * 司机拒绝
     */
    private void driverRefuse(RequestBody body) {
        // Sent when the accept popup reports a refusal. The body is the same one clickStatus
        // builds for confirm.
        showWaitDialog();
        BaseApplication.getAppComponent().
                getStationManagerService()
                .driverRefuse(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        hideWaitDialog();
                        if (httpResult.getCode() != 1) {
                            return;
                        }
                        pullToRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * 司机装车
     * 装车
     *
     * @param body
     */
    private void truckLoading(RequestBody body) {
        // Sent straight from the order-taking button while the send order is waiting for loading.
        showWaitDialog();
        BaseApplication.getAppComponent().
                getStationManagerService()
                .truckLoading(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        hideWaitDialog();
                        if (httpResult.getCode() != 1) {
                            return;
                        }
                        pullToRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * 装车完成
     *
     * @param body
     */
    private void driverSend(RequestBody body) {
        // Sent when the load-over popup returns the actual loaded quantity.
        showWaitDialog();
        BaseApplication.getAppComponent().
                getStationManagerService()
                .driverSend(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        hideWaitDialog();
                        if (httpResult.getCode() != 1) {
                            return;
                        }
                        pullToRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }


    /**
     * 司机到达
     *
     * @param body
     */
    private void driverArrive(RequestBody body) {
        // Sent when an entry in transport is marked arrived.
        showWaitDialog();
        BaseApplication.getAppComponent().
                getStationManagerService()
                .driverArrive(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        hideWaitDialog();
                        if (httpResult.getCode() != 1) {
                            return;
                        }
                        pullToRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * 司机卸车
     *
     * @param body
     */
    private void driverUnLoading(RequestBody body) {
        // Sent from onActivityResult with the arrival quantity, time, remark and picture path from
        // the upload screen.
        showWaitDialog();
        BaseApplication.getAppComponent().
                getStationManagerService()
                .driverUnLoading(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        hideWaitDialog();
                        if (httpResult.getCode() != 1) {
                            return;
                        }
                        pullToRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * isSure true confirms the entry and false refuses it. Both send the same request built for
     * position and subPosition.
     */
    @Override
    public void clickStatus(boolean isSure, int position, int subPosition) {
        RequestBody body;

        // Confirm and refuse use the same body, built for the row and entry the popup was given.
        // If the row or entry is gone or incomplete, nothing is sent.
        RequestDeliverSend mRequestDeliverSend = getRequestDeliverSend(position, subPosition);
        if (mRequestDeliverSend == null) {
            return;
        }

        // Serialised with the app's shared Gson and posted as UTF-8 JSON.
        String jsonStr = BaseApplication.getAppComponent().getGson().toJson(mRequestDeliverSend);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        if (body == null) {
            return;
        }
        if (isSure) {
            driverConfirm(body);
        } else {
            driverRefuse(body);
        }
    }

    @Override
    public void uploadQualityClick(String quality, int position) {

        RequestBody body;

        // Built from the first logistics entry of the row and the row's own send order, as for
        // truck loading.
        RequestDeliverSend mRequestDeliverSend = getRequestDeliverSendV2(position);
        if (mRequestDeliverSend == null) {
            return;
        }
        // The loaded quantity goes onto the send order inside the request, not onto a logistics
        // entry.
        mRequestDeliverSend.getDeliverySend().setActualLoadingQuantity(quality);
        String jsonStr = BaseApplication.getAppComponent().getGson().toJson(mRequestDeliverSend);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        if (body == null) {
            return;
        }
        driverSend(body);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent carries no positions, so it is dropped.
        if (data == null) {
            return;
        }

        // Only the upload screen's result code, under this fragment's request code, leads to an
        // unload request.
        if (resultCode == DriverUploadPopActivity.DRIVER_UPLOAD_ACTIVITY_RESULT) {
            switch (requestCode) {
                case DRIVER_SEND_MANAGE_FRAGMENT_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    int position = data.getIntExtra("position", -1);
                    int subPosition = data.getIntExtra("subPosition", -1);
                    String mPicturePath = data.getStringExtra("picturePath");
                    String uploadQuality = data.getStringExtra("uploadQuality");
                    String uploadTime = data.getStringExtra("uploadTime");
                    String driverRemake = data.getStringExtra("driverRemark");
                    // The -1 defaults mean the extras were missing, so no request is built.
                    if (position < 0 || subPosition < 0) {
                        return;
                    }
                    TLog.d(TAG, mPicturePath);
                    TLog.d(TAG, uploadQuality);
                    RequestBody body;

                    // The entry picked by subPosition becomes the change order, and the arrival
                    // fields are written onto it.
                    RequestDeliverSend mRequestDeliverSend = getRequestDeliverSend(position, subPosition);
                    if (mRequestDeliverSend == null) {
                        return;
                    }
                    mRequestDeliverSend.getChangeOrder().setActualArriveQuantity(uploadQuality);
                    mRequestDeliverSend.getChangeOrder().setActualArriveTime(uploadTime);

                    mRequestDeliverSend.getChangeOrder().setDriverRemark(driverRemake);//司机备注
                    // Only this path sets the accessory URL. Because the request object is shared,
                    // the value remains on it afterwards.
                    mRequestDeliverSend.setAccessoryUrl(mPicturePath);
                    String jsonStr = BaseApplication.getAppComponent().getGson().toJson(mRequestDeliverSend);
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                    if (body == null) {
                        return;
                    }
                    driverUnLoading(body);
                    break;
            }
        }
    }

    /**
     * Builds the body for one logistics entry. It returns null if the row, send order, entry,
     * business, driver, vehicle or vehicle load is missing, and callers then send nothing. The
     * result is the shared mRequestDeliverSend, overwritten field by field.
     */
    private RequestDeliverSend getRequestDeliverSend(int position, int subPosition) {
        List<LogisticsList> mAllLogisticsList = new ArrayList<>();
        if (mDatas == null || mDatas.size() <= 0) {
            return null;
        }
        // Only the upper bound of position is checked here.
        if (position > mDatas.size() - 1) {
            TLog.d(TAG, "uploadQualityClick 数组越界");
            return null;
        }
        DeliverySendBase mDeliverySendBase = mDatas.get(position);
        if (mDeliverySendBase == null) {
            return null;
        }

        DeliverySend mDeliverySend = mDeliverySendBase.getDeliverySend();
        if (mDeliverySend == null) {
            return null;
        }
        if (mDeliverySend.getLogisticsList() == null || mDeliverySend.getLogisticsList().size() <= 0) {
            return null;
        }

        // Copied into a local list so that subPosition can be checked against its size before get.
        mAllLogisticsList.addAll(mDeliverySend.getLogisticsList());
        if (mAllLogisticsList.size() <= 0 || subPosition > mAllLogisticsList.size() - 1) {
            TLog.d(TAG, "uploadQualityClick 数组越界");
            return null;
        }

        LogisticsList mLogisticsList = mAllLogisticsList.get(subPosition);//物流单

        DeliveryBusiness mDeliveryBusiness = mLogisticsList.getDeliveryBusiness();
        if (mDeliveryBusiness == null) {
            return null;
        }

        Driver mDriver = mLogisticsList.getDriver();//司机
        if (mDriver == null) {
            return null;
        }
        DeliveryVehicle mDeliveryVehicle = mLogisticsList.getDeliveryVehicle();
        if (mDeliveryVehicle == null) {
            return null;
        }

        DeliveryVehicleLoad mDeliveryVehicleLoad = mDeliveryVehicle.getDeliveryVehicleLoad();
        if (mDeliveryVehicleLoad == null) {
            return null;
        }
        //业务单号
        mRequestDeliverSend.setBusinessOrderCode(mDeliveryBusiness.getCode());
        // The business code is written into both code fields.
        mRequestDeliverSend.setBusinessCode(mDeliveryBusiness.getCode());//业务单号
        mRequestDeliverSend.setDriverName(mDriver.getRealname());//司机名字

        //业务人员id
        mRequestDeliverSend.setTraffickerLeaderId(mDeliveryBusiness.getTraffickerLeaderId());
        //物流单
        mRequestDeliverSend.setChangeOrder(mLogisticsList);
        //当前车状态
        mRequestDeliverSend.setCarStatus(mDeliveryVehicleLoad.getStatus());//车的状态

        //业务创建人
        mRequestDeliverSend.setBusinessCreatePerson(mDeliveryBusiness.getCreatePerson());
        //车牌号
        mRequestDeliverSend.setCarNumber(mDeliveryVehicle.getVehicleNumber());
        //车Id
        mRequestDeliverSend.setCarId(mDeliveryVehicle.getId());

        //物流单创建人
        mRequestDeliverSend.setOrderCreatePerson(mLogisticsList.getCreatePerson());
        //装车单的创建人
        mRequestDeliverSend.setSendOrderCreatePerson(mDeliverySend.getCreatePerson());
        //站点负责人id
        mRequestDeliverSend.setStationLeaderId(mDeliveryBusiness.getStationLeaderId());
        //站点Name
        mRequestDeliverSend.setStationName(mDeliveryBusiness.getStationAliasName());
        //液厂地点
        mRequestDeliverSend.setLiquidPlace(mDeliverySend.getLiquidPlace());

        //排除当前物流单
        List<LogisticsList> otherLogisticsLists = new ArrayList<>();
        // The send order sent along lists every entry except the chosen one, matched by id. For
        // example, entries A, B, C with subPosition 1 give change order B and a send order listing
        // A and C.
        for (LogisticsList otherLogistics : mDatas.get(position).getDeliverySend().getLogisticsList()) {
            if (!otherLogistics.getId().equals(mLogisticsList.getId())) {
                otherLogisticsLists.add(otherLogistics);
            }
        }

        //复制装车单，只保留其余物流单
        String sendJson = BaseApplication.getAppComponent().getGson().toJson(mDeliverySend);
        // A Gson round trip produces a new object, so replacing its logistics list leaves the row
        // in mDatas untouched.
        DeliverySend sendCopy = BaseApplication.getAppComponent().getGson().fromJson(sendJson, DeliverySend.class);
        sendCopy.setLogisticsList(otherLogisticsLists);

        mRequestDeliverSend.setDeliverySend(sendCopy);
        return mRequestDeliverSend;
    }

    /**
     * 这个主要是装车用的
     *
     * @param position
     * @return
     */
    private RequestDeliverSend getRequestDeliverSendV2(int position) {
        // Builds the loading-stage body without subPosition: the first logistics entry is always
        // the change order. The failure cases return null as in getRequestDeliverSend.
        List<LogisticsList> mAllLogisticsList = new ArrayList<>();
        if (mDatas == null || mDatas.size() <= 0) {
            return null;
        }
        if (position > mDatas.size() - 1) {
            TLog.d(TAG, "uploadQualityClick 数组越界");
            return null;
        }
        DeliverySendBase mDeliverySendBase = mDatas.get(position);
        if (mDeliverySendBase == null) {
            return null;
        }

        DeliverySend mDeliverySend = mDeliverySendBase.getDeliverySend();
        if (mDeliverySend == null) {
            return null;
        }
        if (mDeliverySend.getLogisticsList() == null || mDeliverySend.getLogisticsList().size() <= 0) {
            return null;
        }

        mAllLogisticsList.addAll(mDeliverySend.getLogisticsList());
        if (mAllLogisticsList.size() <= 0) {
            return null;
        }

        // Entry 0 supplies business, driver and vehicle; the other entries are not read.
        LogisticsList mLogisticsList = mAllLogisticsList.get(0);//物流单
        DeliveryBusiness mDeliveryBusiness = mLogisticsList.getDeliveryBusiness();
        if (mDeliveryBusiness == null) {
            return null;
        }

        Driver mDriver = mLogisticsList.getDriver();//司机
        if (mDriver == null) {
            return null;
        }
        DeliveryVehicle mDeliveryVehicle = mLogisticsList.getDeliveryVehicle();
        if (mDeliveryVehicle == null) {
            return null;
        }

        DeliveryVehicleLoad mDeliveryVehicleLoad = mDeliveryVehicle.getDeliveryVehicleLoad();
        if (mDeliveryVehicleLoad == null) {
            return null;
        }
        //业务单号
        mRequestDeliverSend.setBusinessOrderCode(mDeliveryBusiness.getCode());
        mRequestDeliverSend.setBusinessCode(mDeliveryBusiness.getCode());//业务单号
        mRequestDeliverSend.setDriverName(mDriver.getRealname());//司机名字
        //业务人员id
        mRequestDeliverSend.setTraffickerLeaderId(mDeliveryBusiness.getTraffickerLeaderId());
        //物流单
        mRequestDeliverSend.setChangeOrder(mLogisticsList);
        //业务创建人
        mRequestDeliverSend.setBusinessCreatePerson(mDeliveryBusiness.getCreatePerson());
        //当前车状态，空车时带上液厂id
        String mCarStatus = mDeliveryVehicleLoad.getStatus();
        // A null vehicle status leaves the car status and liquid factory id from the previous
        // request on the shared object.
        if (mCarStatus != null) {
            mRequestDeliverSend.setCarStatus(mCarStatus);
            // Only an empty vehicle whose entry has a liquid factory sends that factory's id; any
            // other status sends an empty id.
            if (mCarStatus.equals(String.valueOf(ECarStatus.EMPTY_VEHICLE.getIndex())) && mLogisticsList.getLiquidFactory() != null) {
                mRequestDeliverSend.setLiquidFactoryId(mLogisticsList.getLiquidFactory().getId());
            } else {
                mRequestDeliverSend.setLiquidFactoryId("");
            }
        }
        //车牌号
        mRequestDeliverSend.setCarNumber(mDeliveryVehicle.getVehicleNumber());
        //车Id
        mRequestDeliverSend.setCarId(mDeliveryVehicle.getId());
        //物流单创建人
        mRequestDeliverSend.setOrderCreatePerson(mLogisticsList.getCreatePerson());
        //装车单的创建人
        mRequestDeliverSend.setSendOrderCreatePerson(mDeliverySend.getCreatePerson());
        //站点负责人id
        mRequestDeliverSend.setStationLeaderId(mDeliveryBusiness.getStationLeaderId());
        //站点Name
        mRequestDeliverSend.setStationName(mDeliveryBusiness.getStationAliasName());
        //液厂地点
        mRequestDeliverSend.setLiquidPlace(mDeliverySend.getLiquidPlace());

        // Unlike getRequestDeliverSend, the row's own send order is attached as it is, with all of
        // its logistics entries.
        mRequestDeliverSend.setDeliverySend(mDeliverySend);
        return mRequestDeliverSend;
    }
}
