/*
 * Shows a paged, searchable list of companies and returns the tapped one to whoever listens on
 * RxBus. initShow wires the search button and a clear-by-touch handler, and both reset to page 1
 * and reload. Each load calls getCompanyByUserIdV2 with the page, page size and trimmed search
 * text, and handles the result on the main thread. A success code passes the records to
 * dataHandler; other codes and errors call loadError, and completion calls loadFinish. Tapping an
 * item sends it under RX_COMPANY_KEY and finishes the activity.
 */
package com.c503.module.manager.fragment;

import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.CompanyV2;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.CompanyAdapter;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @explain 罐箱公司列表
 */
@Route(path = "/lng_manager/fragment/LngBoxCompanyFragment")
public class LngBoxCompanyFragment extends RootListFragment<Company> {

    @BindView(R.id.mng_icon_search_edt)
    IconCenterEditText mSearchView;

    /**
     * Receivers must subscribe with this exact key to get the selected company.
     */
    public static final String RX_COMPANY_KEY = "rx_company";

    @Override
    public void initShow() {
        super.initShow();
        mSearchView.setOnSearchClickListener(mSearchClickListener);
        mSearchView.setOnTouchListener(mOnDeleteTouchListener);
    }


    private IconCenterEditText.OnSearchClickListener mSearchClickListener = new IconCenterEditText.OnSearchClickListener() {
        @Override
        public void onSearchClick(View view) {
            // A new search always starts from the first page, so the base class handles the
            // results as a fresh list.
            mPageNum = 1;
            requestInterfaceData();
        }
    };

    @Override
    protected void initAdapter() {
        // The adapter is built on the same mDatas list that itemClick reads by position.
        mAdapter = new CompanyAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getCompanyByUserIdV2();
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_lngbox_company_list_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lngbox_company;
    }

    @Override
    protected void itemClick(View view, int position) {
        // Sends the tapped item before finishing, so a subscriber on this key receives it.
        RxBus.get().withKey(RX_COMPANY_KEY).send(mDatas.get(position));
        mActivity.finish();
    }


    private View.OnTouchListener mOnDeleteTouchListener = new View.OnTouchListener() {
        // Index 0 of getCompoundDrawables() is the left drawable; the field must have one set, or
        // the bounds lookup fails.
        final int DRAWABLE_LEFT = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches within that width plus 100 pixels of the right edge clear the text and
            // reload. This applies only to the up event, and returning false leaves the
            // event to the text field.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() + 100 >= (mSearchView.getWidth() - mSearchView.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width())) {
                // Example: with a 600-pixel field and a 40-pixel left icon, any up event at x of
                // 460 or more clears the text and reloads.
                mSearchView.setText("");
                mPageNum = 1;
                requestInterfaceData();
            }
            return false;
        }
    };

    /**
     * 品牌公司
     */
    private void getCompanyByUserIdV2() {
        // The search text is trimmed, so a query of only spaces is sent as an empty string.
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getCompanyByUserIdV2(mPageNum, mPageSize, mSearchView.getText().toString().trim())
                .map(new ApiDataMapFunction<HttpResult<CompanyV2>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<CompanyV2>>(new CustomDataCallback<HttpResult<CompanyV2>>() {
                    @Override
                    public void onNext(HttpResult<CompanyV2> result) {
                        // Code 1 means success; any other code shows the server's message and ends
                        // loading as a failure.
                        if (result.getCode() == 1) {
                            // A missing list or missing records ends the handling here, without
                            // calling dataHandler or loadError.
                            if (result.getData().getCompanyList() == null || result.getData().getCompanyList().getRecords() == null) {
                                return;
                            }
                            // An empty first page shows a "no data" toast but still goes to
                            // dataHandler; empty later pages show no toast.
                            if (mPageNum == 1 && result.getData().getCompanyList().getRecords().size() <= 0) {
                                ToastUtils.showShortToast(R.string.mng_company_no_data);
                            }
                            dataHandler(result.getData().getCompanyList().getRecords());

                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                            loadError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Transport or mapping errors arrive here as a message, which is not
                        // shown; only the load state is reset.
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        // loadFinish ends the loading state.
                        loadFinish();
                    }
                }, getClass()));
    }

}
