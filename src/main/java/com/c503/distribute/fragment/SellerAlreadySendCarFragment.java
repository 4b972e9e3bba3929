/*
 * Shows a paged list of delivery orders in the already-sent-car status and loads it lazily. Both
 * onViewCreated and setUserVisibleHint call lazyLoad, and the first request fires only once the
 * view exists and the page is visible. initRequest then either wires pull-to-refresh and triggers
 * an automatic refresh, or disables the refresh frame and requests one page directly. Each page
 * request passes the inherited mPageNum and mPageSize, and hands the returned records to
 * dataHandler; a pull-to-refresh also fetches order counts and broadcasts them on RxBus. Tapping
 * an item's detail area opens the detail fragment with that item encoded as JSON.
 */
package com.c503.distribute.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.distribute.adapter.SellerAlreadySendCarAdapter;
import com.c503.distribute.bean.BusinessTypeCount;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.DeliveryBusinessRecords;
import com.c503.distribute.bean.EBusinessOrderStatus;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.distribute.R;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_distribute/fragment/SellerAlreadySendCarFragment")
public class SellerAlreadySendCarFragment extends RootListFragment<DeliveryBusinessBase> {

    /**
     * Shared by every detail navigation: initShow creates it and itemChildrenClick clears it
     * before each use, so a tap before initShow has run would hit null.
     */
    private Bundle bundle;
    /**
     * Set in onViewCreated and reset after the first load. If setUserVisibleHint(true) arrives
     * before the view exists, nothing loads until onViewCreated runs.
     */
    private boolean isViewCreated;

    @Override
    public void initShow() {
        bundle = new Bundle();
    }

    @Override
    protected void initAdapter() {
        mAdapter = new SellerAlreadySendCarAdapter(mDatas);
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        itemDecoration.setDivider(R.drawable.distribute_item_divider);
        return itemDecoration;
    }

    @Override
    protected void requestInterfaceData() {
        getBusinessOrderList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    // Loads data once, only after the view exists and the page is visible.
    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint()) {
            initRequest();
            // Resetting the flag stops later visibility changes from reloading the list until the
            // view is created again.
            isViewCreated = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible can trigger the first load; becoming hidden does nothing here.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initRequest() {
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            // The automatic refresh is posted to the frame's message queue with a 30 ms delay
            // instead of running inline, so it starts after the current pass and then reaches
            // pullToRefresh through the handler.
            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        } else {
            // On this path the frame is disabled and only the page request runs, so
            // getBusinessTypeCount is never called.
            mPtrcframeQuery.setEnabled(false);
            requestInterfaceData();
        }
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    public void pullToRefresh() {
        super.pullToRefresh();
        // Order counts are fetched again on every refresh, alongside whatever the base refresh
        // does.
        getBusinessTypeCount();
    }


    @Override
    protected void itemChildrenClick(View view, int position) {
        int viewId = view.getId();
        bundle.clear();
        if (viewId == R.id.driver_send_car_query_detail_layout) {
            // The item is stored as a Gson JSON string, not as an object, so the detail fragment
            // must parse it back. The position indexes mDatas directly.
            bundle.putSerializable("deliveryBusinessBase", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerAlreadySendCarDetailFragment", 0, true, bundle);
        }
    }

    private void getBusinessOrderList() {
        // The status filter is the ALREADY_SEND_CAR index sent as a string, for example an index
        // of 3 is sent as "3".
        BaseApplication.getAppComponent().getStationManagerService().getBusinessOrderList(mPageNum, mPageSize, String.valueOf(EBusinessOrderStatus.ALREADY_SEND_CAR.getIndex()), false)
                .map(new ApiDataMapFunction<HttpResult<DeliveryBusinessRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<DeliveryBusinessRecords>>() {
                    @Override
                    public void onNext(HttpResult<DeliveryBusinessRecords> o) {
                        // A code of 1 counts as success. Any other code shows the server message
                        // and calls loadError, and no records reach dataHandler.
                        if (o.getCode() != 1) {
                            ToastUtils.showShortToast(o.getMessage());
                            loadError();
                            return;
                        }
                        dataHandler(o.getData().getRecords());
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtils.showShortToast(e);
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        // loadFinish runs only when the stream completes, not after errors.
                        loadFinish();
                    }
                }, this.getClass()));
    }

    private void getBusinessTypeCount() {
        BaseApplication.getAppComponent().getStationManagerService().getOrderCount()
                .map(new ApiDataMapFunction<HttpResult<BusinessTypeCount>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<BusinessTypeCount>>() {
                    @Override
                    public void onNext(HttpResult<BusinessTypeCount> o) {
                        // A failed count request only shows a toast and leaves the list state
                        // untouched.
                        if (o.getCode() != 1) {
                            ToastUtils.showShortToast(o.getMessage());
                            return;
                        }
                        // Subscribers listening on the "BusinessTypeCount" key receive the counts;
                        // this fragment sends them but does not subscribe.
                        RxBus.get().withKey("BusinessTypeCount").send(o.getData());
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtils.showShortToast(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, this.getClass()));
    }
}
