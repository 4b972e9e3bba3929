/*
 * Shows one LNG box's details and lets a user with the LNGBOX_UPDATE permission edit and save
 * them. initView calls initData, which loads the picker strings, requests the detail for lngboxId
 * and listens on the bus for company choices. When show receives the detail, it keeps it in
 * mLngBoxDetail, copies its values into the temporary m* fields through initLngBoxJson, and fills
 * the views. The title button toggles isEdit through updateTitle. In edit mode, the pickers and
 * the popup change both the views and the temporary fields, and updateLngBox sends those fields as
 * JSON through the presenter. updateSuccess writes them back into mLngBoxDetail, while cancelUpate
 * redraws the views from it.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseFragment;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.ELngBoxType;
import com.c503.module.manager.bean.ELngBoxYorN;
import com.c503.module.manager.bean.LngBoxDetail;
import com.c503.module.manager.bean.LngBoxDetailJson;
import com.c503.module.manager.bean.LngBoxUser;
import com.c503.module.manager.components.DaggerAppFragmentCompoent;
import com.c503.module.manager.mvp.presenter.LngBoxDetailPresenter;
import com.c503.module.manager.mvp.statistics.LngBoxDetailContract;
import com.c503.module.manager.widget.LngBoxUserListPop;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * des : Manager 模块 lngbox 回显Detail
 */
@Route(path = "/lng_manager/fragment/LngBoxDetailFragment")
public class LngBoxDetailFragment extends BaseFragment<LngBoxDetailPresenter> implements LngBoxDetailContract.View, LngBoxUserListPop.IOnItenClickListener {

    /**
     * 控件
     */
    @BindView(R2.id.mng_lngbox_code_tv)
    TextView mTvLngBoxCode;
    @BindView(R2.id.mng_lngbox_detail_type_tv)
    TextView mTvLngBoxType;
    @BindView(R2.id.mng_lngbox_detail_status_tv)
    TextView mTvLngBoxStatus;
    @BindView(R2.id.mng_station_company_tv)
    TextView mTvLngBoxCompany;
    @BindView(R2.id.mng_lngbox_detail_user_tv)
    TextView mTvLngBoxUser;
    @BindView(R2.id.mng_lngbox_online_time_tv)
    TextView mTvLngBoxOnlineTime;
    @BindView(R2.id.mng_lngbox_valid_time_edt)
    EditText mEdtLngBoxValidTime;
    /**
     * Displays the allow-negative-value choice; written by show, cancelUpate and the picker opened
     * with isFalse.
     */
    @BindView(R2.id.mng_lngbox_is_false_tv)
    TextView mTvLngBoxIsFalse;
    /**
     * Displays the allow-overdraft choice; written by show, cancelUpate and the picker opened with
     * isOverdraft.
     */
    @BindView(R2.id.mng_lngbox_is_overdraft_tv)
    TextView mTvLngBoxIsOverdraft;
    /**
     * Statistics time: the server string, "无" when that is null or empty, or the HH:mm text picked
     * in showTimePickerView.
     */
    @BindView(R2.id.mng_lngbox_statistical_time_tv)
    TextView mTvLngBoxIsStaTime;
    @BindView(R2.id.mng_lngbox_manufacture_edt)
    EditText mEdtLngBoxManufacture;
    /**
     * Save button: updateTitle makes it visible on entering edit mode and hides it on leaving;
     * updateSuccess hides it after a save.
     */
    @BindView(R2.id.mnt_lngbox_sure_btn)
    Button mTvLngBoxSave;

    /**
     * This image and the five below are made visible or gone by setEditAndImg, following the edit
     * mode.
     */
    @BindView(R2.id.mng_lngbox_detail_type_img)
    ImageView mImgLngBoxType;
    @BindView(R2.id.mng_station_company_img)
    ImageView mImgLngBoxCompany;
    @BindView(R2.id.mng_lngbox_detail_user_img)
    ImageView mImgLngBoxUser;
    @BindView(R2.id.mng_lngbox_is_false_img)
    ImageView mImgLngBoxIsFalse;
    @BindView(R2.id.mng_lngbox_is_overdraft_img)
    ImageView mImgLngBoxOverdraft;
    @BindView(R2.id.mng_lngbox_statistical_time_img)
    ImageView mImgLngBoxStatisTime;

    /**
     * lngbox 说明条目
     */
    @BindView(R2.id.mng_lngbox_code_decribe_tv)
    TextView mTvDescribeCode;
    /**
     * setEditAndImg switches these labels between the starred HTML strings in edit mode and the
     * plain strings in read-only mode.
     */
    @BindView(R2.id.mng_lngbox_company_describe_tv)
    TextView mTvDescribeCompany;
    @BindView(R2.id.mng_lngbox_type_describe_tv)
    TextView mTvDescribeType;
    @BindView(R2.id.mng_lngbox_user_describe_tv)
    TextView mTvDescribeUser;
    @BindView(R2.id.mng_lngbox_valid_time_html_tv)
    TextView mTvDescribeValidTime;
    @BindView(R2.id.mng_lngbox_is_false_html_tv)
    TextView mTvDescribeIsFalse;
    @BindView(R2.id.mng_lngbox_is_overdraft_html_tv)
    TextView mTvDescribeIsOverdraft;


    /**
     * int 常量， 是否选择器类型：是否允许负值 | 是否允许透支
     */
    private static final int isFalse = 0, isOverdraft = 1;

    /**
     * Read in initTitle; the Edit button is created only when this set contains LNGBOX_UPDATE.
     */
    private Set<Integer> permissionIds;
    /**
     * 数据
     */
    private List<String> mLngboxTypeStrings, mLngboxYNStrings;
    /**
     * Kept as a field so the custom layout's buttons, built inside the builder, can call
     * returnData and dismiss on the finished picker.
     */
    private TimePickerView mTimePickerView;
    /**
     * Last confirmed server state: set by show, overwritten by updateSuccess, and used by
     * cancelUpate to restore the views; updateLngBox also takes the activation time from it.
     */
    private LngBoxDetail mLngBoxDetail;
    /**
     * Kept so lngBoxUserItemClick can dismiss the popup that delivered the click.
     */
    private LngBoxUserListPop lngBoxUserListPop;
    /**
     * Created once in initData and reused; each updateLngBox overwrites the fields it sets before
     * serializing.
     */
    private LngBoxDetailJson mLngBoxDetailJson;
    /**
     * JSON text of the most recent save request.
     */
    private String mLngBoxJson;
    /**
     * 临时数据
     */
    private String mId, mCode, mType, mCompanyId,
            mProductCompany, mEffectiveTime, mAllowNegativeValue,
            mAllowOverdraft, mStatisticsTime;
    /**
     * Id of the chosen box user; set to null whenever the company or the type changes, because
     * toUserFragment lists users by company id and type.
     */
    private String mBoxUser;
    //是否可编辑
    private boolean isEdit = false;
    /**
     * Filled from the "lngboxId" argument by the ISyringe class above; initData passes it to
     * getLngBoxDetail.
     */
    @Autowired(name = "lngboxId")
    String lngboxId;

    /**
     * 编辑 lngboxdetail
     */
    private View.OnClickListener mEditClickListener = new View.OnClickListener() {
        // The title's right view uses this listener, so each tap toggles between edit and
        // read-only mode.
        @Override
        public void onClick(View v) {
            updateTitle();
        }
    };


    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound with @BindView above.
        return R.layout.mng_fragment_lngbox_detail;
    }

    /**
     * Loads the type and yes/no arrays before any picker can index into them, requests the detail,
     * and subscribes to company choices.
     */
    public void initData() {
        // 获取 lngbox  所有类别
        mLngboxTypeStrings = Arrays.asList(getResources().getStringArray(R.array.mng_lngbox_type));
        // 获取 lngbox   是否
        mLngboxYNStrings = Arrays.asList(getResources().getStringArray(R.array.mng_lngbox_yes_or_no));
        // The only instance; updateLngBox fills and serializes this same object on every save.
        mLngBoxDetailJson = new LngBoxDetailJson();

        // The result reaches this fragment through show, which fills the screen.
        mPresenter.getLngBoxDetail(lngboxId);
        // Receives Company objects posted under the key "rx_company"; RxBusMode.Main delivers them
        // on the main thread, so views can be updated here, and withBound(this) ties the
        // subscription to this fragment.
        RxBusBuilder.create(Company.class).withKey("rx_company").withBound(this).withMode(RxBusMode.Main).subscribe(new Consumer<Company>() {
            @Override
            public void accept(@NonNull Company company) throws Exception {
                mTvLngBoxCompany.setText(company.getName());
                mCompanyId = company.getId();
                // A user chosen under the previous company no longer fits, so the user id and its
                // text are cleared and must be picked again through toUserFragment.
                mBoxUser = null;
                mTvLngBoxUser.setText("");

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Bus errors are only logged; the screen keeps its current values.
                TLog.d(e.toString());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initData();
    }

    @Override
    public void initShow() {
        super.initShow();
        mEdtLngBoxValidTime.addTextChangedListener(new MyTextWatcher(2, 2, 0));

    }


    @SuppressWarnings("unchecked")
    @Override
    protected void initTitle(TitleModel _title) {
        super.initTitle(_title);
        // When the permission set is null or lacks LNGBOX_UPDATE, no right view is created, so
        // updateTitle and updateSuccess find getRightView(0) null and edit mode cannot be entered
        // from the title.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // 隐藏默认标题
        if (_title.getCenterView(0) != null) {
            // The default center view is hidden and a new TextView is created with the detail
            // title.
            _title.getCenterView(0).setVisibility(View.GONE);
        }
        TextView tvTitle = _title.creatCenterView(TextView.class);
        tvTitle.setText(getString(R.string.mng_lngbox_detail));
        //右边新增按钮，默认为“编辑”
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_UPDATE)) {
            TextView tvUpdate = _title.creatRightView(TextView.class);
            tvUpdate.setText(getString(R.string.mng_lngbox_edit));
            tvUpdate.setOnClickListener(mEditClickListener);
        }
        // Applies the center and right views built above to the title bar.
        _title.submit();
    }

    @OnClick({R2.id.mng_relative_lngbox_type, R2.id.mng_relative_lngbox_company, R2.id.mng_relative_lngbox_user,
            R2.id.mng_relative_lngbox_is_false, R2.id.mng_relative_lngbox_overdraft, R2.id.mnt_lngbox_sure_btn, R2.id.mng_relative_lngbox_statistical_time,})
    public void onClick(View v) {
        // In read-only mode every bound click is ignored, including the save button.
        if (!isEdit) {
            return;
        }
        // Each view id matches at most one of these checks, so exactly one action runs per click
        // when the id is in the list.
        int id = v.getId();
        if (id == R.id.mng_relative_lngbox_type) {
            showLngBoxType();
        }
        if (id == R.id.mng_relative_lngbox_company) {
            toCompanyFragment();
        }
        if (id == R.id.mng_relative_lngbox_user) {
            toUserFragment();
        }
        if (id == R.id.mng_relative_lngbox_is_false) {
            showYorNDialog(isFalse);
        }
        if (id == R.id.mng_relative_lngbox_overdraft) {
            showYorNDialog(isOverdraft);
        }
        if (id == R.id.mng_relative_lngbox_statistical_time) {
            showTimePickerView();
        }
        if (id == R.id.mnt_lngbox_sure_btn) {
            updateLngBox();
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the module's Dagger component and injects this fragment, which supplies
        // mPresenter.
        DaggerAppFragmentCompoent.builder()
                .build()
                .inject(this);
    }

    @Override
    public void show(LngBoxDetail lngBoxDetail) {
        // initLngBoxJson runs first, so the temporary fields match the detail before any edit can
        // start.
        mLngBoxDetail = lngBoxDetail;
        initLngBoxJson();
        mTvLngBoxCode.setText(mLngBoxDetail.getCode());
        // The numeric type is mapped to the label of the ELngBoxType with the same index; a value
        // matching none of the five leaves the text unchanged.
        int typeInt = Integer.parseInt(mLngBoxDetail.getType());
        if (typeInt == ELngBoxType.CAR.getIndex()) {
            mTvLngBoxType.setText(ELngBoxType.CAR.getAction());
        } else if (typeInt == ELngBoxType.GAS_STATION.getIndex()) {
            mTvLngBoxType.setText(ELngBoxType.GAS_STATION.getAction());
        } else if (typeInt == ELngBoxType.BOAT.getIndex()) {
            mTvLngBoxType.setText(ELngBoxType.BOAT.getAction());
        } else if (typeInt == ELngBoxType.CHEMICAL.getIndex()) {
            mTvLngBoxType.setText(ELngBoxType.CHEMICAL.getAction());
        } else if (typeInt == ELngBoxType.PIP.getIndex()) {
            mTvLngBoxType.setText(ELngBoxType.PIP.getAction());
        }
        // Status is mapped the same way: only the ONLINE and OFFLINE indexes set text.
        int statusInt = Integer.parseInt(mLngBoxDetail.getStatus());
        if (statusInt == ELngBoxStatus.ONLINE.getIndex()) {
            mTvLngBoxStatus.setText(ELngBoxStatus.ONLINE.getAction());
        } else if (statusInt == ELngBoxStatus.OFFLINE.getIndex()) {
            mTvLngBoxStatus.setText(ELngBoxStatus.OFFLINE.getAction());
        }

        if (mLngBoxDetail.getUpmLngCompanyExtend() != null) {
            mTvLngBoxCompany.setText(mLngBoxDetail.getUpmLngCompanyExtend().getName());
        }
        // For the CAR type the user is the delivery vehicle's number; for every other type it is
        // the station name, and it is empty when that object is null.
        if (mLngBoxDetail.getType().equals(String.valueOf(ELngBoxType.CAR.getIndex()))) {
            mTvLngBoxUser.setText(mLngBoxDetail.getDeliveryVehicle() == null ? "" : mLngBoxDetail.getDeliveryVehicle().getVehicleNumber());
        } else {
            mTvLngBoxUser.setText(mLngBoxDetail.getStationBasic() == null ? "" : mLngBoxDetail.getStationBasic().getName());
        }
        // A null manufacturer shows the mng_string_is_empty text, while mProductCompany stays
        // null.
        mEdtLngBoxManufacture.setText(mLngBoxDetail.getProductCompany() == null ? getResources().getString(R.string.mng_string_is_empty) : mLngBoxDetail.getProductCompany());
        // The activation time string is read as a long and formatted as a date; a null or
        // non-numeric value throws NumberFormatException, which is logged and leaves the online
        // time text as it was.
        try {
            mTvLngBoxOnlineTime.setText(DateUtils.transForDateYMD(Long.valueOf(mLngBoxDetail.getActivationTime())));
        } catch (NumberFormatException e) {
            TLog.d(e.toString());
        }
        mEdtLngBoxValidTime.setText(mLngBoxDetail.getEffectiveTime());
        // Both yes/no fields are parsed as ints and mapped through ELngBoxYorN; a value that is
        // neither YES nor NO leaves the text unchanged.
        int NegativeValue = Integer.parseInt(mLngBoxDetail.getAllowNegativeValue());
        if (NegativeValue == ELngBoxYorN.YES.getIndex()) {
            mTvLngBoxIsFalse.setText(ELngBoxYorN.YES.getAction());
        } else if (NegativeValue == ELngBoxYorN.NO.getIndex()) {
            mTvLngBoxIsFalse.setText(ELngBoxYorN.NO.getAction());
        }
        int AllowOverdraft = Integer.parseInt(mLngBoxDetail.getAllowOverdraft());
        if (AllowOverdraft == ELngBoxYorN.YES.getIndex()) {
            mTvLngBoxIsOverdraft.setText(ELngBoxYorN.YES.getAction());
        } else if (AllowOverdraft == ELngBoxYorN.NO.getIndex()) {
            mTvLngBoxIsOverdraft.setText(ELngBoxYorN.NO.getAction());
        }
        mTvLngBoxIsStaTime.setText(mLngBoxDetail.getStatisticsTime() == null || mLngBoxDetail.getStatisticsTime().isEmpty() ?
                "无" : mLngBoxDetail.getStatisticsTime());
    }

    /**
     * 更新
     */
    @Override
    public void updateLngBox() {
        // The trimmed validity text must be non-empty and not exactly "0"; the check compares
        // strings, so "0" is rejected while "00" passes.
        if (mEdtLngBoxValidTime.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_effecttime_can_not_empty));
            return;
        }
        if (mEdtLngBoxValidTime.getText().toString().trim().equals("0")) { //不能为 0
            ToastUtils.showShortToast(R.string.mng_lngbox_valid_time_no_zero);
            return;
        }

        // The request is built from the temporary fields, so it carries any picker choices made
        // since the last show, updateSuccess or cancel.
        mLngBoxDetailJson.setEffectiveTime(mEdtLngBoxValidTime.getText().toString().trim());
        mLngBoxDetailJson.setId(mId);
        mLngBoxDetailJson.setCode(mCode);
        mLngBoxDetailJson.setType(mType);
        mLngBoxDetailJson.setCompanyId(mCompanyId);
        mLngBoxDetailJson.setBoxUser(mBoxUser);
        // A blank manufacturer field falls back to the value received from the server.
        if (mEdtLngBoxManufacture.getText().toString().trim().isEmpty()) {
            mLngBoxDetailJson.setProductCompany(mProductCompany);
        } else {
            mLngBoxDetailJson.setProductCompany(mEdtLngBoxManufacture.getText().toString().trim());
        }
        // Sends the raw value from the detail (epoch millis), not the formatted text shown on screen.
        mLngBoxDetailJson.setActivationTime(mLngBoxDetail.getActivationTime());
        mLngBoxDetailJson.setAllowNegativeValue(mAllowNegativeValue);
        mLngBoxDetailJson.setAllowOverdraft(mAllowOverdraft);
        mLngBoxDetailJson.setStatisticsTime(mStatisticsTime);
        // Serialized with the application's Gson and sent as a UTF-8 JSON body through the
        // presenter.
        mLngBoxJson = BaseApplication.getAppComponent().getGson().toJson(mLngBoxDetailJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mLngBoxJson);
        mPresenter.updateLngBox(body);
    }

    @Override
    public void cancelUpate() {
        // Does nothing until show has stored a detail. Resetting the temporary fields through
        // initLngBoxJson drops unsaved picker choices, and the views are redrawn from
        // mLngBoxDetail.
        if (mLngBoxDetail != null) {
            initLngBoxJson();
            mTvLngBoxCode.setText(mLngBoxDetail.getCode());
            int typeInt = Integer.parseInt(mLngBoxDetail.getType());
            if (typeInt == ELngBoxType.CAR.getIndex()) {
                mTvLngBoxType.setText(ELngBoxType.CAR.getAction());
            } else if (typeInt == ELngBoxType.GAS_STATION.getIndex()) {
                mTvLngBoxType.setText(ELngBoxType.GAS_STATION.getAction());
            } else if (typeInt == ELngBoxType.BOAT.getIndex()) {
                mTvLngBoxType.setText(ELngBoxType.BOAT.getAction());
            } else if (typeInt == ELngBoxType.CHEMICAL.getIndex()) {
                mTvLngBoxType.setText(ELngBoxType.CHEMICAL.getAction());
            } else if (typeInt == ELngBoxType.PIP.getIndex()) {
                mTvLngBoxType.setText(ELngBoxType.PIP.getAction());
            }
            int statusInt = Integer.parseInt(mLngBoxDetail.getStatus());
            if (statusInt == ELngBoxStatus.ONLINE.getIndex()) {
                mTvLngBoxStatus.setText(ELngBoxStatus.ONLINE.getAction());
            } else if (statusInt == ELngBoxStatus.OFFLINE.getIndex()) {
                mTvLngBoxStatus.setText(ELngBoxStatus.OFFLINE.getAction());
            }

            if (mLngBoxDetail.getUpmLngCompanyExtend() != null) {
                mTvLngBoxCompany.setText(mLngBoxDetail.getUpmLngCompanyExtend().getName());
            }
            if (mLngBoxDetail.getType().equals(String.valueOf(ELngBoxType.CAR.getIndex()))) {
                mTvLngBoxUser.setText(mLngBoxDetail.getDeliveryVehicle() == null ? "" : mLngBoxDetail.getDeliveryVehicle().getVehicleNumber());
            } else {
                // Unlike show, a station with a null name also yields an empty text.
                mTvLngBoxUser.setText(mLngBoxDetail.getStationBasic() == null || mLngBoxDetail.getStationBasic().getName() == null ? "" : mLngBoxDetail.getStationBasic().getName());
            }
            // Unlike show, a null manufacturer leaves the field empty rather than showing the
            // placeholder; the online time is not redrawn.
            mEdtLngBoxManufacture.setText(mLngBoxDetail.getProductCompany());

            mEdtLngBoxValidTime.setText(mLngBoxDetail.getEffectiveTime());
            int NegativeValue = Integer.parseInt(mLngBoxDetail.getAllowNegativeValue());
            if (NegativeValue == ELngBoxYorN.YES.getIndex()) {
                mTvLngBoxIsFalse.setText(ELngBoxYorN.YES.getAction());
            } else if (NegativeValue == ELngBoxYorN.NO.getIndex()) {
                mTvLngBoxIsFalse.setText(ELngBoxYorN.NO.getAction());
            }
            int AllowOverdraft = Integer.parseInt(mLngBoxDetail.getAllowOverdraft());
            if (AllowOverdraft == ELngBoxYorN.YES.getIndex()) {
                mTvLngBoxIsOverdraft.setText(ELngBoxYorN.YES.getAction());
            } else if (AllowOverdraft == ELngBoxYorN.NO.getIndex()) {
                mTvLngBoxIsOverdraft.setText(ELngBoxYorN.NO.getAction());
            }
            mTvLngBoxIsStaTime.setText(mLngBoxDetail.getStatisticsTime() == null || mLngBoxDetail.getStatisticsTime().isEmpty() ?
                    "无" : mLngBoxDetail.getStatisticsTime());
        }
    }

    @Override
    public void updateSuccess() {

        // Copies the saved values into mLngBoxDetail, so a later cancel restores what was saved
        // rather than the older server state.
        mLngBoxDetail.setId(mId);
        mLngBoxDetail.setCode(mCode);
        mLngBoxDetail.setType(mType);
        LngBoxDetail.Company lngBoxDetailCompany = new LngBoxDetail.Company();
        lngBoxDetailCompany.setId(mCompanyId);
        // Only the company id is kept in a field, so the name is taken from the text on screen.
        lngBoxDetailCompany.setName(mTvLngBoxCompany.getText().toString());
        mLngBoxDetail.setUpmLngCompanyExtend(lngBoxDetailCompany);
        mLngBoxDetail.setBoxUser(mBoxUser);
        // Same blank-field fallback as updateLngBox, so the stored value matches what was sent.
        mLngBoxDetail.setProductCompany(mEdtLngBoxManufacture.getText().toString().trim().isEmpty() ? mProductCompany : mEdtLngBoxManufacture.getText().toString().trim());
        mLngBoxDetail.setEffectiveTime(mEdtLngBoxValidTime.getText().toString().trim());
        mLngBoxDetail.setAllowNegativeValue(mAllowNegativeValue);
        mLngBoxDetail.setAllowOverdraft(mAllowOverdraft);
        mLngBoxDetail.setStatisticsTime(mStatisticsTime);

        // Leaves edit mode only when the title has a right view; after a save from the button
        // isEdit was true, so the flip returns the screen to read-only.
        if (titleModel.getRightView(0) != null) {
            ((TextView) titleModel.getRightView(0)).setText(getString(R.string.mng_lngbox_edit));
            mTvLngBoxSave.setVisibility(View.GONE);
            isEdit = !isEdit;
            setEditAndImg(isEdit);
        }

        ToastUtils.showShortToast(getResources().getString(R.string.mng_lngbox_update_success));
    }

    @Override
    public void onError(String message) {
        // Presenter error messages are shown as a short toast.
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void updateTitle() {
        // Acts only when the Edit button exists. The branch reads the old isEdit: leaving edit
        // mode relabels the button Edit, hides save and restores values through cancelUpate, while
        // entering it relabels the button Cancel and shows save. isEdit is flipped only after the
        // branch.
        if (titleModel.getRightView(0) != null) {
            TextView titleForRight = (TextView) titleModel.getRightView(0);
            if (isEdit) {
                titleForRight.setText(getString(R.string.mng_lngbox_edit));
                mTvLngBoxSave.setVisibility(View.GONE);
                cancelUpate();
            } else {
                titleForRight.setText(getString(R.string.mng_lngbox_cancel));
                mTvLngBoxSave.setVisibility(View.VISIBLE);

            }
            isEdit = !isEdit;
            setEditAndImg(isEdit);
        }
    }

    /**
     * 选择 lngbox  类别
     */
    @Override
    public void showLngBoxType() {
        // The chosen label is shown and resolved back to an ELngBoxType through getPageByValue;
        // its index, as a string, becomes mType. The user is cleared because the user list depends
        // on the type.
        OptionsPickerView typePickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvLngBoxType.setText(mLngboxTypeStrings.get(options1));
                mType = String.valueOf(ELngBoxType.getPageByValue(mLngboxTypeStrings.get(options1)).getIndex());
                mBoxUser = null;
                mTvLngBoxUser.setText("");
            }
        })

                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // A single column holding the type labels from the string array.
        typePickerView.setPicker(mLngboxTypeStrings);
        typePickerView.show();
    }

    /**
     * 选择 lngbox  是与否   isFalse 是否允许负值    isOverdraft 是否允许透支
     */
    @Override
    public void showYorNDialog(final int type) {
        // type selects the field to change: isFalse updates the negative-value choice and
        // isOverdraft the overdraft choice, each stored as the index of the ELngBoxYorN that
        // matches the chosen label.
        OptionsPickerView YorNPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == isFalse) {
                    mTvLngBoxIsFalse.setText(mLngboxYNStrings.get(options1));
                    mAllowNegativeValue = String.valueOf(ELngBoxYorN.getPageByValue(mLngboxYNStrings.get(options1)).getIndex());
                } else if (type == isOverdraft) {
                    mTvLngBoxIsOverdraft.setText(mLngboxYNStrings.get(options1));
                    mAllowOverdraft = String.valueOf(ELngBoxYorN.getPageByValue(mLngboxYNStrings.get(options1)).getIndex());
                }
            }
        })

                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        YorNPickerView.setPicker(mLngboxYNStrings);
        YorNPickerView.show();
    }

    /**
     * 公司 lngbox
     */
    @Override
    public void toCompanyFragment() {

        // Opens the company list route inside SimpleBackActivity; this fragment changes the
        // company only through the rx_company bus subscription in initData.
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment", 0, true, null);
    }

    /**
     * 点击 lngbox  车辆
     */
    @Override
    public void toUserFragment() {
        // Requires a type and a non-empty company id, because the popup lists users for that pair;
        // if either is missing, a toast asks for it and nothing opens.
        if (mType == null) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_lngbox_type));
            return;
        }
        if (mCompanyId == null || mCompanyId.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_company));
            return;
        }
        // A new popup is built for each tap with the current company and type; its item clicks
        // come back through lngBoxUserItemClick.
        lngBoxUserListPop = new LngBoxUserListPop(getContext(), mCompanyId, mType);
        lngBoxUserListPop.setPopupWindowFullScreen(false);
        lngBoxUserListPop.setIOnItenClickListener(this);
        lngBoxUserListPop.showPopupWindow();
    }

    /**
     * 统计 lngbox  时间
     */
    @Override
    public void showTimePickerView() {
        // The picker starts at the current time; the setType array below shows only the hour and
        // minute wheels.
        Calendar date = Calendar.getInstance();
        //设置时间选择器
        mTimePickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same HH:mm text is displayed and stored for saving, for example 14:30 gives
                // "14:30".
                mTvLngBoxIsStaTime.setText(getTime(date));
                mStatisticsTime = getTime(date);
            }
        })
                .setDate(date)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Finish calls returnData, which passes the wheel values to onTimeSelect,
                        // then closes the picker; Cancel only closes it and leaves the previous
                        // time.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                //年月日时分秒 的显示与否，只显示时分
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        mTimePickerView.show();
    }

    /**
     * Formats the hour and minute on a 24-hour clock, for example 9:05 PM gives "21:05"; the date
     * part is dropped.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Snapshot of the server detail into the temporary fields. mLngBoxDetail must be non-null; a
     * missing company leaves the company id null. updateLngBox reads the
     * effective time from the edit field, not from mEffectiveTime.
     */
    private void initLngBoxJson() {
        mId = mLngBoxDetail.getId();
        mCode = mLngBoxDetail.getCode();
        mType = mLngBoxDetail.getType();
        mCompanyId = mLngBoxDetail.getUpmLngCompanyExtend() == null ? null : mLngBoxDetail.getUpmLngCompanyExtend().getId();
        mBoxUser = mLngBoxDetail.getBoxUser();
        mProductCompany = mLngBoxDetail.getProductCompany();
        mEffectiveTime = mLngBoxDetail.getEffectiveTime();
        mAllowNegativeValue = mLngBoxDetail.getAllowNegativeValue();
        mAllowOverdraft = mLngBoxDetail.getAllowOverdraft();
        mStatisticsTime = mLngBoxDetail.getStatisticsTime();

    }


    @Override
    public void lngBoxUserItemClick(LngBoxUser lngBoxUser) {
        // Only the id is sent on save. The displayed text falls back to the vehicle number when
        // the user has no name.
        mBoxUser = lngBoxUser.getId();
        mTvLngBoxUser.setText(lngBoxUser.getName() == null ? lngBoxUser.getVehicleNumber() : lngBoxUser.getName());
        lngBoxUserListPop.dismiss();
    }

    /**
     * 设置  editText and  jump img
     * editText  is Edit
     * img GONE or VISIBLE
     *
     * @param mode
     */
    public void setEditAndImg(boolean mode) {
        // Focusability and enabled state are set together, so the fields accept input only in edit
        // mode and regain focus when it is re-entered.
        mEdtLngBoxValidTime.setFocusable(mode);
        mEdtLngBoxValidTime.setFocusableInTouchMode(mode);
        mEdtLngBoxValidTime.setEnabled(mode);
        mEdtLngBoxManufacture.setFocusable(mode);
        mEdtLngBoxManufacture.setFocusableInTouchMode(mode);
        mEdtLngBoxManufacture.setEnabled(mode);
        // In edit mode the arrows appear and the editable items get starred labels; the code label
        // is set only in the read-only branch.
        if (mode) {
            //img Visible
            mImgLngBoxType.setVisibility(View.VISIBLE);
            mImgLngBoxCompany.setVisibility(View.VISIBLE);
            mImgLngBoxUser.setVisibility(View.VISIBLE);
            mImgLngBoxIsFalse.setVisibility(View.VISIBLE);
            mImgLngBoxOverdraft.setVisibility(View.VISIBLE);
            mImgLngBoxStatisTime.setVisibility(View.VISIBLE);
            // 说明 带 *
            mTvDescribeCompany.setText(Html.fromHtml(getString(R.string.mng_lngbox_company_html)));
            mTvDescribeType.setText(Html.fromHtml(getString(R.string.mng_lngbox_type_html)));
            mTvDescribeUser.setText(Html.fromHtml(getString(R.string.mng_lngbox_user_html)));
            mTvDescribeValidTime.setText(Html.fromHtml(getString(R.string.mng_lngbox_valid_time_html)));
            mTvDescribeIsFalse.setText(Html.fromHtml(getString(R.string.mng_lngbox_is_false_html)));
            mTvDescribeIsOverdraft.setText(Html.fromHtml(getString(R.string.mng_lngbox_is_overdraft_html)));

        } else {
            // img gone
            mImgLngBoxType.setVisibility(View.GONE);
            mImgLngBoxCompany.setVisibility(View.GONE);
            mImgLngBoxUser.setVisibility(View.GONE);
            mImgLngBoxIsFalse.setVisibility(View.GONE);
            mImgLngBoxOverdraft.setVisibility(View.GONE);
            mImgLngBoxStatisTime.setVisibility(View.GONE);
            //说明  不带 *
            mTvDescribeCode.setText(getString(R.string.mng_lngbox_code));
            mTvDescribeCompany.setText(getString(R.string.mng_station_company));
            mTvDescribeType.setText(getString(R.string.mng_lngbox_detail_type));
            mTvDescribeUser.setText(getString(R.string.mng_lngbox_detail_user));
            mTvDescribeValidTime.setText(getString(R.string.mng_lngbox_valid_time));
            mTvDescribeIsFalse.setText(getString(R.string.mng_lngbox_is_false));
            mTvDescribeIsOverdraft.setText(getString(R.string.mng_lngbox_is_overdraft));
        }
    }
}
