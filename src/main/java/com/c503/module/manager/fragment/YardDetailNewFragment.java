/*
 * Loads one yard by id and shows its summary, then opens related pages for that yard. initView
 * passes yardId to getYardDetail, which asks the station manager service for the yard and, on the
 * main thread, stores the answer in mYard and fills the text views through showYard. mYard is the
 * state the request and the click handler share: onClick refuses every entry until mYard is
 * non-null. It then passes the yard's own id in a bundle to the chosen routed page, opened inside
 * SimpleBackActivity.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.Leader;
import com.c503.module.common.bean.Yard;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.EStationStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Yard dashboard, the yard's counterpart of StationDetailNewFragment: the yard's name and summary,
 * with entries to its info and edit, its tank list and its tank in/out statistics. The yard answer
 * names no video recorder or stream, so the dashboard has no video entry.
 */
@Route(path = "/lng_manager/fragment/YardDetailNewFragment")
public class YardDetailNewFragment extends RootFragment {

    @BindView(R2.id.mng_yard_name_tv)
    TextView mTvYardName;
    @BindView(R2.id.mng_yard_run_status_tv)
    TextView mTvYardRunStatus;
    @BindView(R2.id.mng_yard_capacity_tv)
    TextView mTvYardCapacity;
    @BindView(R2.id.mng_yard_area_tv)
    TextView mTvYardArea;
    @BindView(R2.id.mng_yard_location_tv)
    TextView mTvYardAddress;
    @BindView(R2.id.mng_station_contact_tv)
    TextView mTvYardContact;
    @BindView(R2.id.mng_yard_company_tv)
    TextView mTvCompany;

    /**
     * Filled from the "yardId" argument by YardDetailNewFragment$$ARouter$$Autowired.inject;
     * initView passes it as is to getYardDetail.
     */
    @Autowired(name = "yardId")
    String yardId;
    /**
     * Null until an answer with code 1 and non-null data arrives. A code other than 1 leaves the
     * previous value, and code 1 with null data sets it back to null.
     */
    private Yard mYard;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_yard_detail_new;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_yard_detail_title;
    }

    @Override
    protected void initView() {
        super.initView();
        // A new request is made every time initView runs; nothing here cancels an earlier one.
        getYardDetail(yardId);
    }

    @OnClick(value = {R2.id.mng_yard_detail_tv, R2.id.mng_yard_tank_list_tv, R2.id.mng_yard_tank_statistic_tv})
    public void onClick(View view) {
        // Every entry needs the yard, which arrives on its own after the screen opens.
        if (mYard == null) {
            ToastUtils.showShortToast(R.string.mng_yard_none_exist);
            return;
        }
        int id = view.getId();
        Bundle bundle = new Bundle();
        // The bundle carries the id from the server's answer, not the yardId field that was
        // requested.
        bundle.putString("yardId", mYard.getId());
        if (id == R.id.mng_yard_detail_tv) {//储配站信息
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/YardDetailFragment", 0, true, bundle);
        } else if (id == R.id.mng_yard_tank_list_tv) {//罐箱列表
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TankListFragment", 0, true, bundle);
        } else if (id == R.id.mng_yard_tank_statistic_tv) {//进出统计
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TankStatisticFragment", 0, true, bundle);
        }
    }

    /**
     * The wait dialog opened here is hidden in both onNext and onError, so every outcome other
     * than completion without a value closes it. observeOn(mainThread) is needed because the
     * callbacks touch views and show toasts.
     */
    public void getYardDetail(String yardId) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getYardDetail(yardId)
                .map(new ApiDataMapFunction<HttpResult<Yard>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<Yard>>() {
                    @Override
                    public void onNext(HttpResult<Yard> mHttpResult) {
                        hideWaitDialog();
                        // Only code 1 counts as success; for any other code the server's message
                        // is toasted and mYard keeps its old value.
                        if (mHttpResult.getCode() != 1) {
                            ToastUtils.showShortToast(mHttpResult.getMessage());
                            return;
                        }
                        // Assigned before the null check, so code 1 with null data clears any yard
                        // shown earlier and blocks the entry clicks again.
                        mYard = mHttpResult.getData();
                        if (mYard == null) {
                            ToastUtils.showShortToast(R.string.mng_yard_none_exist);
                            return;
                        }
                        showYard();
                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

    private void showYard() {
        mTvYardName.setText(orEmpty(mYard.getName()));
        // A status that is missing or not numeric falls back to -1 through StringUtils.toInt.
        // getAction is called on the result of getPageByValue with no null check, so that lookup
        // has to answer for every int, including -1.
        EStationStatus status = EStationStatus.getPageByValue(StringUtils.toInt(mYard.getStatus(), -1));
        mTvYardRunStatus.setText(getString(R.string.mng_yard_summary_status, status.getAction()));
        mTvYardCapacity.setText(getString(R.string.mng_yard_summary_capacity, orEmpty(mYard.getCapacity())));
        mTvYardArea.setText(getString(R.string.mng_yard_summary_area, orEmpty(mYard.getFloorSpace())));
        mTvYardAddress.setText(getString(R.string.mng_yard_summary_address, orEmpty(mYard.getAddress())));
        Leader leader = mYard.getLeader();
        // The contact line gets two format arguments, name then phone; with no leader both are
        // empty strings, so the label still renders.
        mTvYardContact.setText(getString(R.string.mng_yard_summary_contact, leader == null ? "" : orEmpty(leader.getRealname()),
                leader == null ? "" : orEmpty(leader.getPhone())));
        // The company name comes from the nested getUpmsLngcompanyExtend object, and an absent
        // object gives an empty name.
        mTvCompany.setText(getString(R.string.mng_yard_summary_company,
                mYard.getUpmsLngcompanyExtend() == null ? "" : orEmpty(mYard.getUpmsLngcompanyExtend().getName())));
    }

    /** Null text fields are shown as empty strings. */
    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
