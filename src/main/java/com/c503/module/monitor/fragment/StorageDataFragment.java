/*
 * Shows the live sensor readings for one area of a box as a list and loads each sensor's history
 * chart on demand. initShow builds the adapter over mDatas and requests real-time data; a
 * successful reply refills and resets every item, then fetches today's hourly chart for the first
 * sensor. Tapping an item header expands it and loads its chart the first time, the three range
 * buttons re-request it with other ranges, and the export button opens DataListFragment.
 * startTime, endTime, timeType, radioButtonType and map are shared fields that each chart request
 * reads, so callers set them just before calling getHistoryForChart.
 */
package com.c503.module.monitor.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.adapter.MultilStrogeDataAdapter;
import com.c503.module.monitor.bean.DataListResponBean;
import com.c503.module.monitor.bean.MonitorRealTimeBean;
import com.c503.module.monitor.bean.RealDataListBean;
import com.c503.module.monitor.util.MyTimeUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/lng_monitor/fragment/StorageDataFragment")
public class StorageDataFragment extends RootFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R2.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ptrcframe_query)
    PtrClassicFrameLayout mPtrcframeQuery;
    @BindView(R2.id.tv_time)
    TextView mTvUpdateTime;
    /**
     * Filled from the fragment arguments by the router's injector; areaCode becomes 0 if the key
     * is absent.
     */
    @Autowired(name = "boxId")
    String boxId;
    @Autowired(name = "areaCode")
    int areaCode;
    @Autowired(name = "areaName")
    String areaName;
    /**
     * False until the first chart for item 0 arrives; decides whether that reply's chart type is
     * spread to all items or applied only to item 0.
     */
    private boolean isLoad = false;
    /**
     * Range of the next chart request, overwritten by every caller just before getHistoryForChart
     * runs.
     */
    private String startTime, endTime;
    private String timeType;
    /**
     * The adapter wraps mDatas itself, so the list is changed in place and the adapter notified;
     * assigning a new list object would leave the adapter showing the old one.
     */
    private BaseMultiItemQuickAdapter mAdapter;
    private List<RealDataListBean> mDatas;
    /**
     * Query map reused and cleared by every chart request.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Index of the chosen range: 0 for radio_button_day_item, 1 for radio_button_week_item, 2 for
     * radio_button_month_item. It is copied onto the item when the chart reply arrives.
     */
    private int radioButtonType;

    @Override
    protected int getLayoutId() {
        return R.layout.module_monitor_storage_data_fargment;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Hides the existing first center view rather than removing it, then adds a text view
        // showing areaName.
        if (titleModel.getCenterView(0) != null) {
            titleModel.getCenterView(0).setVisibility(View.GONE);
        }
        titleModel.creatCenterView(TextView.class).setText(areaName);
        titleModel.submit();
    }

    @Override
    public void initShow() {
        super.initShow();
        // The list must exist before the adapter is built on it, and both before the first request
        // whose reply fills them.
        mDatas = new ArrayList<>();
        mAdapter = new MultilStrogeDataAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is disabled; the refreshComplete calls in the callbacks only reset its
        // state.
        mPtrcframeQuery.setEnabled(false);
        getRealDataByArea(boxId, areaCode);
    }

    /**
     * Fetches real-time readings for the area, unwraps them through ApiDataMapFunction and handles
     * the reply on the main thread.
     */
    private void getRealDataByArea(String boxId, int areaCode) {

        BaseApplication.getAppComponent().getStationManagerService().getRealTimeDataByAreaCode(boxId, areaCode)
                .map(new ApiDataMapFunction<HttpResult<MonitorRealTimeBean>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<MonitorRealTimeBean>>(new CustomDataCallback<HttpResult<MonitorRealTimeBean>>() {
                    @Override
                    public void onNext(HttpResult<MonitorRealTimeBean> model) {
                        // Codes 1 and 2 both count as success, and 2 also shows the server
                        // message; any other code only shows the message and leaves the list as it
                        // was.
                        if (model.getCode() == 1 || model.getCode() == 2) {
                            if (model.getCode() == 2) {
                                ToastUtils.showShortToast(model.getMessage());
                            }
                            // Cleared first so the reply replaces the old rows instead of
                            // appending to them.
                            mDatas.clear();
                            // Only the first area result is used; with no readings it stops here,
                            // so no update time is set and no chart is requested.
                            if (model.getData().getAreaResult().get(0).getRealTimeDataList() == null
                                    || model.getData().getAreaResult().get(0).getRealTimeDataList().isEmpty()) {
                                return;
                            }
                            // The update time shown is the timestamp of the first reading.
                            mTvUpdateTime.setText(getResources().getString(R.string.mnt_update_time, MyTimeUtil.stampToDate(model.getData().getAreaResult().get(0).getRealTimeDataList().get(0).getTime())));
                            mDatas.addAll(model.getData().getAreaResult().get(0).getRealTimeDataList());
                            // Resets every item to not clicked, range 0 and bar type 1 until a
                            // chart reply sets its real chart type.
                            for (RealDataListBean bean : mDatas) {
                                bean.setClick(false);
                                bean.setRadioBtnId(0);
                                bean.setBarType(1);
                            }
                            mAdapter.notifyDataSetChanged();
                            // load today's hourly chart for the first sensor
                            startTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getDayBegin());
                            endTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getNow());
                            timeType = "HOUR";
                            radioButtonType = 0;
                            // Index 0 is safe here because the empty case returned above.
                            getHistoryForChart(map, 0);
                        } else {
                            ToastUtils.showShortToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShortToast(error);
                        mPtrcframeQuery.refreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        mPtrcframeQuery.refreshComplete();
                    }
                }, this.getClass()));
    }

    /**
     * Requests the history chart of the item at index p using the shared range fields. For
     * example, with areaCode 3 and an item whose sensorCode is 7 after the day button, the map
     * holds boxId, areaCode "3", sensorCode "7", the start of today, now and "HOUR".
     */
    private void getHistoryForChart(Map<String, String> map, int p) {
        // Cleared so a key from an earlier item, such as originalSensorCode, is not sent for an
        // item that lacks it.
        map.clear();
        map.put("boxId", boxId);
        map.put("areaCode", String.valueOf(areaCode));
        if(mDatas.get(p).getOriginalSensorCode()!=null){
            map.put("originalSensorCode", mDatas.get(p).getOriginalSensorCode());
        }
        map.put("sensorCode", String.valueOf(mDatas.get(p).getSensorCode()));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("timeType", timeType);
        // The wait dialog is hidden in onNext or onError; onComplete does nothing.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getChartHistoryData(map)
                .map(new ApiDataMapFunction<HttpResult<DataListResponBean>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<DataListResponBean>>(new CustomDataCallback<HttpResult<DataListResponBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResult<DataListResponBean> model) {

                        // Hides the dialog first, whatever the reply code; unlike the real-time
                        // call, only code 1 counts as success here.
                        hideWaitDialog();
                        if (model.getCode() == 1) {
                            DataListResponBean dataListResponBean = model.getData();
                            // Records which range produced this chart, reading the shared field as
                            // it stands when the reply arrives.
                            mDatas.get(p).setRadioBtnId(radioButtonType);
                            if (p == 0) {
                                // isLoad becomes true after this branch, so later replies for item
                                // 0 update only that row.
                                if (!isLoad) {
                                    // first load: apply the chart type to every item
                                    mDatas.get(p).setDataListBeen(dataListResponBean.getSingleAllResult());
                                    mDatas.get(p).setClick(true);
                                    for (RealDataListBean bean : mDatas) {
                                        // Integer.parseInt throws NumberFormatException if the
                                        // chart type is not a whole number.
                                        bean.setBarType(Integer.parseInt(dataListResponBean.getChartType()));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    isLoad = true;
                                } else {
                                    mDatas.get(p).setDataListBeen(dataListResponBean.getSingleAllResult());
                                    mDatas.get(p).setClick(true);
                                    mDatas.get(p).setBarType(Integer.parseInt(dataListResponBean.getChartType()));
                                    mAdapter.notifyItemChanged(p);
                                }
                            } else {
                                // Other items are not marked clicked here; onItemChildClick does
                                // that when the header is tapped.
                                mDatas.get(p).setDataListBeen(dataListResponBean.getSingleAllResult());
                                mDatas.get(p).setBarType(Integer.parseInt(dataListResponBean.getChartType()));
                                mAdapter.notifyItemChanged(p);
                            }

                        } else {
                            // On failure the item keeps its previous chart and range.
                            ToastUtils.showShortToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShortToast(error);
                        hideWaitDialog();
                    }

                }, this.getClass()));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.item_relative) {
            // Both views are looked up in the row's on-screen holder, which exists because that
            // row was just tapped.
            ExpandableLayout expandableLayout = (ExpandableLayout) mAdapter.getViewByPosition(mRecyclerView, position, R.id.expandable_layout_item);
            ImageView pullImage = (ImageView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.mnt_pull_img);
            if (expandableLayout.isExpanded()) {
                expandableLayout.collapse();
                pullImage.setImageResource(R.drawable.mnt_right);
            } else {
                expandableLayout.expand();
                pullImage.setImageResource(R.drawable.mnt_down);
                // The chart is requested only on the first expansion; isClick stays true
                // afterwards, so re-expanding reuses the loaded chart.
                if (!mDatas.get(position).isClick()) {
                    startTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getDayBegin());
                    endTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getNow());
                    timeType = "HOUR";
                    radioButtonType = 0;
                    getHistoryForChart(map, position);
                }
            }
            // Set on both expand and collapse, after any request has been started.
            mDatas.get(position).setClick(true);
        }
        // A separate if chain from the header check; the header id matches none of these ids, so
        // at most one branch runs.
        if (i == R.id.radio_button_day_item) {
            startTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getDayBegin());
            endTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getNow());
            timeType = "HOUR";
            radioButtonType = 0;
            getHistoryForChart(map, position);
        } else if (i == R.id.radio_button_week_item) {
            // This button loads yesterday's full day, hour by hour.
            startTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getYesterdayBegin());
            endTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getYesterdayEnd());
            timeType = "HOUR";
            radioButtonType = 1;
            getHistoryForChart(map, position);
        } else if (i == R.id.radio_button_month_item) {
            // This button loads from DateUtils.getDay(7) until now, grouped by day.
            startTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getDay(7));
            endTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getNow());
            timeType = "DAY";
            radioButtonType = 2;
            getHistoryForChart(map, position);
        } else if (i == R.id.data_excel_tv) {
            // Passes the item's identifiers to DataListFragment, which is opened through
            // SimpleBackActivity.
            Bundle bundle = new Bundle();
            bundle.putString("boxId", boxId);
            bundle.putString("sensorName", mDatas.get(position).getSensorName());
            bundle.putString("sensorType", mDatas.get(position).getSensorType());
            bundle.putInt("areaCode", areaCode);
            bundle.putInt("senseCode", mDatas.get(position).getSensorCode());
            bundle.putString("originalSensorCode", mDatas.get(position).getOriginalSensorCode());
            SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/DataListFragment", 0, true, bundle);
        }
    }

}
