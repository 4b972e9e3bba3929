/*
 * Shows a paged list of delivery business records and loads it only once the fragment's view
 * exists and the fragment is visible. With idFreshen() true the first load goes through the
 * pull-to-refresh handler, which also fetches order counts. With it false, only the list is
 * requested. Each count result is broadcast on RxBus under "BusinessTypeCount". Tapping a row's
 * detail area or its confirm button passes the record to another screen as a Gson JSON string. An
 * RxBus "Order_confirm_success" true event reloads page 1 and the counts.
 */
package com.c503.distribute.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.adapter.SellerWaitingSureAdapter;
import com.c503.distribute.bean.BusinessTypeCount;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.DeliveryBusinessRecords;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.distribute.R;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 库管员 确认接单
 */
@Route(path = "/lng_distribute/fragment/SellerWaitingSureFragment")
public class SellerWaitingSureFragment extends RootListFragment<DeliveryBusinessBase> {
    private TextView mTvContactName;
    private TextView mTvContactPhone;

    /**
     * One Bundle is reused for every item click and is cleared first each time. It is created in
     * initShow, so item clicks depend on initShow having run.
     */
    private Bundle bundle;
    /**
     * Set on each onViewCreated and reset after the first load, so one view creation leads to at
     * most one initRequest.
     */
    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Both conditions are needed because setUserVisibleHint may arrive before the view exists. For
     * example, the hint true comes first: the flag is still false, so nothing happens.
     * onViewCreated then sets the flag and calls this again, and the load runs.
     */
    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint()) {
            initRequest();
            isViewCreated = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can trigger the deferred load; hiding the fragment never does.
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
            // autoRefresh is posted with a 30 ms delay instead of being run directly. The start-up
            // refresh then reaches onRefreshBegin, and through it pullToRefresh, like a manual
            // pull.
            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        } else {
            // The pull gesture is turned off and only the list is requested, so
            // getBusinessTypeCount is not called on this path.
            mPtrcframeQuery.setEnabled(false);
            requestInterfaceData();
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefresh() {
        super.pullToRefresh();
        // Every pull also re-requests the counts, so listeners on "BusinessTypeCount" stay in step
        // with the list.
        getBusinessTypeCount();
    }

    @Override
    public void initShow() {
        // The confirm-success subscription is registered here, before any load can complete.
        initRxBus();
        bundle = new Bundle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_sure_list;
    }

    @Override
    protected void initAdapter() {
        // The adapter wraps mDatas, the list that dataHandler fills from each response.
        mAdapter = new SellerWaitingSureAdapter(mDatas);
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        final DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDivider(R.drawable.distribute_item_divider);
        return decoration;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }


    @Override
    protected void requestInterfaceData() {
        // The base list logic reaches the server through this method; the page sent is whatever
        // mPageNum holds at the time of the call.
        getRequireOrderList();
    }

    @Override
    protected void itemChildrenClick(View view, final int position) {
        int id = view.getId();
        // Clearing stops a key from an earlier click from being carried into the next screen.
        bundle.clear();
        if (id == R.id.driver_sure_query_detail_layout) {//查看详情
            // The record travels as a JSON String stored with putSerializable, so the receiving
            // fragment must read a String and parse it back.
            bundle.putSerializable("deliveryBusinessBase", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerWaitingSureDetailFragment", 0, true, bundle);
        } else if (id == R.id.distribute_require_sure_btn) {//确定
            // The confirm screen gets the same JSON String under the same key as the detail
            // screen.
            ARouter.getInstance().build("/lng_distribute/activity/SellerSurePopActivity").withSerializable("deliveryBusinessBase", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position))).navigation();
        }
    }

    private void initRxBus() {
        //绑定接单成功监听
        RxBusBuilder.create(Boolean.class)
                .withKey("Order_confirm_success")
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isSuccess) throws Exception {
                        if (isSuccess) {
                            // The page is reset before reloading, so after a confirmation the list
                            // is rebuilt from the first page.
                            mPageNum = 1;
                            getRequireOrderList();
                            getBusinessTypeCount();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 执行请求接口 获取数据列表
     */
    private void getRequireOrderList() {
        TLog.d(TAG, "mPageNum= 接口请求之前" + mPageNum);
        // Requests page mPageNum of size mPageSize and observes the result on the main thread. A
        // code of 1 hands the records to dataHandler. Any other code shows the server message and
        // calls loadError, as a transport error does.
        BaseApplication.getAppComponent().getStationManagerService()
                .getRequireOrderList(mPageNum, mPageSize)
                .map(new ApiDataMapFunction<HttpResult<DeliveryBusinessRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<DeliveryBusinessRecords>>() {
                    @Override
                    public void onNext(HttpResult<DeliveryBusinessRecords> data) {
                        TLog.d(TAG, "mPageNum=" + mPageNum);
                        TLog.d(TAG, "data.getData().getRecords().size" + (data.getData() == null ? 0 : data.getData().getRecords().size()));
                        if (data.getCode() == 1) {
                            dataHandler(data.getData().getRecords());
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
                            loadError();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        // loadFinish runs when the stream completes; a request that ends in
                        // onError reaches loadError instead.
                        loadFinish();
                    }
                }, getClass()));
    }

    @SuppressWarnings("unchecked")
    private void getBusinessTypeCount() {
        // The counts are not kept here; a code of 1 only forwards the payload to RxBus
        // subscribers. Failures show a toast and leave the list state untouched.
        BaseApplication.getAppComponent().getStationManagerService()
                .getOrderCount()
                .map(new ApiDataMapFunction<HttpResult<BusinessTypeCount>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<BusinessTypeCount>>() {
                    @Override
                    public void onNext(HttpResult<BusinessTypeCount> data) {
                        if (data.getCode() == 1) {
                            RxBus.get().withKey("BusinessTypeCount").send(data.getData());
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);

                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }
}
