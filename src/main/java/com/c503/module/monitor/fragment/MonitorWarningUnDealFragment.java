/*
 * Shows the list of warnings for status 0 by reusing the parent fragment's paging and loading, and
 * changes only the adapter, the query and the handling of taps inside a row. requestInterfaceData
 * rebuilds the two shared parameter maps from the paging fields and from the filter held in
 * mRxBusWarn, then hands them to getWarnDealInfo. Tapping a station name opens the station detail
 * page. Tapping the deal button opens a WarnDealDialog that is given this fragment as its
 * callback.
 */
package com.c503.module.monitor.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.monitor.R;
import com.c503.module.monitor.adapter.WarningRclAdapter;
import com.c503.module.monitor.bean.WarnDealBean;
import com.c503.module.monitor.widget.WarnDealDialog;

@Route(path = "/lng_monitor/fragment/MonitorWarningUnDealFragment")
public class MonitorWarningUnDealFragment extends MonitorWarningDealFragment {

    @Override
    protected void initAdapter() {
        // The adapter is built over the inherited mDatas, so rows the parent loads into that list
        // are the rows shown; the first argument is fixed at 1.
        mAdapter = new WarningRclAdapter(1, mDatas);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void itemChildrenClick(View view, int position) {

        int i = view.getId();
        Bundle bundle = new Bundle();
        // A row with a null stationId cannot open the detail page, so a toast is shown instead.
        if (i == R.id.mnt_station_name_tv) {
            if (mDatas.get(position).getStationId() != null) {
                bundle.putString("stationId", mDatas.get(position).getStationId());
                SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, bundle);
            } else {
                ToastUtils.showShortToast(R.string.mnt_station_none_exist);
            }
        } else if (i == R.id.mnt_warn_deal_tv) {
            // The whole row bean travels serialized in the Bundle, together with framentType 0
            // under that exact key spelling.
            WarnDealBean warnDealBean = mDatas.get(position);
            bundle.putInt("framentType", 0);
            bundle.putSerializable("bean", warnDealBean);
            WarnDealDialog fragment = new WarnDealDialog();
            fragment.setArguments(bundle);
            fragment.show(getActivity().getFragmentManager(), "MyDialogment");
            // Registers this fragment with the dialog through setIrefrsh after the dialog is
            // shown.
            fragment.setIrefrsh(this);
        }
    }


    @Override
    protected void requestInterfaceData() {

        // Both maps are fields reused on every request, so clearing them stops keys from an
        // earlier filter, such as an old cityCode, leaking into this query.
        mapInt.clear();
        mapString.clear();

        status = 0;
        mapInt.put("pageId", mPageNum);
        mapInt.put("pageSize", mPageSize);
        mapInt.put("status", status);
        // With no filter received yet, only paging, status and the current startTime and endTime
        // fields are sent.
        if (null != mRxBusWarn) {
            startTime = mRxBusWarn.getStartTime();
            endTime = mRxBusWarn.getEndTime();

            mapString.put("stationName", mRxBusWarn.getStationName());

            if (null != mRxBusWarn.getProvinceCode())
                mapString.put("provinceCode", mRxBusWarn.getProvinceCode());

            if (null != mRxBusWarn.getCityCode())
                mapString.put("cityCode", mRxBusWarn.getCityCode());

            if (null != mRxBusWarn.getDistrictCode())
                mapString.put("districtCode", mRxBusWarn.getDistrictCode());

            if (null != mRxBusWarn.getStationType())
                mapString.put("stationType", mRxBusWarn.getStationType());

            // An alarmType of -1 means no alarm type filter, so the key is left out.
            if (-1 != mRxBusWarn.getAlarmType())
                mapInt.put("alarmType", mRxBusWarn.getAlarmType());
        }

        // The times are put outside the filter check, so they are sent on every request, even when
        // still null.
        mapString.put("startTime", startTime);
        mapString.put("endTime", endTime);

        getWarnDealInfo(mapInt, mapString);
    }

}
