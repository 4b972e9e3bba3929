/*
 * Shows one station's details and its linked resource stations, with entries to edit the station
 * and to list its employees. initView runs iniData, which builds the employee popup for stationId,
 * shows the edit button only to users holding the station update permission, and requests the
 * detail; dynamicsRefresh repeats that request. Each reply with code 1 replaces mStationDetail,
 * and handleData then copies its fields into the bound views and a new RelationGasRclAdapter. The
 * edit button hands mStationDetail to the edit screen as JSON, so it sends whatever the latest
 * load stored.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.RelationGasRclAdapter;
import com.c503.module.manager.bean.EStationStatus;
import com.c503.module.manager.bean.EStationType;
import com.c503.module.manager.bean.EStationUnit;
import com.c503.module.manager.bean.StationBasic;
import com.c503.module.manager.bean.StationDetail;
import com.c503.module.manager.utils.FullyLinearLayoutManager;
import com.c503.module.manager.widget.StationEmployeePop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Set;

/**
 * 站点详情
 */
@Route(path = "/lng_manager/fragment/StationDetailFragment")
public class StationDetailFragment extends RootFragment {
    @BindView(R2.id.mnt_station_edit_btn)
    Button mBtnStationEdt;//编辑站点
    @BindView(R2.id.mng_station_name_tv)
    TextView mTvStationName;//站点名称
    @BindView(R2.id.mng_station_nick_name)
    TextView mTvStationNickName;//站点简称
    @BindView(R2.id.mng_create_station_time_tv)
    TextView mTvStationCreateTime;//建站时间
    @BindView(R2.id.mng_station_type_tv)
    TextView mTvStationType;//站点类型
    @BindView(R2.id.mng_station_volume_detail_tv)
    TextView mTvStationCapacity;//日处理量
    @BindView(R2.id.mng_station_threshold_tv)
    TextView mTvStationThreshold;//阈值
    @BindView(R2.id.mng_station_volume_unit_tv)
    TextView mTvStationUnit;//运营模式
    @BindView(R2.id.mng_station_status_tv)
    TextView mTvStationStatus;//运营状态
    @BindView(R2.id.mng_station_location_tv)
    TextView mTvStationLocation;//站点位置
    @BindView(R2.id.mng_station_company_tv)
    TextView mTvStationCompany;//所属公司
    @BindView(R2.id.mng_station_contact_tv)
    TextView mTvStationContact;//联系人
    @BindView(R2.id.mng_station_contact_phone_tv)
    TextView mTvStationPhone;//联系方式
    @BindView(R2.id.mng_station_email_tv)
    TextView mTvStationEmail;//邮箱
    @BindView(R2.id.mng_introduce_tv)
    TextView mTvStationIntroduce;//站点简介
    @BindView(R2.id.mng_station_note_tv)
    TextView mTvStationNote;//备注
    @BindView(R2.id.recycleView)
    RecyclerView mStationBasicRecyclerView;//资源站
    @Autowired(name = "stationId")
    String stationId;//传递过来的站点id
    /**
     * Starts as an empty StationDetail in iniData and is replaced by each code-1 reply, even one
     * whose data is null.
     */
    private StationDetail mStationDetail;
    @Autowired(name = "stationName")
    String stationName;//传递过来的站点名
    /**
     * Exists only after iniData has run, which is why the employees listener checks it for null.
     */
    private StationEmployeePop mEmployeePop;
    @Override
    protected void initView() {
        super.initView();
        iniData();
        FullyLinearLayoutManager layout = new FullyLinearLayoutManager(getContext());
        mStationBasicRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mStationBasicRecyclerView.setLayoutManager(layout);
    }

    @Override
    public void dynamicsRefresh() {
        getStationDetail(stationId);
    }

    public void iniData() {
        mStationDetail = new StationDetail();
        mEmployeePop = new StationEmployeePop(getContext(),stationId);
        // A null permission set is treated like one without the update permission, and the button
        // then keeps the visibility the layout gave it.
        Set<Integer> permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        if (permissionIds!=null&&permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_UPDATE)) {
            //有编辑站点权限时显示编辑按钮
            mBtnStationEdt.setVisibility(View.VISIBLE);
        }
        getStationDetail(stationId);//获取站点详情
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_station_detail;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        //设置"站点员工"TextView
        TextView employeesTv = titleModel.creatRightView(TextView.class);
        employeesTv.setText(getString(R.string.mng_station_employees));
        employeesTv.setOnClickListener(mEmployeesListener);
        titleModel.submit();
    }

    @OnClick(R2.id.mnt_station_edit_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.mnt_station_edit_btn) {//编辑站点
            Bundle bundle = new Bundle();
            // The detail is sent as a Gson JSON string; putSerializable accepts it because String
            // is Serializable, so the receiver has to read a String under the stationDetail key
            // and parse it.
            bundle.putSerializable("stationDetail", BaseApplication.getAppComponent().getGson().toJson(mStationDetail));
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/ModifyStationDetailFragment", 0, true, bundle);
        }
    }

    /**
     * 设置按钮监听
     */
    private View.OnClickListener mEmployeesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the employee list full screen; nothing happens if iniData has not yet created
            // the popup.
            if (mEmployeePop!=null){
                mEmployeePop.setPopupWindowFullScreen(true);
                mEmployeePop.showPopupWindow();
            }
        }
    };



    /**
     * 获取站点详情
     */
    public void getStationDetail(String stationId) {
        // The wait dialog is closed in both onError and onComplete, so it is hidden whether the
        // request fails or completes.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getStationDetail(stationId)
                .map(new ApiDataMapFunction<HttpResult<StationDetail>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationDetail>>() {
                    @Override
                    public void onNext(HttpResult<StationDetail> result) {
                        // Only code 1 replaces mStationDetail; any other code leaves the previous
                        // detail on screen and shows the server message.
                        if (result.getCode() == 1) {
                            mStationDetail = result.getData();
                            handleData();
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    private void handleData() {
        // A code-1 reply without data stops here with a toast and leaves the views as they were.
        if (mStationDetail == null) {
            ToastUtils.showShortToast(R.string.mng_station_no_data);
            return;
        }
        // The title's centre view is reused when present and created only when missing, so a
        // refresh updates the existing view.
        if (titleModel.getCenterView(0) != null) {
            ((TextView) titleModel.getCenterView(0)).setText(stationName);
        } else {
            titleModel.creatCenterView(TextView.class).setText(stationName);
        }
        titleModel.submit();
        mTvStationName.setText(mStationDetail.getName());
        mTvStationNickName.setText(mStationDetail.getShortName());
        // Type, status and operating mode arrive as strings. StringUtils.toInt turns a value it
        // cannot parse into -1, and the enum lookup by value then supplies the label text.
        int instance=StringUtils.toInt(mStationDetail.getStationType(),-1);
        mTvStationType.setText( EStationType.getPageByValue(instance).getAction());
        mTvStationThreshold.setText(mStationDetail.getThreshold());
        int status = StringUtils.toInt(mStationDetail.getStatus(), -1);
        mTvStationStatus.setText(EStationStatus.getPageByValue(status).getAction());
        mTvStationLocation.setText(mStationDetail.getAddress());
        mTvStationNote.setText(mStationDetail.getRemark());
        // The company and contact rows are filled only when their nested objects exist; otherwise
        // they keep their earlier text.
        if (null!=mStationDetail.getUpmsLngcompanyExtend()) {
            mTvStationCompany.setText(mStationDetail.getUpmsLngcompanyExtend().getName());
        }
        try {
            // The setup time is a number string turned into a date. A null or non-numeric value
            // throws NumberFormatException, which is logged and leaves the create-time view
            // unchanged.
            mTvStationCreateTime.setText(DateUtils.transForDateYMD(Long.valueOf(mStationDetail.getSetupTime())));
        } catch (NumberFormatException e) {
            TLog.d(e.toString());
        }
        mTvStationCapacity.setText(mStationDetail.getCapacity());
        int unit = StringUtils.toInt(mStationDetail.getLngUnit(), -1);
        mTvStationUnit.setText(EStationUnit.getPageByValue(unit).getAction());
        if (mStationDetail.getUpmsUser() != null) {
            mTvStationContact.setText(mStationDetail.getUpmsUser().getRealname());
            mTvStationPhone.setText(mStationDetail.getUpmsUser().getPhone());
            mTvStationEmail.setText(mStationDetail.getUpmsUser().getEmail());
        }
        mTvStationIntroduce.setText(mStationDetail.getIntroduction());
        List<StationBasic> stationBasics = mStationDetail.getStationBasics();
        // A new adapter is set on every load, replacing the previous list of resource stations.
        RelationGasRclAdapter relationGasRclAdapter =new RelationGasRclAdapter(stationBasics);
        mStationBasicRecyclerView.setAdapter(relationGasRclAdapter);
    }
}
