/*
 * Lists the parameters configured for one LNG box, identified by lngboxId, and opens the add or
 * detail screen for them. The list base class drives loading through requestInterfaceData, which
 * fetches a page and passes the outcome to dataHandler, loadError or loadFinish. initTitle loads
 * the user's permission ids, and initView creates the Bundle used for navigation. Both must run
 * before any click, because the add listener and itemClick read those fields. The box code is used
 * only for display, while the id is sent with every request and passed to the next screen.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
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
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.LngBoxParameterSettingRclAdapter;
import com.c503.module.manager.bean.Parameter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Set;

@Route(path = "/lng_manager/fragment/LngBoxParameterSettingFragment")
public class LngBoxParameterSettingFragment extends RootListFragment<Parameter> {
    @BindView(R2.id.mng_lngbox_parameter_tips_tv)
    TextView mTvParameterTip;
    @Autowired(name = "lngboxId")
    String lngboxId;
    @Autowired(name = "lngboxCode")
    String lngboxCode;
    /**
     * Loaded in initTitle. When it is null, no permission check passes: no add icon is created,
     * and item clicks only show the no-permission toast.
     */
    private Set<Integer> permissionIds;
    private Bundle bundle;

    @Override
    public int getHeadLayoutId() {
        return R.layout.mng_fragment_lngbox_parameter_setting;
    }

    @Override
    public void initView() {
        super.initView();
        initData();
    }

    public void initData() {
        bundle = new Bundle();
        // The tip shows the box code, not the lngboxId used for requests.
        mTvParameterTip.setText(lngboxCode);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new LngBoxParameterSettingRclAdapter(mDatas);
    }

    @Override
    protected void initTitle(TitleModel tm) {
        super.initTitle(tm);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Hides the default first center view before adding a new TextView title in its place.
        // submit is called only after the title and the optional add icon have been created and
        // set.
        if (tm.getCenterView(0) != null) {
            tm.getCenterView(0).setVisibility(View.GONE);
        }
        TextView mTv = tm.creatCenterView(TextView.class);
        if (permissionIds != null) {
            if (permissionIds.contains(PermissionGlobelConstant.LNGBOX_PARAMETER_ADD)) {
                ImageView mIv = tm.creatRightView(ImageView.class);
                mIv.setImageResource(R.drawable.mng_add);
                mIv.setOnClickListener(mAddListener);
            }
        }
        mTv.setText(getString(R.string.mng_lngbox_parameter_set_title));
        tm.submit();
    }

    private View.OnClickListener mAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add screen receives the box id through the same Bundle instance that itemClick
            // also fills.
            bundle.putString("lngboxId", lngboxId);
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/AddParameterFragment", 0, true, bundle);
        }
    };

    @Override
    protected void requestInterfaceData() {
        getParameterSettingList(lngboxId);
    }

    /**
     * A dynamic refresh reloads with the current mPageNum and mPageSize; it does not change paging
     * here.
     */
    @Override
    public void dynamicsRefresh() {
        requestInterfaceData();
    }

    @Override
    protected void itemClick(View v, int position) {
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_PARAMETER_DETAIL)){
            // The Parameter is stored as its Gson JSON string (a String is Serializable), so the
            // detail screen has to parse it back rather than cast it to Parameter.
            bundle.putSerializable("parameter",BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            bundle.putString("lngboxId", lngboxId);
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxParameterDetailFragment", 0, true, bundle);
        }else{
            ToastUtils.showShortToast(R.string.common_no_permission);
        }

    }

        /**
         * Requests page mPageNum of size mPageSize for the given box. The map step converts the
         * raw response, and results are observed on the main thread so the callbacks can update
         * views.
         */
        public void getParameterSettingList(String lngboxId) {
        BaseApplication.getAppComponent().getStationManagerService()
            .getParameterList(mPageNum, mPageSize, lngboxId)
            .map(new ApiDataMapFunction<HttpResult<ArrayList<Parameter>>>() {
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<Parameter>>>() {
                @Override
                public void onNext(HttpResult<ArrayList<Parameter>> rspData) {
                    // Code 1 means success. An empty list still reaches dataHandler after the
                    // no-data toast, so the base class always receives the result. Any other code
                    // only toasts the server message and skips dataHandler.
                    if (rspData.getCode() == 1) {
                        if (rspData.getData().size() <= 0) {
                            ToastUtils.showShortToast(R.string.mng_lngbox_no_data);
                        }
                        dataHandler(rspData.getData());
                    } else {
                        ToastUtils.showShortToast(rspData.getMessage());
                    }
                }

                // Rx delivers either onError or onComplete, so exactly one of loadError or
                // loadFinish ends each request's loading state.
                @Override
                public void onError(String error) {
                    loadError();
                }

                @Override
                public void onComplete() {
                    loadFinish();
                }
            }, this.getClass()));
    }
}
