/*
 * Screen for adding a Lng box record. The user enters a code (typed, or scanned through a QR
 * activity), type, company, box user, validity time, statistics time and two yes/no radio choices.
 * The save button validates these fields, turns them into JSON with Gson and posts it through the
 * presenter; on success the hosting activity closes. When a stationId argument is present, company
 * and user come from the station detail fetched from the server and cannot be picked by hand.
 * Otherwise the user's default company is preloaded, and later company picks arrive on the RxBus
 * key "rx_company". mCompanyId, mType and mBoxUserId are the state shared by these paths, and
 * changing company or type clears the chosen user.
 */
package com.c503.module.manager.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.CompanyV2;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.BoxQrcodeScanActivity;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.ELngBoxType;
import com.c503.module.manager.bean.ELngBoxYorN;
import com.c503.module.manager.bean.LngBoxDetailJson;
import com.c503.module.manager.bean.LngBoxUser;
import com.c503.module.manager.bean.StationDetail;
import com.c503.module.manager.components.DaggerAppFragmentCompoent;
import com.c503.module.manager.mvp.presenter.AddLngBoxPresenter;
import com.c503.module.manager.mvp.statistics.AddLngBoxContract;
import com.c503.module.manager.widget.LngBoxUserListPop;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import permissions.dispatcher.RuntimePermissions;

/**
 * Opened by its ARouter path. It is also the view for AddLngBoxPresenter and receives item clicks
 * from the box-user popup list.
 */
@Route(path = "/lng_manager/fragment/AddLngBoxFragment")
@RuntimePermissions
public class AddLngBoxFragment extends BaseFragment<AddLngBoxPresenter> implements AddLngBoxContract.View,LngBoxUserListPop.IOnItenClickListener {
    @BindView(R2.id.mng_lngbox_code_edt)
    EditText mEdtLngBoxCode;
    @BindView(R2.id.mng_lngbox_type_tv)
    TextView mTvType;
    @BindView(R2.id.mng_lngbox_company_relative)
    RelativeLayout mRltCompany;
    @BindView(R2.id.mng_lngbox_user_relative)
    RelativeLayout mRltUser;
    @BindView(R2.id.mng_lngbox_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.mng_lngbox_user_tv)
    TextView mTvUser;
    @BindView(R2.id.mng_lngbox_valid_time_edt)
    EditText mEdtLngValidTime;
    @BindView(R2.id.mnt_add_lngbox_sure_btn)
    Button mBtnAddBoxSave;
    @BindView(R2.id.mng_lngbox_type_relative)
    RelativeLayout mRltType;
    @BindView(R2.id.mng_lngbox_manufacture_edt)
    EditText mEdtLngBoxManufacture;

    /**
     * Label views whose text is set in initView, most of them from HTML string resources.
     */
    @BindView(R2.id.mng_lngbox_code_decribe_tv)
    TextView mTvDescribeCode;
    @BindView(R2.id.mng_lngbox_company_describe_tv)
    TextView mTvDescribeCompany;
    @BindView(R2.id.mng_lngbox_type_describe_tv)
    TextView mTvDescribeType;
    @BindView(R2.id.mng_lngbox_user_describe_tv)
    TextView mTvDescribeUser;
    @BindView(R2.id.mng_lngbox_valid_time_html_tv)
    TextView mTvDescribeValidTime;
    @BindView(R2.id.mng_lngbox_statistical_time_tv)
    TextView mTvStatisticalTime;
    @BindView(R2.id.mng_lngbox_statistical_time_relative)
    RelativeLayout mRltStatisticalTime;
    @BindView(R2.id.mng_lngbox_statistical_time_describe_tv)
    TextView mTvDescribeStatisticalTimer;

    @BindView(R2.id.mng_lngbox_company_img)
    ImageView mImgCompany;
    @BindView(R2.id.mng_lngbox_user_img)
    ImageView mImgUser;

    /**
     * Each yes/no pair is read in initJsonData to choose an ELngBoxYorN index for the request.
     */
    @BindView(R2.id.mng_lngbox_false_rbtn_yes)
    RadioButton mRdbtnFalseYes;
    @BindView(R2.id.mng_lngbox_false_rbtn_no)
    RadioButton mRdbtnFalseNo;
    @BindView(R2.id.mng_lngbox_overdraft_rbtn_yes)
    RadioButton mRdbtnOverdraftYes;
    @BindView(R2.id.mng_lngbox_overdraft_rbtn_no)
    RadioButton mRdbtnOverdraftNo;

    @BindView(R2.id.mng_lngbox_is_false_rgroup)
    RadioGroup mRdgpIsFalse;
    @BindView(R2.id.mng_lngbox_is_overdraft_rgroup)
    RadioGroup mRdgpIsOverdraft;

    /**
     * Both are set only in initJsonData. If neither button of a pair is checked, the field keeps
     * its earlier value, which is null on the first save, and that value is sent.
     */
    private String mIsOverdraft;
    private String mAllowNegativeValue;

    /**
     * Holds the string form of an ELngBoxType index, not the display text. It starts at the gas
     * station index to match the text that initData puts in mTvType.
     */
    private String mType = String.valueOf(ELngBoxType.GAS_STATION.getIndex());
    /**
     * Starts as an empty string rather than null, because showLngBoxUserListPop calls isEmpty() on
     * it. An empty value means no company is chosen yet.
     */
    private String mCompanyId = "";
    /**
     * Id of the chosen box user, or of the station in station mode. Outside station mode it is
     * reset to null whenever the company or the type changes.
     */
    private String mBoxUserId;

    /**
     * Kept as a field so lngBoxUserItemClick can dismiss the popup that delivered the click.
     */
    private LngBoxUserListPop lngBoxUserListPop;
    /**
     * Rebuilt by initJsonData right before each save request.
     */
    private String mLngBoxJson;

    private LngBoxDetailJson mLngBoxDetailJson;
    private List<String> mLngboxTypeStrings;
    private TimePickerView mTimePickerView;
    private List<RadioButton> mRadioButtonList;
    /**
     * Paging used by getCompanyByUserIdV2: page 1 with size 1, since only the default company in
     * the response is read.
     */
    private int mPageNum = 1;
    private int mPageSize = 1;
    /**
     * Filled by the ARouter injector from the "stationId" argument. Non-null switches the screen
     * to station mode, where company and user are locked.
     */
    @Autowired(name = "stationId")
    String stationId;
    private StationDetail mStationDetail;

    /**
     * Request code passed to the QR scan route and checked again in onActivityResult.
     */
    public static final int RQUEST_CODE = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_add_lngbox;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData runs before the labels are set, so the type list, the RxBus subscription and
        // the initial company or station load start as soon as the view exists.
        initData();
        mTvDescribeCode.setText(Html.fromHtml(getString(R.string.mng_lngbox_code_html)));
        mTvDescribeCompany.setText(Html.fromHtml(getString(R.string.mng_lngbox_company_html)));
        mTvDescribeType.setText(Html.fromHtml(getString(R.string.mng_lngbox_type_html)));
        // Unlike the other labels, this one is plain text and not parsed as HTML.
        mTvDescribeStatisticalTimer.setText(getString(R.string.mng_lngbox_statistical_time));
        mTvDescribeUser.setText(Html.fromHtml(getString(R.string.mng_lngbox_user_html)));
        mTvDescribeValidTime.setText(Html.fromHtml(getString(R.string.mng_lngbox_valid_time_html)));
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Hides any center view already in the title bar before adding this screen's own title
        // text view, so two titles are not stacked.
        if(titleModel.getCenterView(0)!=null)
            titleModel.getCenterView(0).setVisibility(View.GONE);
        titleModel.creatCenterView(TextView.class).setText(getString(R.string.mng_lngbox_add_title));
        titleModel.submit();
    }

    @Override
    public void initShow() {
        super.initShow();
        mEdtLngValidTime.addTextChangedListener(new MyTextWatcher(2,2,0));
    }

    /**
     * A single handler serves six views. The ids are distinct, so at most one of the independent
     * if blocks acts on a click.
     */
    @OnClick({R2.id.mng_lngbox_type_relative, R2.id.mng_lngbox_company_relative, R2.id.mng_lngbox_user_relative, R2.id.mng_lngbox_statistical_time_relative, R2.id.mnt_add_lngbox_sure_btn,R2.id.mng_lngbox_orcode_img})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.mng_lngbox_type_relative) {
            showLngBoxType();
        }
        if (i == R.id.mng_lngbox_company_relative) {
            // In station mode the company and user are fixed by getStationDetail, so taps on these
            // rows are ignored.
            if(stationId!=null)
                return;
            showCompanyListPop();
        }
        if (i == R.id.mng_lngbox_user_relative) {
            if(stationId!=null)
                return;
            showLngBoxUserListPop();
        }
        if (i == R.id.mng_lngbox_statistical_time_relative) {
            showTimePickerView();
        }
        if (i == R.id.mnt_add_lngbox_sure_btn) {
            // isEmpty shows a toast for the first missing field and stops the save.
            if (isEmpty()) {
                return;
            }
            initJsonData();
            // The JSON built by initJsonData is sent as a UTF-8 application/json body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mLngBoxJson);
            mPresenter.addLngBox(body);
        }
        if(i == R.id.mng_lngbox_orcode_img){
            startOrCode();
        }
    }

    private void startOrCode() {
        // Launches the scan screen with RQUEST_CODE so that the scanned text can be handled in
        // onActivityResult.
        ARouter.getInstance().build("/lng_manager/activity/BoxQrcodeScanActivity").navigation(getActivity(),RQUEST_CODE);
    }

    /**
     * Checks the required fields in screen order on trimmed text and returns at the first failure,
     * with one toast. Manufacturer, statistics time and the radio choices are not checked. The
     * zero test compares text, so " 0 " trims to "0" and is rejected.
     */
    public boolean isEmpty(){
        if (mEdtLngBoxCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_code_can_not_empty));
            return true;
        }
        if (mTvType.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_type_can_not_empty));
            return true;
        }
        if (mTvCompany.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_company_can_not_empty));
            return true;
        }
        if (mTvUser.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_user_can_not_empty));
            return true;
        }
        if (mEdtLngValidTime.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_effecttime_can_not_empty));
            return true;
        }
        if (mEdtLngValidTime.getText().toString().trim().equals("0")) {
            ToastUtils.showShortToast(R.string.mng_lngbox_valid_time_no_zero);
            return true;
        }
        return false;
    }

    public void initData(){
        // The picker entries come from this array, and showLngBoxType maps a chosen entry back to
        // its ELngBoxType.
        mLngboxTypeStrings = Arrays.asList(getResources().getStringArray(R.array.mng_lngbox_type));
        mTvType.setText(ELngBoxType.GAS_STATION.getAction());
        // Subscription bound to this fragment's lifecycle, with delivery on the main thread. Each
        // company received on "rx_company" replaces the shown company and id and clears the chosen
        // user, because the user list depends on the company.
        RxBusBuilder
                .create(Company.class)
                .withKey("rx_company")
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Company>() {
                    @Override
                    public void accept(@NonNull Company company) throws Exception {
                        mTvCompany.setText(company.getName());
                        mCompanyId = company.getId();
                        mBoxUserId=null;
                        mTvUser.setText("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.d(throwable.toString());
                    }
                });

        // In station mode the arrow icons on the company and user rows are hidden and both values
        // are loaded from the station. Otherwise the user's default company is fetched.
        if(stationId!=null){
            mImgCompany.setVisibility(View.GONE);
            mImgUser.setVisibility(View.GONE);
            getStationDetail(stationId);
        }else {
            getCompanyByUserIdV2();
        }
    }
    /**
     * Copies the current view values into a new LngBoxDetailJson and serializes it into
     * mLngBoxJson. The code is sent untrimmed even though isEmpty tested the trimmed value. The
     * statistics time may be an empty string if no time was picked.
     */
    public void initJsonData(){
        mLngBoxDetailJson = new LngBoxDetailJson();
        mLngBoxDetailJson.setCode(mEdtLngBoxCode.getText().toString());
        mLngBoxDetailJson.setType(mType);
        mLngBoxDetailJson.setCompanyId(mCompanyId);
        mLngBoxDetailJson.setBoxUser(mBoxUserId);
        mLngBoxDetailJson.setProductCompany(mEdtLngBoxManufacture.getText().toString());
        mLngBoxDetailJson.setEffectiveTime(mEdtLngValidTime.getText().toString());

        // No is tested before yes, so whichever button of the pair is checked sets the value.
        if(mRdbtnFalseNo.isChecked()){
            mAllowNegativeValue = String.valueOf(ELngBoxYorN.NO.getIndex());
        }else if(mRdbtnFalseYes.isChecked()){
            mAllowNegativeValue =String.valueOf( ELngBoxYorN.YES.getIndex());
        }

        if(mRdbtnOverdraftNo.isChecked()){
            mIsOverdraft = String.valueOf(ELngBoxYorN.NO.getIndex());
        }else if(mRdbtnOverdraftYes.isChecked()){
            mIsOverdraft = String.valueOf(ELngBoxYorN.YES.getIndex());
        }
        mLngBoxDetailJson.setAllowNegativeValue(mAllowNegativeValue);
        mLngBoxDetailJson.setAllowOverdraft(mIsOverdraft);
        mLngBoxDetailJson.setStatisticsTime(mTvStatisticalTime.getText().toString());

        mLngBoxJson = BaseApplication.getAppComponent().getGson().toJson(mLngBoxDetailJson);
    }

    /**
     * Builds a new picker on every call, starting at the current time, with only the hour and
     * minute columns shown. The custom layout's finish button calls returnData, which fires
     * onTimeSelect, and then closes the picker; cancel closes it without setting a time.
     */
    @Override
    public void showTimePickerView() {
        Calendar calendar = Calendar.getInstance();
        mTimePickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the pick as HH:mm text, for example 14:05. initJsonData later sends this
                // text as the statistics time.
                mTvStatisticalTime.setText(getTime(date));
            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextXOffset(0,0,0,0,0 ,-40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        mTimePickerView.show();
    }

    @Override
    public void showCompanyListPop() {
        //选择公司
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment", 0, true, null);
    }

    /**
     * Requires a chosen company first. The popup is built with the current company id and type, so
     * it lists users for that pair, and a pick comes back through lngBoxUserItemClick.
     */
    @Override
    public void showLngBoxUserListPop() {
        if(mType==null){
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_lngbox_type));
            return;
        }
        if(mCompanyId.isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_company));
            return;
        }
        lngBoxUserListPop = new LngBoxUserListPop(getContext(),mCompanyId,mType);
        lngBoxUserListPop.setPopupWindowFullScreen(false);
        lngBoxUserListPop.setIOnItenClickListener(this);
        lngBoxUserListPop.showPopupWindow();
    }

    @Override
    public void showLngBoxType() {
        // The picker has a single level, so only options1 is used as the index into
        // mLngboxTypeStrings.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mTvType.setText(mLngboxTypeStrings.get(options1));
                // Maps the chosen display text back to its ELngBoxType through getPageByValue and
                // stores that type's index as a string.
                mType = String.valueOf(ELngBoxType.getPageByValue(mLngboxTypeStrings.get(options1)).getIndex()) ;
                // Outside station mode the chosen user depends on the type, so it is cleared. In
                // station mode the user is the station itself and is kept.
                if(stationId==null) {
                    mBoxUserId = null;
                    mTvUser.setText("");
                }
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mLngboxTypeStrings);
        pvOptions.show();
    }

    @Override
    public void addLngBoxSuccess() {
        // Closes the hosting activity, then shows the success toast.
        getActivity().finish();
        ToastUtils.showShortToast(getResources().getString(R.string.mng_lngbox_add_success));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppFragmentCompoent.builder()
               .build()
               .inject(this);
    }
    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Uses the 24-hour pattern, so 2:05 in the afternoon becomes "14:05".
     */
    private String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    public void lngBoxUserItemClick(LngBoxUser lngBoxUser) {
        mBoxUserId = lngBoxUser.getId();
        // Shows the user's name, or the vehicle number when the name is null. The stored id is
        // always the user's own id.
        mTvUser.setText(lngBoxUser.getName()==null?lngBoxUser.getVehicleNumber():lngBoxUser.getName());
        lngBoxUserListPop.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored. Only the scan request with the scan activity's result
        // code fills the code field, and it replaces any text typed there.
        if(data==null)
            return;
        if(requestCode==RQUEST_CODE){
            if(resultCode==BoxQrcodeScanActivity.SCODE_SCAN_RESULT_CODE){
                String codeResult = data.getStringExtra("codeResult");
                mEdtLngBoxCode.setText(codeResult);
            }
        }
    }

    private void getCompanyByUserIdV2() {
        // Loads the first company record for the current user, mapped through ApiDataMapFunction,
        // with results delivered on the main thread so the callbacks can update views. A code of 1
        // counts as success; the default company, if present, fills mCompanyId and the label. Any
        // other code shows the server message instead.
        BaseApplication.getAppComponent().getStationManagerService().getCompanyByUserIdV2(mPageNum,mPageSize,"")
                .map(new ApiDataMapFunction<HttpResult<CompanyV2>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<CompanyV2>>() {
                    @Override
                    public void onNext(HttpResult<CompanyV2> result) {
                        if (result.getCode() == 1) {
                            // With no default company, mCompanyId stays empty and the user must
                            // pick one from the company list.
                            if(result.getData().getDefaultCompany()!=null) {
                                Company company = result.getData().getDefaultCompany();
                                mCompanyId = company.getId();
                                mTvCompany.setText(company.getName());
                            }
                        }
                        else{
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.showShortToast(errorMessage);
                    }
                }, getClass()));
    }

    /**
     * Shows a wait dialog, then loads the station. The dialog is hidden in onNext and in onError.
     */
    public void getStationDetail(String id){
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getStationDetail(id)
                .map(new ApiDataMapFunction<HttpResult<StationDetail>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationDetail>>() {
                    @Override
                    public void onNext(HttpResult<StationDetail> result) {
                        hideWaitDialog();
                        if (result.getCode() == 1) {
                            mStationDetail = result.getData();
                            // On a null station the company and user stay empty, so isEmpty later
                            // blocks saving.
                            if (mStationDetail == null) {
                                ToastUtils.showShortToast(R.string.mng_station_no_data);
                                return;
                            }
                            // The company comes from the station's extended company name and its
                            // companyId. The box user is the station itself, using the station's
                            // name and id.
                            mTvCompany.setText(mStationDetail.getUpmsLngcompanyExtend().getName());
                            mCompanyId = mStationDetail.getCompanyId();

                            mTvUser.setText(mStationDetail.getName());
                            mBoxUserId = mStationDetail.getId();
                        }
                        else{
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.showShortToast(errorMessage);
                        hideWaitDialog();
                    }
                }, getClass()));
    }
}
