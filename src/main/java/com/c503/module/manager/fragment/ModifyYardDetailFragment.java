/*
 * Edits an existing yard and submits the changes to the server. initShow fills the form from the
 * injected mYard and points teampYard at that same object. The status picker, the company
 * subscription, the contact popup and the address result each write their choice straight into
 * teampYard as soon as it is made. On save, isEmpty checks the form in a fixed order,
 * initUpdateData copies the typed fields in and serializes teampYard to JSON, and updateYard posts
 * it and closes the activity on success. mCompanyId links the company choice to the contact popup,
 * which will not open until a company is known.
 */
package com.c503.module.manager.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.Leader;
import com.c503.module.common.bean.Yard;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.EStationStatus;
import com.c503.module.manager.bean.StationCompany;
import com.c503.module.manager.bean.StationUser;
import com.c503.module.manager.widget.StationUserListPop;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_manager/fragment/ModifyYardDetailFragment")
public class ModifyYardDetailFragment extends RootFragment implements StationUserListPop.IOnItenClickListener{
    @BindView(R2.id.mng_yard_name_edt)
    EditText mEdtYardName;
    @BindView(R2.id.mng_yard_nick_name_edt)
    EditText mEdtNickName;
    @BindView(R2.id.mng_yard_capacity_edt)
    EditText mEdtCapacity;
    @BindView(R2.id.mng_yard_status_tv)
    TextView mTvYardStatus;
    @BindView(R2.id.mng_detail_address_edt)
    EditText mEdtYardLocation;
    @BindView(R2.id.mng_yard_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.mng_station_contact_tv)
    TextView mTvStationContact;
    @BindView(R2.id.mng_station_contact_phone_tv)
    TextView mTvStationContactPhone;
    @BindView(R2.id.mng_yard_area_edt)
    EditText mEdtArea;
    /**
     * Filled by ARouter injection from the argument named yard; it stays null when no
     * serialization service is registered.
     */
    @Autowired(name = "yard")
    Yard mYard;


    private OptionsPickerView mStationStatusPickerView;
    private List<String> mStationStatusArray;
    private StationCompany mStationCompany;
    /**
     * Current coordinates, first read from the yard and then replaced by each address result;
     * passed under latLng to the address chooser.
     */
    private LatLng mLatLng;
    /**
     * Id of the selected company; showUserPop refuses to open the contact list while this is null
     * or empty.
     */
    private String mCompanyId;
    /**
     * Refers to the same object as mYard rather than a copy, so every change made through it also
     * changes mYard; this object is what gets serialized on save.
     */
    private Yard teampYard;


    @Override
    protected int getTitleId() {
        return R.string.mng_modify_yard_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_modify_yard_detail;
    }

    /**
     * Adds a text button on the right of the title bar that runs mSaveListener, and calls submit
     * only after the view is configured.
     */
    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        TextView v = titleModel.creatRightView(TextView.class);
        v.setText(R.string.mng_lngbox_save);
        v.setOnClickListener(mSaveListener);
        titleModel.submit();
    }

    /**
     * The status picker and the company subscription are created before the null check, so they
     * exist even when no yard was passed in.
     */
    @Override
    public void initShow() {
        super.initShow();
        initStationStatusPickerView();
        initRxComapny();
        teampYard = mYard;
        if (mYard == null)return;
        mLatLng = new LatLng(StringUtils.toDouble(mYard.getLatitude(), 0), StringUtils.toDouble(mYard.getLongitude(), 0));
        mEdtYardName.setText(mYard.getName() == null ? "" : mYard.getName());
        mEdtNickName.setText(mYard.getShortName() == null ? "" : mYard.getShortName());
        Company company = mYard.getUpmsLngcompanyExtend();
        if (company != null) {
            mTvCompany.setText(company.getName() == null ? "" : company.getName());
            mCompanyId = company.getId();
        }
        // The stored status string is parsed with -1 as the second argument, then mapped through
        // EStationStatus to its display text.
        int status = StringUtils.toInt(mYard.getStatus(), -1);
        mTvYardStatus.setText(EStationStatus.getPageByValue(status).getAction());

        Leader leader = mYard.getLeader();
        if (leader != null) {
            mTvStationContact.setText(leader.getRealname() == null ? "" : leader.getRealname());
            mTvStationContactPhone.setText(leader.getPhone() == null ? "" : leader.getPhone());
        }
        mEdtArea.setText(mYard.getFloorSpace() == null ? "" : mYard.getFloorSpace());
        // The input watchers are attached after setText, so the initial values are not run through
        // them.
        mEdtArea.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtYardLocation.setText(mYard.getAddress() == null ? "" : mYard.getAddress());
        mEdtCapacity.setText(mYard.getCapacity() == null ? "" : mYard.getCapacity());
        mEdtCapacity.addTextChangedListener(new MyTextWatcher(2,6,0));
    }

    /**
     * Dispatches on view id. The location branch opens ChoiceAddressFragment inside the simple
     * back activity with request code 1 and the current mLatLng, and onActivityResult only accepts
     * results carrying that same code.
     */
    @OnClick({R2.id.mng_yard_location_img,
            R2.id.mng_yard_status_relative, R2.id.mng_yard_company_relative, R2.id.mng_station_contact_relative})
    public void onClick(View v){
        if (v.getId() == R.id.mng_yard_status_relative) {
            mStationStatusPickerView.show();
        }else if (v.getId() == R.id.mng_yard_company_relative){
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment",0,true,null);
        }else if (v.getId() == R.id.mng_station_contact_relative) {
            showUserPop();
        }else if (v.getId() == R.id.mng_yard_location_img) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("latLng", mLatLng);
            ARouter.getInstance().build("/common/simpleBackActivity")
                    .withString("path", "/lng_manager/fragment/ChoiceAddressFragment")
                    .withBundle("data", bundle)
                    .navigation(getActivity(), 1);

        }
    }

    /**
     * Loads the status names from resources. On selection, the chosen name is shown, converted
     * back through EStationStatus to its index, and stored in teampYard as a string. options1
     * indexes mStationStatusArray, so the list given to setPicker and the list read in the
     * callback must be the same one.
     */
    private void initStationStatusPickerView() {
        mStationStatusArray = Arrays.asList(getResources().getStringArray(R.array.mng_station_status_array));
        mStationStatusPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvYardStatus.setText(mStationStatusArray.get(options1));
                teampYard.setStatus(String.valueOf(EStationStatus.getPageByValue(mStationStatusArray.get(options1)).getIndex()));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleText(getString(R.string.mng_station_status_choice))
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0))
                .setTitleSize(12)
                .build();

        mStationStatusPickerView.setPicker(mStationStatusArray);
    }

    /**
     * The contact list is loaded for mCompanyId, so without a company a toast asks for one first.
     * The chosen user comes back to this fragment through stationUserItemClick.
     */
    private void showUserPop() {
        if (mCompanyId==null||mCompanyId.isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_company));
            return;
        }
        StationUserListPop popWindow = new StationUserListPop(getContext(), mCompanyId);
        popWindow.setPopupWindowFullScreen(false);
        popWindow.setIOnItenClickListener(this);
        popWindow.showPopupWindow();
    }

    /**
     * Listens on the main thread for a Company posted under the key rx_company; withBound ties the
     * subscription to this fragment's lifecycle. A new company updates the label, mCompanyId and
     * teampYard, and blanks both contact labels because contacts are listed per company. Errors
     * are only logged.
     */
    private void initRxComapny(){
        RxBusBuilder.create(Company.class)
                .withKey(new String[]{"rx_company"})
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Company>() {
                               @Override
                               public void accept(@NonNull Company company) throws Exception {
                                   if (mStationCompany == null) mStationCompany = new StationCompany();
                                   mTvCompany.setText(company.getName());
                                   mCompanyId = company.getId();
                                   teampYard.setUpmsLngcompanyExtend(company);
                                   teampYard.setCompanyId(company.getId());
                                   mTvStationContact.setText("");
                                   mTvStationContactPhone.setText("");
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                TLog.d(throwable.toString());
                            }
                        }
                );
    }

    /**
     * 将区县代码 --> 城市或省份code
     *
     * @param ditrictCode 区县code
     */
    private String ditrictToProvinceOrCity(String ditrictCode, String proOrCity) {
        // Only six-character codes are handled; anything else, including null or the "0" produced
        // when no district code came back, yields an empty string. For city the last two
        // characters become 00, and for province the last four become 0000, so 123456 gives 123400
        // and 120000. Any other proOrCity value also yields an empty string.
        if (ditrictCode == null) return "";
        int codeLength = ditrictCode.length();
        if (codeLength != 6) return "";
        if (proOrCity.equals("city")) {
            int districtIndex = codeLength - 2;//省或市份标签的位属标(从0数的,从左开始)
            return ditrictCode.substring(0, districtIndex) + "00";
        } else if (proOrCity.equals("province")) {
            int districtIndex = codeLength - 4;//省或市份标签的位属标(从0数的,从左开始)
            return ditrictCode.substring(0, districtIndex) + "0000";
        }
        return "";
    }

    /**
     * Reuses the yard's existing Leader and changes only its userId, or attaches a new Leader
     * holding just that id. Either way the labels show the user's name and phone.
     */
    @Override
    public void stationUserItemClick(StationUser user) {
        if (teampYard != null){
            if (teampYard.getLeader() != null){
                teampYard.getLeader().setUserId(user.getUserId());
            }else{
                Leader leader = new Leader();
                leader.setUserId(user.getUserId());
               teampYard.setLeader(leader);
            }
        }
        mTvStationContact.setText(user.getRealname());
        mTvStationContactPhone.setText(user.getPhone());
    }

    /**
     * 地址获取成功回调此方法
     *
     * @param requestCode request
     * @param resultCode result
     * @param data data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes when the result carries no intent.
        if (data == null) {
            return;
        }
        // Request code 1 matches the code used when onClick opens the address chooser.
        if (requestCode == 1 && resultCode == ChoiceAddressFragment.ADRESS_RESULT_CODE) {
            String detailAddress = data.getStringExtra("address");
            String mProvince = data.getStringExtra("province");
            String mCity = data.getStringExtra("city");
            String mDistrict = data.getStringExtra("district");
            LatLng latLng = data.getParcelableExtra("LatLng");
            mLatLng = new LatLng(latLng.latitude,latLng.longitude);
            //存放详细地址
            StringBuilder mAddress = new StringBuilder();
            String mProvinceCode, mCityCode, mDistrictCode;
            mAddress.append(mProvince);
            mAddress.append(mCity);
            mAddress.append(mDistrict);
            mAddress.append(detailAddress);
            // The district code arrives as an int with 0 as the default, so a missing code becomes
            // "0" and both derived codes come out empty.
            mDistrictCode = String.valueOf(data.getIntExtra("districtCode", 0));
            mProvinceCode = ditrictToProvinceOrCity(mDistrictCode, "province");
            mCityCode = ditrictToProvinceOrCity(mDistrictCode, "city");
            // For the three province names listed, the province code is used for district and city
            // as well; for example, district 123456 leaves 120000 in all three.
            if (mProvince.equals("香港")||mProvince.equals("澳门")||mProvince.equals("台湾")){
                mDistrictCode = mProvinceCode;
                mCityCode = mDistrictCode;
            }
            TLog.d(TAG,"mProvinceCode="+mProvinceCode+" mCityCode="+mCityCode+" mDistrictCode="+mDistrictCode);
            TLog.d(TAG,"mProvince="+mProvince+" mCity="+mCity+" mDistrict="+mDistrict);
            // The visible address is province, city, district and detail joined without
            // separators. Each name and code, plus the new coordinates, is also stored separately
            // on teampYard.
            mEdtYardLocation.setText(mAddress.toString());
            teampYard.setDistrictCode(mDistrictCode);
            teampYard.setDistrictName(mDistrict);
            teampYard.setCityCode(mCityCode);
            teampYard.setCityName(mCity);
            teampYard.setProvinceCode(mProvinceCode);
            teampYard.setProvinceName(mProvince);
            teampYard.setLatitude(String.valueOf(latLng.latitude));
            teampYard.setLongitude(String.valueOf(latLng.longitude));

        }
    }

    /**
     * A null body means isEmpty has already shown a toast, so no request is sent.
     */
    private View.OnClickListener mSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RequestBody requestBody = initUpdateData();
            if (requestBody == null) return;
            updateYard(requestBody);
        }
    };

    /**
     * Status, company, leader and address codes are already on teampYard from their callbacks.
     * Only the typed fields are copied here, trimmed, before the whole object is serialized with
     * the app's Gson into a UTF-8 JSON body.
     */
    private RequestBody initUpdateData() {
        if (isEmpty()){
            return null;
        }
        teampYard.setName(mEdtYardName.getText().toString().trim());
        teampYard.setShortName(mEdtNickName.getText().toString().trim());
        teampYard.setCapacity(mEdtCapacity.getText().toString().trim());
        teampYard.setFloorSpace(mEdtArea.getText().toString().trim());
        teampYard.setAddress(mEdtYardLocation.getText().toString().trim());
        String json = BaseApplication.getAppComponent().getGson().toJson(teampYard);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Returns true at the first failing check, after showing a toast for it, so only one message
     * appears per save. The order is name, status, address, company, capacity, area, contact. Area
     * may be left blank, but a filled value must parse above zero, so "0" or "0.0" is rejected.
     */
    private boolean isEmpty(){
        if (mEdtYardName.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_name_can_not_empty));
            return true;
        }else if (mTvYardStatus.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_status_can_not_empty));
            return true;
        }else if (mEdtYardLocation.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_address_can_not_empty));
            return true;
        }else if (mTvCompany.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_company_can_not_empty));
            return true;
        }else if (mEdtCapacity.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_volume_can_not_empty));
            return true;
        }else if (!mEdtArea.getText().toString().trim().isEmpty()
                && StringUtils.toDouble(mEdtArea.getText().toString().trim(),-1)<=0){
            ToastUtils.showShortToast(R.string.mng_station_area_can_not_zero);
            return true;
        }else if (mTvStationContact.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_contact_can_not_empty));
            return true;
        }
        return false;
    }

    /**
     * Shows a wait dialog, posts the body and handles the reply on the main thread. A code of 1
     * counts as success: a toast is shown, true is sent on RxBus under Update_Yard_Success and the
     * activity finishes. Any other code shows the server's message. onError and onComplete hide
     * the dialog.
     */
    private void updateYard(RequestBody requestBody){
        showWaitDialog();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .updateYard(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>(){})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>(){

                    @Override
                    public void onNext(HttpResult<String> data) {
                        if (data.getCode() == 1){
                            ToastUtils.showShortToast(R.string.mng_lngbox_update_success);
                            RxBus.get().withKey("Update_Yard_Success").send(true);
                            getActivity().finish();
                        }else{
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                },getClass()));
    }
}
