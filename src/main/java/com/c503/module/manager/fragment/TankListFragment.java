/*
 * Shows a paged list of real-time tank records for one yard, filtered by a search keyword and five
 * check boxes, and opens a monitor page for a tapped record that has not expired. The base list
 * class calls requestInterfaceData, which rebuilds a query map from the current view state and
 * asks the station manager service for page mPageNum of size mPageSize. The records go to
 * dataHandler, and failures go to loadFinish or loadError. Each check-box or search-button click
 * calls pullToRefresh, so the next request reads the filters again. yardId comes from ARouter
 * injection of the fragment's arguments.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.TankListAdapter;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.ETankStatus;
import com.c503.module.manager.bean.YardRealTime;
import com.c503.module.manager.bean.YardRealTimeRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/lng_manager/fragment/TankListFragment")
public class TankListFragment extends RootListFragment<YardRealTime> {

    /**
     * Sent as the yardIds parameter of every tank-list request, so it stays null if injection
     * never ran.
     */
    @Autowired(name = "yardId")
    String yardId;

    @BindView(R2.id.mng_icon_search_edt)
    EditText mEdtSearch;

    @BindView(R2.id.mng_tank_search_btn)
    ImageButton mBtnSerch;

    /**
     * Filter toggles read by getTankList: heavy and empty set status, online and offline set
     * boxStatus, and warning sets alarmStatus.
     */
    @BindView(R2.id.mng_tank_heavy_rb)
    CheckBox mTRGHeavy;
    @BindView(R2.id.mng_tank_empty_rb)
    CheckBox mTRGEmpty;
    @BindView(R2.id.mng_tank_online_rb)
    CheckBox mTRGOnline;
    @BindView(R2.id.mng_tank_offline_rb)
    CheckBox mTRGOffline;
    @BindView(R2.id.mng_tank_waring_rb)
    CheckBox mTRGWarning;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_tank_list;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_tank_list_title;
    }

    @Override
    protected void initAdapter() {
        // The adapter gets mDatas, the same list that itemClick indexes by position and
        // dataHandler fills.
        mAdapter = new TankListAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getTankList();
    }

    @OnClick({R2.id.mng_tank_heavy_rb, R2.id.mng_tank_empty_rb, R2.id.mng_tank_online_rb,
            R2.id.mng_tank_offline_rb, R2.id.mng_tank_waring_rb, R2.id.mng_tank_search_btn})
    public void onClick(View view) {
        // Check-box clicks recolor that box and refresh; the search button only refreshes, picking
        // up the current search text.
        int viewId = view.getId();
        if (viewId == R.id.mng_tank_heavy_rb) {
            setRBStatusCheckTextColor(mTRGHeavy);
        } else if (viewId == R.id.mng_tank_empty_rb) {
            setRBStatusCheckTextColor(mTRGEmpty);
        } else if (viewId == R.id.mng_tank_online_rb) {
            setRBStatusCheckTextColor(mTRGOnline);
        } else if (viewId == R.id.mng_tank_offline_rb) {
            setRBStatusCheckTextColor(mTRGOffline);
        } else if (viewId == R.id.mng_tank_waring_rb) {
            setRBStatusCheckTextColor(mTRGWarning);
        } else if (viewId == R.id.mng_tank_search_btn) {
            pullToRefresh();
        }
    }

    @Override
    protected void itemClick(View view, int position) {
        // position indexes mDatas directly, so it must lie within the currently loaded records.
        YardRealTime data = mDatas.get(position);
        if(data.isBoxExpired()){
            // expired boxes do not open the monitor page
            return;
        }
        // The record's carrier id and name are passed to the monitor list page as its stationId
        // and stationName, with its title bar shown.
        Bundle data1 = new Bundle();
        data1.putString("stationId", data.getCarrierId());
        data1.putString("stationName", data.getCarrierName());
        data1.putBoolean("isShowTitle", true);
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/MonitorDataListFragment", 0, true, data1);
    }

    /**
     * 设置RBStatus被选中在刷新
     *
     * @param rb
     */
    private void setRBStatusCheckTextColor(CheckBox rb) {
        // A CheckBox has already toggled when its click listener runs, so isChecked below reflects
        // the new state: blue when checked, grey when not.
        pullToRefresh();
        if (rb.isChecked()) {
            rb.setTextColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0));
        } else {
            rb.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c9c9c9));
        }
    }

    /**
     * 所有货罐,显示的搜索条件：罐ID 和罐区
     */
    private void getTankList() {
        // A fresh map on each request means a filter cleared since the last call is simply not
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("yardIds", yardId);
        // Blank or whitespace-only text adds no keyword; otherwise the trimmed text is sent, e.g.
        // " T12 " becomes "T12".
        if (!mEdtSearch.getText().toString().trim().isEmpty()) {
            map.put("keyword", mEdtSearch.getText().toString().trim());
        }
        // Both heavy and empty checked, or neither, sends no status; only one checked sends that
        // state's index, e.g. heavy alone sends ETankStatus.HEAVY's index.
        if (mTRGHeavy.isChecked() && mTRGEmpty.isChecked()) {
            TLog.d(TAG,"map status 不传");
        } else if (mTRGHeavy.isChecked()) {
            map.put("status", String.valueOf(ETankStatus.HEAVY.getIndex()));
        } else if (mTRGEmpty.isChecked()) {
            map.put("status", String.valueOf(ETankStatus.EMPTY.getIndex()));
        }

        // Same rule as status: both online and offline, or neither, omits boxStatus, and only one
        // checked sends that box status index.
        if (mTRGOnline.isChecked() && mTRGOffline.isChecked()) {
            TLog.d(TAG,"map boxStatus 不传");
        } else if (mTRGOnline.isChecked()) {
            map.put("boxStatus", String.valueOf(ELngBoxStatus.ONLINE.getIndex()));
        } else if (mTRGOffline.isChecked()) {
            map.put("boxStatus", String.valueOf(ELngBoxStatus.OFFLINE.getIndex()));
        }


        // Only a checked warning box adds alarmStatus, always with the value 0; unchecked sends
        // nothing.
        if(mTRGWarning.isChecked()){
            map.put("alarmStatus", String.valueOf(0));
        }

        // The map step runs before observeOn, so only the callbacks below, which touch views and
        // toasts, switch to the main thread.
        BaseApplication.getAppComponent().getStationManagerService().getTankList(mPageNum, mPageSize, map)
                .map(new ApiDataMapFunction<HttpResult<YardRealTimeRequest>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<YardRealTimeRequest>>(new CustomDataCallback<HttpResult<YardRealTimeRequest>>() {
                    @Override
                    public void onNext(HttpResult<YardRealTimeRequest> bean) {
                        // A code other than 1 ends the loading state and shows the server message
                        // without touching the list; code 1 hands this page's records to
                        // dataHandler.
                        if (bean.getCode() != 1) {
                            loadFinish();
                            ToastUtils.showShortToast(bean.getMessage());
                        } else {
                            dataHandler(bean.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Request or mapping failures show the message and put the list into its
                        // error state instead of finishing normally.
                        ToastUtils.showShortToast(message);
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        // Runs when the stream completes, after a successful onNext, so the
                        // loading state also ends on success.
                        loadFinish();
                    }
                }, getClass()));
    }
}
