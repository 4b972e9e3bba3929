/*
 * Shows a paged, pull-to-refresh list of business orders in the waiting-deal status, and opens a
 * detail screen when a row's detail area is tapped. The first load waits until the view exists and
 * the fragment is visible to the user, and then runs once. After that, each pull refresh runs the
 * base class's refresh and also fetches order counts, which are broadcast on the RxBus key
 * "BusinessTypeCount" rather than shown here. List responses go to the base class through
 * dataHandler, loadError and loadFinish.
 */
package com.c503.distribute.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.distribute.adapter.SellerWaitingDealAdapter;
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

@Route(path = "/lng_distribute/fragment/SellerWaitingDealFragment")
public class SellerWaitingDealFragment extends RootListFragment<DeliveryBusinessBase> {

    /**
     * Set once the view exists and cleared after the first load, so together with the visibility
     * hint it limits lazyLoad to a single run.
     */
    private boolean isViewCreated;
    private Bundle bundle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Whichever of onViewCreated and setUserVisibleHint(true) comes last triggers the load.
        // Calling lazyLoad from both covers either order, for example a pager page that becomes
        // visible before its view is built.
        lazyLoad();
    }

    private void lazyLoad() {
        // Does nothing while the view is missing or the page is hidden; the other callback tries
        // again later.
        if (!isViewCreated || !getUserVisibleHint()) {
            return;
        }
        initRequest();
        isViewCreated = false;  // 多次进入初始化一次
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can start the load; becoming hidden does nothing here.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initRequest() {
        // When idFreshen() returns true, pulling down calls pullToRefresh, and the first load
        // comes from an automatic refresh posted 30 ms later on the refresh frame. Otherwise
        // pulling is disabled and the list is requested directly, so this path fetches no order
        // counts.
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            // Posting the autoRefresh makes it run from the message queue after this call returns,
            // not immediately.
            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        } else {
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
        // Each refresh also requests the order counts, so listeners on the RxBus key receive fresh
        // totals.
        super.pullToRefresh();
        getBusinessTypeCount();
    }

    @Override
    public void initShow() {
        // The Bundle is made once and reused for every item click; itemChildrenClick clears it
        // first, so extras from an earlier click don't carry over.
        bundle = new Bundle();
    }

    @Override
    protected void initAdapter() {
        // The adapter is built on the base class's mDatas list, the same list that the click
        // handler indexes by position.
        mAdapter = new SellerWaitingDealAdapter(mDatas);
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        decoration.setDivider(R.drawable.distribute_item_divider);
        return decoration;
    }

    @Override
    protected void requestInterfaceData() {
        getBusinessOrderList();
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        final int viewId = view.getId();
        bundle.clear();
        if (viewId == R.id.driver_deal_query_detail_layout) {
            // The tapped record is turned into a JSON string with the app's shared Gson and stored
            // under "deliveryBusinessBase"; a String is Serializable, so putSerializable accepts
            // it.
            bundle.putSerializable("deliveryBusinessBase", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerWaitingDealDetailFragment", 0, true, bundle);
        }
    }

    /**
     * Requests page mPageNum of size mPageSize, filtered to the WAITING_DEAL status index sent as
     * a string; the callbacks run on the main thread.
     */
    private void getBusinessOrderList() {
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getBusinessOrderList(mPageNum, mPageSize, String.valueOf(EBusinessOrderStatus.WAITING_DEAL.getIndex()), false)
                .map(new ApiDataMapFunction<HttpResult<DeliveryBusinessRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<DeliveryBusinessRecords>>() {
                            @Override
                            public void onNext(HttpResult<DeliveryBusinessRecords> deliveryBusinessRecordsHttpResult) {
                                // Any code other than 1 counts as a failure: the server message is
                                // toasted and the base class is told the load failed, and the list
                                // is left as it was.
                                if (deliveryBusinessRecordsHttpResult.getCode() != 1) {
                                    ToastUtils.showShortToast(deliveryBusinessRecordsHttpResult.getMessage());
                                    loadError();
                                    return;
                                }
                                // On code 1 the page's records are passed to the base class's
                                // dataHandler.
                                dataHandler(deliveryBusinessRecordsHttpResult.getData().getRecords());
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtils.showShortToast(message);
                                loadError();
                            }

                            @Override
                            public void onComplete() {
                                loadFinish();
                            }
                        }, getClass()
                ));
    }

    /**
     * Fetches the per-type order counts. On code 1 the BusinessTypeCount data is sent on the RxBus
     * key "BusinessTypeCount" for subscribers elsewhere; otherwise the server message is toasted.
     * Completion needs no action, so onComplete is empty.
     */
    private void getBusinessTypeCount() {
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getOrderCount()
                .map(new ApiDataMapFunction<HttpResult<BusinessTypeCount>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<BusinessTypeCount>>() {
                            @Override
                            public void onNext(HttpResult<BusinessTypeCount> result) {
                                if (result.getCode() == 1) {
                                    RxBus.get().withKey("BusinessTypeCount").send(result.getData());
                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            public void onComplete() {

                            }
                        },
                        getClass())
                );
    }


}
