/*
 * Shows the same warning list as WarningDealFragment but queries status 0, reusing the parent's
 * lazy loading, default dates, RxBus subscriptions and response handling. Only the adapter type,
 * the dialog type and the query change. Because requestInterfaceData is overridden, the parent's
 * subscriptions and refresh paths all run this class's version, which reads the fields and maps
 * declared here.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.utils.TLog;
import com.c503.module.manager.adapter.WarnDealAdapter;
import com.c503.module.manager.bean.RxBusWarn;
import com.c503.module.manager.bean.WarnDealBean;
import com.c503.module.manager.widget.WarnDealDialog;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/lng_manager/fragment/WarningUnDealFragment")
public class WarningUnDealFragment extends WarningDealFragment {
    /**
     * These hide the parent's fields of the same name; the injector fills these, and
     * requestInterfaceData here reads them.
     */
    @Autowired(name = "stationId")
    String stationId;
    @Autowired(name = "stationName")
    String stationName;
    /**
     * Separate from the parent's private maps of the same name.
     */
    private Map<String, Integer> mapInt;
    private Map<String, String> mapString;

    @Override
    protected void initAdapter() {
        mAdapter = new WarnDealAdapter(1,mDatas);
    }

    @Override
    public void initView() {
        super.initView();
        // Created after super.initView, which sets up the parent's maps and subscriptions; those
        // subscriptions call this class's requestInterfaceData, which uses these maps.
        mapInt = new HashMap<>();
        mapString = new HashMap<>();
    }

    @Override
    public void initShow() {
        super.initShow();
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        // super is not called, so neither the parent's type-1 dialog nor the base-class handling
        // runs; only this type-0 dialog opens.
        WarnDealBean bean = mDatas.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("framentType", 0);
        bundle.putSerializable("bean", bean);
        WarnDealDialog myDialog = new WarnDealDialog();
        myDialog.setArguments(bundle);
        myDialog.show(getActivity().getFragmentManager(), "MyDialogment");
    }

    @Override
    protected void requestInterfaceData() {
        // Setting status to 0 makes the parent's callback send the tab-update event; the query
        // itself sends the literal 0.
        status = 0;
        mapInt.clear();
        mapInt.put("pageId", mPageNum);
        mapInt.put("pageSize", mPageSize);
        mapInt.put("status", 0);
        if (alarmType != -1) {
            mapInt.put("alarmType", alarmType);
        }
        mapString.clear();
        mapString.put("stationId", stationId);

        getWarnDealInfo(mapInt,mapString);
    }

    private void initDataUn() {

        RxBusBuilder.create(RxBusWarn.class).withBound(this).withMode(RxBusMode.Main)
                .subscribe(new Consumer<RxBusWarn>() {
                    @Override
                    public void accept(@NonNull RxBusWarn bean) throws Exception {
                        TLog.d(bean.getEndTime());
                        alarmType = bean.getAlarmType();
                        startTime = bean.getStartTime();
                        endTime = bean.getEndTime();
                        mPageNum = 1;
                        requestInterfaceData();
                    }
                });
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
}
