/*
 * Shows the details of one storage yard, identified by yardId. initShow reads the user's
 * permission ids, fetches the yard from the station manager service and subscribes to
 * Update_Yard_Success so the yard is fetched again after an edit. The result is kept in mYard, and
 * handleData fills the title, the bound text views and the edit button's visibility. The edit
 * button passes mYard as JSON to ModifyYardDetailFragment, and the title's right-hand text opens a
 * popup of the yard's users.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.Leader;
import com.c503.module.common.bean.Yard;
import com.c503.module.common.utils.RxBusCallback;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.EStationStatus;
import com.c503.module.manager.widget.YardUserPop;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;

/**
 * <p>
 * 描述：储配站详情页
 */
@Route(path = "/lng_manager/fragment/YardDetailFragment")
public class YardDetailFragment extends RootFragment {

    @BindView(R2.id.mng_yard_name_tv)
    TextView mTvYardName;
    @BindView(R2.id.mng_station_nick_name_tv)
    TextView mTvYardNickName;
    @BindView(R2.id.mng_yard_run_status_tv)
    TextView mTvYardRunStatus;
    @BindView(R2.id.mng_station_contact_tv)
    TextView mTvYardContact;
    @BindView(R2.id.mng_yard_contact_phone_tv)
    TextView mTvYardPhone;
    @BindView(R2.id.mng_yard_capacity_tv)
    TextView mTvYardCapacity;
    @BindView(R2.id.mng_yard_area_tv)
    TextView mTvYardArea;
    @BindView(R2.id.mng_yard_location_tv)
    TextView mTvYardAddress;
    @BindView(R2.id.mng_yard_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.mnt_yard_edit_btn)
    Button mBtnYardEdit;

    @Autowired(name = "yardId")
    String yardId;
    /**
     * Stays null until the first successful fetch; handleData and the user-list listener both
     * check it.
     */
    private Yard mYard;
    /**
     * Loaded in initShow before the request starts, because handleData reads it.
     */
    private Set<Integer> permissionIds;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_yard_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_yard_detail_title;
    }

    @OnClick(R2.id.mnt_yard_edit_btn)
    public void onCLick(View view) {
        int id = view.getId();
        if (id == R.id.mnt_yard_edit_btn) {
            Bundle args = new Bundle();
            // The yard is turned into a JSON String with the app's Gson and stored under "yard";
            // before the first fetch this serializes null.
            String yardJson = BaseApplication.getAppComponent().getGson().toJson(mYard);
            args.putSerializable("yard", yardJson);
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/ModifyYardDetailFragment", 0, true, args);
        }
    }

    private YardUserPop mYardUserPop;

    @Override
    public void initShow() {
        // Read before getYardDetail, so permissionIds is set by the time a response reaches
        // handleData.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        getYardDetail();
        initRxBuilder();
    }

    @Override
    protected void initTitle(TitleModel m) {
        super.initTitle(m);
        // The right-hand text view is added to the title model and applied by submit.
        TextView textView = m.creatRightView(TextView.class);
        textView.setText(getString(R.string.mng_yard_user));
        textView.setOnClickListener(mYardUserListener);
        m.submit();
    }

    private View.OnClickListener mYardUserListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // details not loaded yet
            if (mYard == null) {
                return;
            }
            // A new popup is built on each tap, so it lists the user list of the most recently
            // loaded yard.
            mYardUserPop = new YardUserPop(getContext(), mYard.getYardUserList());
            mYardUserPop.showPopupWindow();
        }
    };

    private void initRxBuilder() {
        //储配站修改成功
        RxBusBuilder.create(Boolean.class).withBound(this).withMode(RxBusMode.Main).withKey(new String[]{
                "Update_Yard_Success"}).subscribe(new RxBusCallback<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                // Any Boolean on the key, true or false, triggers a new fetch.
                getYardDetail();
            }
        });
    }

    private void getYardDetail() {
        // The wait dialog is hidden in both onNext and onError.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getYardDetail(yardId)
                .map(new ApiDataMapFunction<HttpResult<Yard>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(
                        new CustomDataCallback<HttpResult<Yard>>() {
                            @Override
                            public void onNext(HttpResult<Yard> yardHttpResult) {
                                hideWaitDialog();
                                // A code other than 1 shows the server message and keeps the
                                // earlier mYard and the views as they were.
                                if (yardHttpResult.getCode() != 1) {
                                    ToastUtils.showShortToast(yardHttpResult.getMessage());
                                    return;
                                }
                                mYard = yardHttpResult.getData();
                                handleData();
                            }

                            @Override
                            public void onError(String error) {
                                hideWaitDialog();
                                ToastUtils.showShortToast(error);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                        , this.getClass()));
    }

    private void handleData() {
        if (mYard == null)
            return;
        ((TextView) titleModel.getCenterView(0)).setText(mYard.getName() == null ? "" : mYard.getName());
        mTvYardName.setText(mYard.getName() == null ? "" : mYard.getName());
        mTvYardNickName.setText(mYard.getShortName() == null ? "" : mYard.getShortName());

        //运行状态
        int stationStatus = StringUtils.toInt(mYard.getStatus(), -1);
        // The enum found for that value supplies the run-status text.
        EStationStatus mEStatus = EStationStatus.getPageByValue(stationStatus);
        mTvYardRunStatus.setText(mEStatus.getAction());
        mTvYardCapacity.setText(mYard.getCapacity() == null ? "" : mYard.getCapacity());
        mTvYardArea.setText(mYard.getFloorSpace() == null ? "" : mYard.getFloorSpace());
        mTvYardAddress.setText(mYard.getAddress() == null ? "" : mYard.getAddress());

        // Contact and phone are set only when a leader is present; otherwise those views keep
        // their earlier text.
        Leader leader = mYard.getLeader();
        if (leader != null) {
            mTvYardContact.setText(leader.getRealname() == null ? "" : leader.getRealname());
            mTvYardPhone.setText(leader.getPhone() == null ? "" : leader.getPhone());
            mTvYardPhone.setText(leader.getPhone() == null ? "" : leader.getPhone());
        }
        // The same holds for the company: without one, the view keeps its earlier text.
        Company company = mYard.getUpmsLngcompanyExtend();
        if (company != null) {
            mTvCompany.setText(company.getName() == null ? "" : company.getName());
        }
        // The button is only ever made visible here, so without the update permission its
        // visibility stays as the layout sets it.
        if (permissionIds.contains(PermissionGlobelConstant.YARD_MANAGE_UPDATE)) {
            mBtnYardEdit.setVisibility(View.VISIBLE);
        }
    }
}
