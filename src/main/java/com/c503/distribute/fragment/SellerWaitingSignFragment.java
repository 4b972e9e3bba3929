/*
 * Shows a paged list of delivery business orders in the waiting-sign state, and defers the first
 * load until the view exists and the fragment is visible to the user. lazyLoad is the single entry
 * point: onViewCreated and setUserVisibleHint(true) both call it, and whichever comes last starts
 * initRequest. If idFreshen() is true, the list loads through the pull-to-refresh frame, and each
 * refresh also fetches order counts and broadcasts them on RxBus. If it is false, pulling is
 * disabled and the first page is requested directly. Clicking an item's detail area opens a detail
 * fragment with that item passed as a JSON string.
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

@Route(path = "/lng_distribute/fragment/SellerWaitingSignFragment")
public class SellerWaitingSignFragment extends RootListFragment<DeliveryBusinessBase> {
    /**
     * Reused for every item click and cleared before each use; it is created in initShow, so
     * clicks need initShow to have run first.
     */
    private Bundle bundle;
    /**
     * True from onViewCreated until the first load starts, so initRequest runs at most once per
     * view creation.
     */
    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated=true;
        lazyLoad();
    }

    /**
     * Both conditions must hold. For example, if the visibility hint arrives before the view
     * exists, this returns without loading, and onViewCreated later finds both true and loads.
     */
    private void lazyLoad(){
        if (isViewCreated&&getUserVisibleHint()){
            initRequest();
            isViewCreated=false;
        }
    }

    /**
     * The hint can change before the view is created, which is why this only calls lazyLoad and
     * leaves the view check to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            lazyLoad();
        }
    }

    private void initRequest() {
        // With refresh enabled, every load, including the first one, goes through the frame's
        // handler to pullToRefresh.
        if (idFreshen()){
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            // The automatic refresh is posted to the view's queue with a 30 ms delay instead of
            // being started inline.
            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        }else {
            // Without refresh, pulling is switched off and only the list request runs, so the
            // order counts are never fetched on this path.
            mPtrcframeQuery.setEnabled(false);
            requestInterfaceData();
        }
    }

    @Override
    public void pullToRefresh() {
        // Besides the base refresh, each pull reloads the per-type order counts.
        super.pullToRefresh();
        getBusinessTypeCount();
    }

    @Override
    public void initShow() {
        bundle=new Bundle();
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initAdapter() {
        // The adapter is built on mDatas, the same list that dataHandler fills.
        mAdapter=new SellerSignAndOverAdapter(mDatas);
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        // The decoration is held by its base type, so the cast is needed before the divider
        // drawable can be set.
        RecyclerView.ItemDecoration decoration=new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        ((DividerItemDecoration)decoration).setDivider(R.drawable.distribute_item_divider);
        return decoration;
    }

    @Override
    protected void requestInterfaceData() {
        getBusinessOrderList();
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        int id=view.getId();
        // Clearing first keeps entries from an earlier click out of this navigation.
        bundle.clear();
        if (id==R.id.driver_sign_over_query_detail_layout){
            // The item is stored as a Gson JSON String under "deliveryBusinessBase";
            // putSerializable accepts it because String is Serializable.
            bundle.putSerializable("deliveryBusinessBase", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerWaitingSignDetailFragment",0,true,bundle);
        }
    }

    /**
     * Requests page mPageNum of size mPageSize, filtered by the WAITING_SIGN index sent as a
     * string, and handles the result on the main thread.
     */
    private void getBusinessOrderList(){
        BaseApplication.getAppComponent().getStationManagerService()
                .getBusinessOrderList(mPageNum,mPageSize, EBusinessOrderStatus.WAITING_SIGN.getIndex()+"",false)
                .map(new ApiDataMapFunction<HttpResult<DeliveryBusinessRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<DeliveryBusinessRecords>>(new CustomDataCallback<HttpResult<DeliveryBusinessRecords>>() {
                    @Override
                    public void onNext(HttpResult<DeliveryBusinessRecords> response) {
                        // Only code 1 counts as success here. Any other code shows the server
                        // message and goes through loadError, just as a transport error does.
                        if (response.getCode() == 1){
                            dataHandler(response.getData().getRecords());
                        }else {
                            ToastUtils.showShortToast(response.getMessage());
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
                        // loadFinish runs on completion, which follows a successful delivery.
                        loadFinish();
                    }
                },getClass()));
    }

    /**
     * Fetches the order counts and publishes them for listeners elsewhere. A failure here only
     * shows a toast and never calls loadError, so the list's state is unaffected.
     */
    private void getBusinessTypeCount(){
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getOrderCount()
                .map(new ApiDataMapFunction<HttpResult<BusinessTypeCount>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<BusinessTypeCount>>(new CustomDataCallback<HttpResult<BusinessTypeCount>>() {
                    @Override
                    public void onNext(HttpResult<BusinessTypeCount> response) {
                        if (response.getCode() == 1){
                            // The counts are sent on the RxBus key "BusinessTypeCount";
                            // subscribers must use the same key.
                            RxBus.get().withKey("BusinessTypeCount").send(response.getData());
                        }else {
                            ToastUtils.showShortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                },getClass()));
    }

}
