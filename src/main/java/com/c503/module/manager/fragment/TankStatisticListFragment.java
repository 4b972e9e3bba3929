/*
 * Shows one paged list of tank-truck records for a yard, filtered by day range and turnoverType,
 * and serves both the entry tab and the exit tab. Its arguments arrive through ARouter injection.
 * requestInterfaceData loads the page given by mPageNum and mPageSize, and dataHandler replaces or
 * extends mDatas with the reply. After initShow it also listens on the
 * "TankStatisticFragment_update_time" bus key, takes the parent's new range and refreshes.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.TankStatisticDetal;
import com.c503.module.common.bean.TankStatisticDetalRequest;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.adapter.TankStatisticListAdapter;
import com.c503.module.manager.bean.RxTimeBean;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 罐车统计子页面，包含入口详情和出口详情,公用
 * 详情
 * 入口详情turnoverType=1
 * 出口详情turnoverType=2
 */
@Route(path = "/lng_manager/fragment/TankStatisticListFragment")
public class TankStatisticListFragment extends RootListFragment<TankStatisticDetal>{
    @Autowired(name = "yardId")
    String yardId;
    @Autowired(name = "startTime")
    String startTime;
    @Autowired(name = "endTime")
    String endTime;
    @Autowired(name = "turnoverType")
    String turnoverType;


    @Override
    protected void initAdapter() {
        mAdapter = new TankStatisticListAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getStatisticDetailList();
    }



    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    public void initShow() {
        // super.initShow runs first. The subscription is then bound to this fragment, and its
        // callbacks run on the main thread.
        super.initShow();
        // 统计页面切换时间段后刷新列表
        RxBusBuilder.create(RxTimeBean.class).withBound(this)
                .withKey(new String[]{"TankStatisticFragment_update_time"}).withMode(RxBusMode.Main)
                .subscribe(new Consumer<RxTimeBean>() {
                    @Override
                    public void accept(@NonNull RxTimeBean rxTimeBean) throws Exception {
                        // The new range is stored before pullToRefresh, so any request it triggers
                        // uses it.
                        startTime = rxTimeBean.getStartTime();
                        endTime = rxTimeBean.getEndTime();
                        pullToRefresh();
                    }
                });
    }

    @Override
    protected void dataHandler(List<TankStatisticDetal> lists) {
        // Example: with mPageSize 10, a first page of 10 records replaces the list and leaves
        // loading more open, while a later page of 4 records is appended and ends loading.
        if (mPageNum == 1) {//本次为刷新
            if (lists.isEmpty()) {
                // An empty first page shows the empty view; the old list is still cleared below.
                mAdapter.setEmptyView(mEmptyView);
            }
            mDatas.clear();
        }

        mDatas.addAll(lists);
        mAdapter.notifyDataSetChanged();
        if (lists.size() < mPageSize) {//最后一页了，就显示结束刷新
            mAdapter.loadMoreEnd();
        }else{
            mAdapter.loadMoreComplete();
        }

    }

    private void getStatisticDetailList() {
        Map<String,String> map = new HashMap<>();
        // Same whole-day window as the parent's count request, narrowed by turnoverType.
        map.put("startTime",startTime + " 00:00:00");
        map.put("endTime",endTime + " 23:59:59");
        map.put("yardIds",yardId);
        map.put("turnoverType",turnoverType);
        BaseApplication.getAppComponent().getStationManagerService()
                .getTankStatisticDetailList(mPageNum,mPageSize,map)
                .map(new ApiDataMapFunction<HttpResult<TankStatisticDetalRequest>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<TankStatisticDetalRequest>>() {

                    @Override
                    public void onNext(HttpResult<TankStatisticDetalRequest> listHttpResult) {
                        // A code other than 1 shows the message and ends loading without touching
                        // the list. Code 1 hands the records to dataHandler.
                        if (listHttpResult.getCode() != 1) {
                            ToastUtils.showShortToast(listHttpResult.getMessage());
                            loadFinish();
                        } else {
                            dataHandler(listHttpResult.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The error state is set before the message is shown.
                        loadError();
                        ToastUtils.showShortToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                }, getClass()));
    }

}
