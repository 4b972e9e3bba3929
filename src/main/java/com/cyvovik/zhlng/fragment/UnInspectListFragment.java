/*
 * Lists inspections that have not been started, and loads them lazily the first time the fragment
 * is both laid out and visible. onViewCreated and setUserVisibleHint both call lazyLoad, which
 * goes on only when isViewCreated is set and the hint is true, then clears the flag so the request
 * starts once per created view. initRequest either starts a pull-to-refresh cycle or calls
 * requestInterfaceData directly. That call runs getInspectUnEquipList, whose results go to the
 * base class's dataHandler, loadError or loadFinish.
 */
package com.cyvovik.zhlng.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.cyvovik.zhlng.adapter.UnInspectAdapter;
import com.cyvovik.zhlng.bean.UnInspect;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * 未开始列表
 */
@Route(path = "/lng_main/fragment/UnInspectListFragment")
public class UnInspectListFragment extends RootListFragment<UnInspect> {

    /**
     * Set once the view exists and cleared after a load starts, so initRequest never runs before
     * its views exist and does not run twice for the same view.
     */
    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // In a pager the hint can turn true before onViewCreated; that call returns here, and the
        // later onViewCreated call does the load.
        if (!isViewCreated || !getUserVisibleHint()) {
            return;
        }

        initRequest();
        // With the flag cleared, later visibility changes do not reload until the view is created
        // again.
        isViewCreated = false;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initRequest() {
        // When idFreshen is true, the refresh handler is installed and autoRefresh is posted to
        // the frame 30 ms later; otherwise pulling is disabled and data is requested once
        // directly.
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(final PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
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
        // Returns false so the base list fragment shows no title of its own.
        return false;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new UnInspectAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getInspectUnEquipList();
    }

    @Override
    public void initShow() {

    }

    @Override
    protected void itemClick(View view, int position) {
        Bundle mBundle = new Bundle();

        mBundle.putInt("inspectStatus", TabInspectFragment.WAITING_TYPE);
        // The item is passed as a JSON string made with the application's shared Gson, together
        // with WAITING_TYPE (2) as inspectStatus.
        mBundle.putString("unInspect", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/InspectDetailFragment", 0, true, mBundle);

    }


    /**
     * 获取待巡检列表
     */
    private void getInspectUnEquipList() {
        // Requests the page given by the inherited mPageNum and mPageSize, and delivers the
        // callbacks on the main thread because they touch views and toasts.
        BaseApplication.getAppComponent().getStationManagerService().getInspectUnEquipList(mPageNum, mPageSize)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<UnInspect>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<ArrayList<UnInspect>>>(new CustomDataCallback<HttpResult<ArrayList<UnInspect>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<UnInspect>> arrayListHttpResult) {
                        // Any result code other than 1 counts as a failure: its message is shown
                        // and the data never reaches dataHandler.
                        if (arrayListHttpResult.getCode() != 1) {
                            ToastUtils.showShortToast(arrayListHttpResult.getMessage());
                            return;
                        }
                        dataHandler(arrayListHttpResult.getData());
                    }

                    @Override
                    public void onError(String errText) {
                        ToastUtils.showShortToast(errText);
                        // After the error text is shown, loadError hands the failure to the base
                        // list fragment.
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                }, this.getClass()));

    }


}
