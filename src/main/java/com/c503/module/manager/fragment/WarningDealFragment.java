/*
 * Shows a paged, pull-to-refresh list of warning records for one station, filtered by status, a
 * date range and an optional alarm type. The first load is lazy: lazyLoad is tried from
 * onViewCreated and from setUserVisibleHint, and it runs only once the view exists and the
 * fragment is visible. requestInterfaceData fills the query maps, getWarnDealInfo adds the dates
 * and calls the warning service, and its callback replaces or appends to mDatas depending on
 * mPageNum. Two RxBus subscriptions reset to page 1 and reload when filter or handling-success
 * events arrive. Tapping an item's child view opens a WarnDealDialog for that record.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.WarnDealAdapter;
import com.c503.module.manager.bean.RxBusWarn;
import com.c503.module.manager.bean.WarnDealBean;
import com.c503.module.manager.widget.WarnDealDialog;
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
import java.util.HashMap;
import java.util.Map;

@Route(path = "/lng_manager/fragment/WarningDealFragment")
public class WarningDealFragment extends RootListFragment<WarnDealBean> {


    private String TAG="WarningDealFragment";
    /**
     * Filled from the arguments by the ARouter injector and sent as stationId with every request.
     */
    @Autowired(name = "stationId")
    String stationId;
    @Autowired(name = "stationName")
    String stationName;
    /**
     * Rebuilt on each request: integer paging and filter values go in mapInt, and the station id
     * and dates go in mapString.
     */
    private Map<String, Integer> mapInt;
    private Map<String, String> mapString;

    /**
     * Sent as the query status, and checked in the response callback: the tab-update events are
     * sent only when it is not 1.
     */
    protected int status=1;
    //查询结束日期
    protected String endTime;
    //查询开始日期
    protected String startTime;
    //结束日期
    protected java.util.Date endDate = new java.util.Date();
    //开始日期
    protected java.util.Date startDate = new java.util.Date();
    //警报类型
    protected int  alarmType=-1;
    //是否视图创建完成
    private boolean isViewCreated = false;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TLog.d("WarningDealFragment","onCreate");
        // Marks the view as ready before trying lazyLoad, because a visibility hint that arrived
        // earlier could not start the load without a view.
        isViewCreated=true;
        lazyLoad();
    }

    @Override
    public void initView() {
        super.initView();
        // The maps are created before initData, so a request started by one of its subscriptions
        // finds them in place.
        mapInt = new HashMap<>();
        mapString = new HashMap<>();
        initData();
    }

    @Override
    public void initShow(){

    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initAdapter() {
        // Adapter type 0 here; WarningUnDealFragment passes 1.
        mAdapter = new WarnDealAdapter(0,mDatas);
    }


    private void initData(){
        // endDate is the moment the fragment was built, so the default end is that day, formatted
        // as yyyy-MM-dd like the start.
        endTime = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
        startDate= DateUtils.getDay(7);
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate);

        // A filter event replaces the alarm type and both dates, then reloads from page 1.
        // RxBusMode.Main delivers it on the main thread.
        RxBusBuilder.create(RxBusWarn.class).withBound(this).withMode(RxBusMode.Main)
                .subscribe(new Consumer<RxBusWarn>() {
                    @Override
                    public void accept(@NonNull RxBusWarn bean) throws Exception {
                        TLog.d(bean.getEndTime());
                        alarmType=bean.getAlarmType();
                        startTime=bean.getStartTime();
                        endTime=bean.getEndTime();
                        mPageNum=1;
                        requestInterfaceData();
                    }
                });

        // Only true on the WarningHandleSuccess key reloads from page 1; false is ignored.
        RxBusBuilder.create(Boolean.class).withKey(new String[]{
                "WarningHandleSuccess"}).withBound(this).withMode(RxBusMode.Main)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean refresh) throws Exception {
                        if (refresh) {
                            mPageNum = 1;
                            requestInterfaceData();
                        }
                    }
                });
    }


    @Override
    protected void requestInterfaceData() {
        // Clearing matters when the filter is removed: after alarmType goes from 3 back to -1, an
        // old alarmType=3 entry would otherwise stay in the query.
        mapInt.clear();
        mapInt.put("pageId", mPageNum);
        mapInt.put("pageSize", mPageSize);
        mapInt.put("status",status);
        if (alarmType!=-1) {
            mapInt.put("alarmType", alarmType);
        }
        mapString.clear();
        // startTime and endTime are added to this map later, in getWarnDealInfo.
        mapString.put("stationId",stationId);

        getWarnDealInfo(mapInt,mapString);
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        super.itemChildrenClick(view, position);
        // The dialog gets framentType 1 and the tapped record as a Serializable under "bean".
        WarnDealBean bean=mDatas.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("framentType", 1);
        bundle.putSerializable("bean",bean);
        WarnDealDialog myDialog=new WarnDealDialog();
        myDialog.setArguments(bundle);
        myDialog.show(getActivity().getFragmentManager(), "MyDialogment");
    }

    @Override
    public int getHeadLayoutId() {
        return R.layout.mng_warn_deal_head;
    }

    /**
     * 根据状态信息查询警报数据
     */

    protected void getWarnDealInfo(Map<String, Integer> mapInt,Map<String, String> mapString) {
        // The dates are added here, so every caller's query carries the current startTime and
        // endTime.
        mapString.put("startTime", startTime);
        mapString.put("endTime", endTime);
             BaseApplication.getAppComponent().getMonitorWarnService().getWarnList(mapInt,mapString)
                    .map(new ApiDataMapFunction<HttpResult<ArrayList<WarnDealBean>>>() {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleDataSubscriber(
                            new CustomDataCallback<HttpResult<ArrayList<WarnDealBean>>>() {
                                @Override
                                public void onNext(HttpResult<ArrayList<WarnDealBean>> tHttpResult) {
                                    // Code 1 marks success.
                                    if (tHttpResult.getCode() == 1) {
                                        // Page 1 clears the list first, so a refresh or a new
                                        // filter replaces the rows; later pages append.
                                        if (mPageNum == 1) {
                                            mDatas.clear();
                                            // An empty first page shows the empty view and, when
                                            // status is not 1, sends false on the tab-update key;
                                            // a non-empty first page sends true.
                                            if (tHttpResult.getData().size() <= 0) {
                                                mAdapter.setEmptyView(mEmptyView);
                                                if(status!=1){
                                                    RxBus.get().withKey("Update_Manager_TabMonitorWarningFragment_Tab").send(false);
                                                }
                                            }else {
                                                if(status!=1){
                                                    RxBus.get().withKey("Update_Manager_TabMonitorWarningFragment_Tab").send(true);
                                                }
                                            }
                                        }
                                        mDatas.addAll(tHttpResult.getData());
                                        mAdapter.notifyDataSetChanged();
                                        // A short page ends load-more: if mPageSize is 10, 7 rows
                                        // end it, while exactly 10 keeps it open, so the next
                                        // request may return 0 rows.
                                        if (tHttpResult.getData().size() < mPageSize) {
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mAdapter.loadMoreComplete();
                                        }
                                    } else {
                                        // A code other than 1 leaves the list as it was, shows
                                        // the server message and ends the load.
                                        ToastUtils.showShortToast(tHttpResult.getMessage());
                                        loadError();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // Transport or mapping failures end the load and show the
                                    // error text.
                                    loadError();
                                    ToastUtils.showShortToast(error);
                                }

                                @Override
                                public void onComplete() {
                                    // Stops the pull-to-refresh header once the stream completes.
                                    mPtrcframeQuery.refreshComplete();
                                }
                            }
                            , this.getClass()));
    }

    private void lazyLoad(){
        // Both the view and the visibility hint are needed. The flag is then cleared, so later
        // visibility changes do not start another first load.
        if(isViewCreated&&getUserVisibleHint()){
            initRequest();
            isViewCreated =false;
        }
    }


    private void initRequest(){
        // When idFreshen is true, pulling calls pullToRefresh, and the first load is an
        // auto-refresh posted 30 ms later. Otherwise pulling is disabled and the request runs at
        // once.
        if(idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        }else{
            mPtrcframeQuery.setEnabled(false);
            requestInterfaceData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible tries the lazy load; being hidden does nothing.
        if(isVisibleToUser){
            lazyLoad();
        }
    }



}
