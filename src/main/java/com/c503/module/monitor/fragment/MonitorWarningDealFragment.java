/*
 * Shows a paged list of warning records and loads them through getWarnList on the monitor warning
 * service. Filters arrive as an RxBusWarn event on the key "WarningSearchCondition"; each event
 * resets to page 1 and reloads. requestInterfaceData rebuilds two parameter maps from status,
 * paging and the last event, and getWarnDealInfo either replaces or appends rows depending on
 * mPageNum. The first load waits until the view exists and the fragment is visible. Tapping a
 * row's deal label opens WarnDealDialog, and the dialog can reload the list through this
 * fragment's IRefresh methods.
 */
package com.c503.module.monitor.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.monitor.R;
import com.c503.module.monitor.adapter.WarningRclAdapter;
import com.c503.module.monitor.bean.RxBusWarn;
import com.c503.module.monitor.bean.WarnDealBean;
import com.c503.module.monitor.widget.WarnDealDialog;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/lng_monitor/fragment/MonitorWarningDealFragment")
public class MonitorWarningDealFragment extends RootListFragment<WarnDealBean> implements WarnDealDialog.IRefresh {
    /**
     * Sent as the "status" parameter. When it is not 1, each first-page result also reports on
     * "Update_TabMonitorWarningFragment_Tab" whether any rows came back.
     */
    protected int status = 1;

    protected Date endDate = new Date();
    protected Date startDate = new Date();
    protected String startTime;
    protected String endTime;
    /**
     * Both maps are created in initView and are cleared and refilled on every request, so
     * requestInterfaceData must not run before initView.
     */
    protected Map<String, Integer> mapInt;
    protected Map<String, String> mapString;

    /**
     * Set true in onViewCreated and reset after the first load, so lazyLoad starts loading at most
     * once per view creation.
     */
    private boolean isViewCreated = false;

    @Override
    protected void initAdapter() {
        // The adapter shares mDatas, so later updates change that list in place and then notify
        // the adapter.
        mAdapter = new WarningRclAdapter(0, mDatas);
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TLog.d("MonitorWarningDealFragment", "onCreate");
        isViewCreated = true;
        // Covers the case where the fragment is already visible when its view is created;
        // setUserVisibleHint covers the opposite order.
        lazyLoad();//当view创建完成后，调用懒加载方法
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        decoration.setDivider(R.drawable.mnt_mnt_item_divider);
        return decoration;
    }

    @Override
    protected void requestInterfaceData() {
        // Clearing first keeps optional keys from an earlier filter, such as alarmType or
        // cityCode, from leaking into a request whose event no longer sets them.
        mapInt.clear();
        mapString.clear();
        mapInt.put("pageId", mPageNum);
        mapInt.put("pageSize", mPageSize);
        mapInt.put("status", status);
        if (mRxBusWarn != null) {
            // The event's times overwrite the fields, so they persist for later page loads.
            // stationName is put even when null; the region and type codes are put only when
            // present.
            startTime = mRxBusWarn.getStartTime();
            endTime = mRxBusWarn.getEndTime();
            mapString.put("stationName", mRxBusWarn.getStationName());
            if (mRxBusWarn.getProvinceCode() != null)
                mapString.put("provinceCode", mRxBusWarn.getProvinceCode());
            if (mRxBusWarn.getCityCode() != null)
                mapString.put("cityCode", mRxBusWarn.getCityCode());
            if (mRxBusWarn.getDistrictCode() != null)
                mapString.put("districtCode", mRxBusWarn.getDistrictCode());
            if (mRxBusWarn.getStationType() != null)
                mapString.put("stationType", mRxBusWarn.getStationType());
            // An alarm type of -1 means no alarm type was chosen, so the key is left out.
            if (-1 != mRxBusWarn.getAlarmType())
                mapInt.put("alarmType", mRxBusWarn.getAlarmType());
        }
        // These are outside the if, so before any event arrives the default range from initData is
        // still sent.
        mapString.put("startTime", startTime);
        mapString.put("endTime", endTime);
        getWarnDealInfo(mapInt, mapString);
    }

    /**
     * Reloads from the first page with the current filters.
     */
    @Override
    public void refresh() {
        // Resetting to page 1 makes onNext clear the list before it adds rows, so the list is
        // replaced rather than extended.
        mPageNum = 1;
        requestInterfaceData();
    }

    @Override
    public void dynamicsRefresh(){
        requestInterfaceData();
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        int viewId = view.getId();
        Bundle args = new Bundle();
        if (viewId == R.id.mnt_station_name_tv) {
            // A row without a stationId shows a toast instead of opening the station detail page.
            if (mDatas.get(position).getStationId()!= null) {
                args.putString("stationId", mDatas.get(position).getStationId());
                SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, args);
            } else {
                ToastUtils.showShortToast(R.string.mnt_station_none_exist);
            }
        } else if (viewId == R.id.mnt_warn_deal_tv) {
            //单次解除告警
            WarnDealBean warnDealBean = mDatas.get(position);
            // The dialog gets the clicked row as "bean" together with "framentType" 1, and this
            // fragment is registered as its IRefresh callback after show.
            args.putInt("framentType", 1);
            args.putSerializable("bean", warnDealBean);
            WarnDealDialog warnDealDialog = new WarnDealDialog();
            warnDealDialog.setArguments(args);
            warnDealDialog.show(getActivity().getFragmentManager(), "MyDialogment");
            warnDealDialog.setIrefrsh(this);
        }

    }

    protected RxBusWarn mRxBusWarn;

    /**
     * Sets the default date range: endTime is today's date in yyyy-MM-dd, and startTime comes from
     * DateUtils.getDay(7) in the same format.
     */
    protected void initData() {
        endTime = DateUtils.date2YYMMDD(DateUtils.getDayEnd());
        endTime = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
        startDate = DateUtils.getDay(7);
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
        // withBound ties the subscription to this fragment's lifecycle, and RxBusMode.Main
        // delivers events on the main thread, where requestInterfaceData and the adapter are used.
        RxBusBuilder
                .create(RxBusWarn.class)
                .withBound(this)
                .withKey("WarningSearchCondition")
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<RxBusWarn>() {
                    @Override
                    public void accept(@NonNull RxBusWarn rxBusWarn) throws Exception {
                        TLog.d(rxBusWarn.getEndTime());
                        mRxBusWarn = rxBusWarn;
                        // A new filter starts again from page 1, so the next result replaces the
                        // rows that matched the old filter.
                        mPageNum = 1;
                        requestInterfaceData();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The maps must exist before initData subscribes, because a bus event can call
        // requestInterfaceData at any time after that.
        mapInt = new HashMap<>();
        mapString = new HashMap<>();
        initData();
    }

    @Override
    public void initShow() {

    }

    /**
     * The response is unwrapped with ApiDataMapFunction and observed on the main thread, because
     * onNext changes mDatas and the adapter.
     */
    protected void getWarnDealInfo(Map<String, Integer> mapInt, Map<String, String> mapString) {
        BaseApplication.getAppComponent()
                .getMonitorWarnService()
                .getWarnList(mapInt, mapString)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<WarnDealBean>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<WarnDealBean>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<WarnDealBean>> result) {
                        // A code of 1 counts as success; any other code shows the server message
                        // and goes to loadError.
                        if (result.getCode() == 1) {
                            // On page 1 the old rows are cleared and, if nothing came back, the
                            // empty view is shown.
                            if (mPageNum == 1) {
                                mDatas.clear();
                                if (result.getData().size() <= 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                    if (status != 1) {
                                        RxBus.get().withKey("Update_TabMonitorWarningFragment_Tab").send(false);
                                    }
                                } else {
                                    if (status != 1) {
                                        RxBus.get().withKey("Update_TabMonitorWarningFragment_Tab").send(true);
                                    }
                                }
                            }
                            mDatas.addAll(result.getData());
                            mAdapter.notifyDataSetChanged();
                            // A short page marks the end of the data. For example, with a page
                            // size of 10, seven rows call loadMoreEnd, while ten rows call
                            // loadMoreComplete so the next page can be requested.
                            if (result.getData().size() < mPageSize) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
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
                        // Ends the pull-to-refresh indicator once the request stream completes.
                        mPtrcframeQuery.refreshComplete();
                    }
                }, getClass()));
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Both conditions must hold: the view exists and the fragment is visible. Otherwise this
        // returns, and whichever of onViewCreated or setUserVisibleHint comes second calls it
        // again.
        if (!isViewCreated || !getUserVisibleHint()) {
            return;
        }
        initRequest();
        // Cleared after the load so later visibility changes do not reload the list.
        isViewCreated = false;
    }
    private void initRequest() {
        // When idFreshen() is true, the first load goes through the pull-to-refresh header;
        // otherwise pulling is disabled and the data is requested directly.
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            // autoRefresh is posted with a 30 ms delay rather than called at once. The refresh it
            // starts reaches onRefreshBegin and then pullToRefresh.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }
}
