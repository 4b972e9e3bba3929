/*
 * Shows one station's real-time monitoring areas as a list and opens a detail screen for a tapped
 * area. The list base class calls requestInterfaceData, which fetches the station's real-time data
 * through the station manager service. The reply goes through handleData into the shared mDatas
 * list that the adapter displays. boxId is kept from the latest reply and reused on item clicks,
 * so a click only carries a box id after a load has succeeded. stationId, stationName and
 * isShowTitle come from the route arguments.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.MonitorDataRecleAdapter;
import com.c503.module.manager.bean.MonitoDataBean;
import com.c503.module.manager.bean.RealResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时监控数据列表
 */
@Route(path = "/lng_manager/fragment/MonitorDataListFragment")

public class MonitorDataListFragment extends RootListFragment<RealResultBean> {
    /**
     * Returned by isShowTitle(), so the caller decides whether the base class shows a title bar;
     * it is false when the argument is absent.
     */
    @Autowired(name = "isShowTitle")
    boolean isShowTitle;

    @BindView(R2.id.mng_station_name_tv)
    TextView mTvStationName;
    @Autowired(name = "stationId")
    String stationId;//传递过来的站点id

    @Autowired(name = "stationName")
    String stationName;//传递过来的站点名
    /**
     * Set from each reply in handleData and passed on in itemClick; it is null until the first
     * successful load.
     */
    private String boxId;//盒子id

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_monitor_data;
    }

    @Override
    protected boolean isShowTitle() {
        return isShowTitle;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_monitor_title;
    }

    @Override
    protected boolean idLoadMore() {
        return false;
    }

    @Override
    public void initShow() {
        super.initShow();
        // stationName is null when the route omitted it, and the header then shows empty text.
        mTvStationName.setText(stationName);
    }

    @Override
    protected void initAdapter() {
        // The adapter wraps mDatas itself, so handleData changes that list in place and only needs
        // notifyDataSetChanged.
        mAdapter = new MonitorDataRecleAdapter(mDatas);
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        decoration.setDivider(R.drawable.mng_mnt_item_divider);
        return decoration;
    }

    @Override
    protected void requestInterfaceData() {
        getMonitoData(stationId);
    }

    @Override
    protected void itemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("boxId", boxId);
        // areaCode and areaName come from the clicked row, while boxId is the single value shared
        // by the whole reply.
        bundle.putInt("areaCode", mDatas.get(position).getAreaCode());
        bundle.putString("areaName", mDatas.get(position).getName());
        SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/StorageDataFragment", 0, true, bundle);
    }



    private void handleData(MonitoDataBean result) {
        boxId = result.getBoxId();
        // Only the first page clears the old rows and may set the empty view; any other page
        // number appends to what is already there.
        if (mPageNum == 1) {
            mDatas.clear();
            if (result.getAreaResult().isEmpty()) {
                mAdapter.setEmptyView(mEmptyView);
            }
        }
        List<RealResultBean> resultBeans = new ArrayList<>();
        // The box status arrives once for the whole reply and is copied onto each area, so every
        // row carries it.
        for (RealResultBean realResult : result.getAreaResult()) {
            realResult.setBoxStatus(result.getBoxStatus());
            resultBeans.add(realResult);
        }
        mDatas.addAll(resultBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取实时监控数据
     *
     * @param id 站点id
     */
    private void getMonitoData(String id) {
        // Without a station id no request is made; calling refreshComplete on mPtrcframeQuery ends
        // the refresh that started this call.
        if (id == null) {
            TLog.d("id为空");
            mPtrcframeQuery.refreshComplete();
            return;
        }
        BaseApplication.getAppComponent().getStationManagerService().getRealTimeData(id)
                .map(new ApiDataMapFunction<HttpResult<MonitoDataBean>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<MonitoDataBean>>() {
                    @Override
                    public void onNext(HttpResult<MonitoDataBean> result) {
                        // Code 1 loads the data. Code 2 loads it and also shows the server
                        // message. Any other code only shows the message. With code 1 or 2 but no
                        // data, only the message is shown and the current rows stay.
                        if (result.getCode() == 1) {
                            MonitoDataBean data = result.getData();
                            if (data == null) {
                                ToastUtils.showShortToast(result.getMessage());
                                return;
                            }
                            handleData(data);
                        } else if (result.getCode() == 2) {
                            MonitoDataBean data = result.getData();
                            if (data == null) {
                                ToastUtils.showShortToast(result.getMessage());
                                return;
                            }
                            handleData(data);
                            ToastUtils.showShortToast(result.getMessage());
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the base list is told the load failed, the empty view is set
                        // on the adapter, and the error text is shown.
                        loadError();
                        mAdapter.setEmptyView(mEmptyView);
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the load in the base list once the stream completes.
                        loadFinish();
                    }
                }, getClass()));
    }

}
