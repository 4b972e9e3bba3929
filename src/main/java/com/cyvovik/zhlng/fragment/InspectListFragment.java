/*
 * Lists inspection records filtered by inspectStatus, and loads them lazily the first time the
 * fragment's view exists and the page is visible. onViewCreated and setUserVisibleHint both call
 * lazyLoad, so whichever of the two comes second starts initRequest. initRequest either wires
 * pull-to-refresh and starts an automatic refresh, or turns the refresh frame off and requests
 * once directly. Each page is requested with the base class's page number and size, and the
 * records are handed to dataHandler. Tapping a row opens InspectDetailFragment with that record's
 * id and the same status.
 */
package com.cyvovik.zhlng.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.cyvovik.zhlng.adapter.InspectAdapter;
import com.cyvovik.zhlng.bean.InspectRecord;
import com.cyvovik.zhlng.bean.InspectReq;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/lng_main/fragment/InspectListFragment")
public class InspectListFragment extends RootListFragment<InspectRecord>{

    @Autowired(name = "inspectStatus")
    @InspectDetailFragment.InspectStatus
    int inspectStatus;

    /**
     * Set when the view is created and cleared after the first load, so the load runs once per
     * view.
     */
    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * For example, in a pager the hint may turn true before the view exists. That call does
     * nothing because isViewCreated is still false, and onViewCreated then triggers the load.
     * Later hint changes find the flag cleared and do not reload.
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
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initRequest() {
        // With refresh on, the first load also goes through the refresh handler. The handler's
        // pullToRefresh serves both manual pulls and this automatic start.
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            //第一次刷新时自动刷新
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

    /**
     * Left empty because this list has no header views to fill.
     */
    @Override
    public void initShow() {

    }

    @Override
    protected void initAdapter() {
        mAdapter = new InspectAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getInspectRecordList();
    }


    @Override
    protected void itemClick(View view, int position) {
        // Only id and inspectStatus are passed, so the detail screen can use the id to fetch the
        // record on its finished path.
        Bundle bundle = new Bundle();
        bundle.putString("id", mDatas.get(position).getId());
        bundle.putInt("inspectStatus", inspectStatus);
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/InspectDetailFragment", 0,
                true, bundle);
    }



    /**
     * 根据状态获取巡检记录
     */
    private void getInspectRecordList() {
        Map<String, String> conditionMap = new HashMap<>();
        // The status is sent as the "result" filter, so a status of 1 becomes "1".
        conditionMap.put("result", String.valueOf(inspectStatus));

        BaseApplication.getAppComponent().getStationManagerService()
                .getInspectRecordList(mPageNum,mPageSize,conditionMap)
                .map(new ApiDataMapFunction<HttpResult<InspectReq>>(){})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<InspectReq>>() {
                            @Override
                            public void onNext(HttpResult<InspectReq> result) {
                                if (result.getCode() == 1) {
                                    // Only the records list of the response is handed on;
                                    // dataHandler in the base class places it in the list.
                                    dataHandler(result.getData().getRecords());
                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                ToastUtils.showShortToast(errorMessage);
                                // Besides the toast, loadError lets the base class reset its
                                // loading state.
                                loadError();
                            }

                            @Override
                            public void onComplete() {
                                // 加载完成
                                loadFinish();
                            }
                        },getClass()));

    }
}
