/*
 * Shows a paged list of business orders in the already-over status and opens a detail screen for a
 * tapped row. Loading is lazy: onViewCreated and setUserVisibleHint both call lazyLoad, which
 * starts initRequest only once the view exists and the fragment is visible. initRequest either
 * wires pull-to-refresh and triggers an automatic refresh, or disables the refresh frame and
 * fetches directly through requestInterfaceData, which calls getBusinessOrderList. Each
 * pull-to-refresh also fetches the to-do counts and broadcasts them on the RxBus key
 * "BusinessTypeCount".
 */
package com.c503.distribute.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.distribute.adapter.SellerSignAndOverAdapter;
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

@Route(path = "/lng_distribute/fragment/SellerAlreadyOverFragment")
public class SellerAlreadyOverFragment extends RootListFragment<DeliveryBusinessBase> {
    /**
     * Navigation arguments reused across clicks: created in initShow, then cleared and refilled on
     * every row click, so itemChildrenClick depends on initShow having run first.
     */
    private Bundle bundle;
    /**
     * Set true in onViewCreated and reset to false after the first load, so lazyLoad fires at most
     * once per created view even if the visible hint toggles repeatedly.
     */
    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * 实现懒加载
     */
    private void lazyLoad() {
        // Both conditions are needed: a visible hint that arrives before the view exists does
        // nothing, and onViewCreated then performs the load if the fragment is already visible; a
        // hidden fragment waits until setUserVisibleHint(true).
        if (isViewCreated && getUserVisibleHint()) {
            initRequest();
            isViewCreated = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible can trigger a load; hiding the fragment never cancels or repeats
        // one.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }


    private void initRequest() {
        // With refresh enabled, data arrives through the pull handler, and the automatic refresh
        // is posted to run 30 ms later rather than started inline; otherwise the pull gesture is
        // turned off and the list is requested once directly.
        if (idFreshen()) {
            // 设置刷新
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            // 自动刷新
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
    public void initShow() {
        bundle = new Bundle();
    }

    @Override
    protected void initAdapter() {
        mAdapter = new SellerSignAndOverAdapter(mDatas);
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        DividerItemDecoration dividing = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        dividing.setDivider(R.drawable.distribute_item_divider);
        return dividing;
    }

    @Override
    protected void requestInterfaceData() {
        getBusinessOrderList();

    }


    @Override
    public void pullToRefresh() {
        super.pullToRefresh();
        // The count request runs after the base refresh and separately from the list request, so
        // its success or failure never changes the list state.
        getBusinessTypeCount();
    }


    @Override
    protected void itemChildrenClick(View view, int position) {
        int i = view.getId();
        // Clearing first keeps keys from an earlier click out of the next navigation.
        bundle.clear();
        if (i == R.id.driver_sign_over_query_detail_layout) {
            // The row object is passed as a Gson JSON string under "deliveryBusinessBase"; taps on
            // any other child view id are ignored.
            bundle.putSerializable("deliveryBusinessBase", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerAlreadyOverDetailFragment",
                    0, true, bundle);

        }

    }


    /**
     * 获取订单列表
     */
    private void getBusinessOrderList() {
        // Requests page mPageNum of size mPageSize, filtered by the ALREADY_OVER index sent as a
        // string; the response is unwrapped by ApiDataMapFunction and handled on the main thread.
        BaseApplication.getAppComponent().getStationManagerService()
                .getBusinessOrderList(mPageNum, mPageSize, String.valueOf(EBusinessOrderStatus.ALREADY_OVER.getIndex()), false)
                .map(new ApiDataMapFunction<HttpResult<DeliveryBusinessRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<DeliveryBusinessRecords>>() {
                    @Override
                    public void onNext(HttpResult<DeliveryBusinessRecords> result) {
                        // A code of 1 marks success and hands the page's records to dataHandler;
                        // any other code shows the server message and reports a load error, just
                        // as a transport error does in onError.
                        if (result.getCode() == 1) {
                            dataHandler(result.getData().getRecords());
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                            loadError();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.showShortToast(errorMessage);
                        loadError();

                    }

                    @Override
                    public void onComplete() {
                        // loadFinish runs on completion whatever result code onNext received.
                        loadFinish();
                    }
                }, getClass()));

    }


    //请求代办项数量
    private void getBusinessTypeCount() {
        BaseApplication.getAppComponent().getStationManagerService().getOrderCount()
                .map(new ApiDataMapFunction<HttpResult<BusinessTypeCount>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<BusinessTypeCount>>() {
                    @Override
                    public void onNext(HttpResult<BusinessTypeCount> result) {
                        if (result.getCode() == 1) {
                            BusinessTypeCount businessTypeCount = result.getData();
                            // Successful counts are published under the key "BusinessTypeCount"
                            // for whoever subscribes to it; nothing in this fragment reads them.
                            RxBus.get().withKey("BusinessTypeCount").send(businessTypeCount);
                        } else {
                            // A failed count only shows a toast; no list or refresh state is
                            // touched, and onComplete does nothing.
                            ToastUtils.showShortToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.showShortToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));

    }
}
