/*
 * Shows a paged, searchable list of box users for one box type and hands the chosen entry to
 * whoever listens. Each request sends the page, page size, boxType, the trimmed search text and a
 * fixed "1" to the station service and passes the records to the shared list handling. Searching,
 * or tapping the clear icon, restarts at page 1 with the current text. Tapping a row posts it on
 * the RxBus key and finishes the host activity.
 */
package com.c503.module.manager.fragment;

import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.BoxUseAdapter;
import com.c503.module.manager.bean.BoxUser;
import com.c503.module.manager.bean.RecordsBean;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 设备所属公司,用户
 */

@Route(path = "/lng_manager/fragment/BoxUserFragment")
public class BoxUserFragment extends RootListFragment<RecordsBean> {

    /**
     * Filled from the "boxType" argument by the generated injector; sent unchanged with every
     * request.
     */
    @Autowired(name = "boxType")
    String boxType;
    /**
     * Key a receiver must subscribe to in order to get the chosen RecordsBean.
     */
    public static final String RX_BOXUSER_KEY = "rx_box_user";

    @BindView(R2.id.mng_icon_search_edt)
    IconCenterEditText mSearchView;

    private String companyName;

    @Override
    public void initShow() {
        // After the base setup, adds the search and clear handling to the search field.
        super.initShow();
        mSearchView.setOnSearchClickListener(mSearchClickListener);
        mSearchView.setOnTouchListener(mOnDeleteTouchListener);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new BoxUseAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getCompanyByUserIdV2();
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_lngbox_boxuser_list_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lngbox_company;
    }

    @Override
    protected void itemClick(View view, int position) {
        // The row goes out on the bus before the activity closes.
        RxBus.get().withKey(RX_BOXUSER_KEY).send(mDatas.get(position));
        mActivity.finish();
    }

    private IconCenterEditText.OnSearchClickListener mSearchClickListener = new IconCenterEditText.OnSearchClickListener() {
        @Override
        public void onSearchClick(View v) {
            // Resetting to page 1 makes the new search start from the first page.
            mPageNum =1;
            requestInterfaceData();
        }
    };

    private View.OnTouchListener mOnDeleteTouchListener = new View.OnTouchListener() {
        // Index 0 is the left drawable in the left, top, right, bottom array that
        // getCompoundDrawables returns.
        final int DRAWABLE_LEFT = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //fOffSet = 100,点到了删除图标
            float fOffSet = 100;
            // Index 0 of getCompoundDrawables must hold a drawable, or this throws. A touch counts
            // as the clear icon when, on the up event, its x plus 100 reaches the drawable's start,
            // measured back from the view's width.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() + fOffSet >= mSearchView.getWidth() - mSearchView.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width()) {
                // Clearing the text and requesting again reloads the list with an empty filter.
                mSearchView.setText("");
                //在这里可以清空recyclerview，或者刷新
                mPageNum = 1;
                requestInterfaceData();
            }
            // Returning false lets the text field handle the same touch as usual.
            return false;
        }
    };

    private void getCompanyByUserIdV2() {
        // The trimmed search text is the filter; an empty field sends an empty string.
        BaseApplication.getAppComponent().getStationManagerService().getBoxUserByType(mPageNum,mPageSize, boxType, mSearchView.getText().toString().trim(), "1")
                .map(new ApiDataMapFunction<HttpResult<BoxUser>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<BoxUser>>() {
                    @Override
                    public void onNext(HttpResult<BoxUser> boxUserHttpResult) {
                        if (boxUserHttpResult.getCode() == 1) {
                            // Missing data or records end the callback with no rows added and no
                            // error raised, leaving onComplete to finish the load.
                            if(boxUserHttpResult.getData() == null){
                                return;
                            } else if(boxUserHttpResult.getData().getRecords() == null){
                                return;
                            }
                            // On the first page an empty result only adds a toast; the empty list
                            // still goes to dataHandler.
                            if(mPageNum == 1 && boxUserHttpResult.getData().getRecords().isEmpty()){
                                ToastUtils.showShortToast(R.string.mng_box_user_no_data);
                            }

                            dataHandler(boxUserHttpResult.getData().getRecords());
                        } else {
                            ToastUtils.showShortToast(boxUserHttpResult.getMessage());
                            loadError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Unlike a non-1 code, a transport error fails the load without a message.
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                }, getClass()));
    }
}
