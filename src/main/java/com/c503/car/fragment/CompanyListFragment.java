/*
 * Lets the user pick a company from a list loaded once, and returns the choice over RxBus. On load
 * it shows a wait dialog, fetches the add-before data from the station manager service, and
 * appends the companies from that data to mDatas. Tapping a row sends that Company under the key
 * "CompanyListFragment_Company" and finishes the hosting activity.
 */
package com.c503.car.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.car.adapter.CompanyAdapter;
import com.c503.car.bean.AddBeforeData;
import com.c503.car.bean.Company;
import com.c503.module.car.R;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_car/fragment/CompanyListFragment")
public class CompanyListFragment extends RootListFragment<Company> {
    @Override
    protected void initAdapter() {
        mAdapter = new CompanyAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getAddBeforeData();
    }

    @Override
    protected boolean idFreshen() {
        return false;
    }

    @Override
    protected boolean idLoadMore() {
        return false;
    }

    @Override
    protected int getTitleId() {
        return R.string.lng_car_company_title;
    }

    @Override
    protected void itemClick(View view, int position) {
        // The selection is delivered only to subscribers already listening on this key; the screen
        // then closes.
        RxBus.get().withKey("CompanyListFragment_Company").send(mDatas.get(position));
        getActivity().finish();
    }

    private void getAddBeforeData() {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getAddBeforeData()
                .map(new ApiDataMapFunction<HttpResult<AddBeforeData>>() {})
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<AddBeforeData>>() {

            @Override
            public void onNext(HttpResult<AddBeforeData> baseResult) {
                hideWaitDialog();
                // On a non-1 code the dialog is already hidden, and the method returns with no
                // toast and no empty view.
                if (baseResult.getCode() != 1) {
                    return;
                }
                // When companies is null, nothing is added and no empty view is set.
                if (baseResult.getData().getCompanys() != null) {
                    // An empty list shows the empty view, and the following addAll adds nothing.
                    if (baseResult.getData().getCompanys().size() <= 0) {
                        mAdapter.setEmptyView(mEmptyView);
                    }
                    mDatas.addAll(baseResult.getData().getCompanys());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                hideWaitDialog();
                ToastUtils.showShortToast(msg);
                // On failure the empty view is shown in place of the list.
                mAdapter.setEmptyView(mEmptyView);
            }

            @Override
            public void onComplete() {
            }
        }, getClass()));
    }
}
