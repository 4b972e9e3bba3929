/*
 * Edits an existing station record and sends the changes to the server. The record arrives through
 * ARouter injection as mStationDetail, and initShow copies it into tempStationDetail with a Gson
 * round trip, fills the form, and sets up the pickers and the company bus subscription. Pickers,
 * the address screen (request code 1), the company bus event and the user popup each update fields
 * of this fragment, and the save button in the title reads those fields. Saving validates the form
 * in isEmpty, writes all fields onto the copy in initUpdateData and posts it as JSON in
 * updateStation, which finishes the activity on result code 1.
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
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.EStationStatus;
import com.c503.module.manager.bean.EStationType;
import com.c503.module.manager.bean.EStationUnit;
import com.c503.module.manager.bean.StationCompany;
import com.c503.module.manager.bean.StationDetail;
import com.c503.module.manager.bean.StationUser;
import com.c503.module.manager.widget.StationUserListPop;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_manager/fragment/ModifyStationDetailFragment")
public class ModifyStationDetailFragment extends RootFragment implements StationUserListPop.IOnItenClickListener{
    /**
     * Set by ARouter injection from the "stationDetail" argument and must be set before initShow
     * runs, which reads it directly; it is only read, so it keeps the values as loaded.
     */
    @Autowired(name = "stationDetail")
    StationDetail mStationDetail;
    @BindView(R2.id.mng_edit_station_name)
    EditText mEdtStationName;
    @BindView(R2.id.mng_edit_nick_name)
    EditText mEdtNickName;
    @BindView(R2.id.mng_station_type)
    TextView mTvStationType;
    @BindView(R2.id.mng_edit_threshold)
    EditText mEdtThreshold;
    @BindView(R2.id.mng_station_status)
    TextView mTvStationStatus;
    @BindView(R2.id.mng_edit_station_location)
    EditText mEdtStationLocation;
    @BindView(R2.id.mng_edit_note)
    EditText mEdtNote;
    @BindView(R2.id.mng_station_company)
    TextView mTvStationCompany;
    @BindView(R2.id.mng_create_station_time)
    TextView mTvStationTime;
    @BindView(R2.id.mng_edit_volume)
    EditText mEdtVolume;
    @BindView(R2.id.mng_station_volume_unit)
    TextView mTvStationUnit;
    @BindView(R2.id.mng_station_contact)
    TextView mTvStationContact;
    @BindView(R2.id.mng_station_contact_phone)
    TextView mTvStationContactPhone;
    @BindView(R2.id.mng_station_contact_email)
    TextView mTvStationContactEmail;
    @BindView(R2.id.mng_edit_introduce)
    EditText mEdtIntroduce;

    /**
     * Option lists for the three pickers: the picker callback's index into a list gives the label,
     * and the label text is mapped back to an enum index.
     */
    private OptionsPickerView mStationTypePickerView;
    private List<String> mStationTypeArray;
    private OptionsPickerView mStationStatusPickerView;
    private List<String> mStationStatusArray;
    private OptionsPickerView mStationUnitPickerView;
    private List<String> mStationUnitArray;
    private TimePickerView mTimePickerView;

    /**
     * Codes sent on save, as strings of enum indexes; they are filled from the record in initShow
     * and replaced by the picker callbacks.
     */
    private String mStationType;
    private String mStationStatus;
    private String mStationUnitType;
    /**
     * Location and region fields start from the record and are replaced together when the address
     * screen returns in onActivityResult.
     */
    private LatLng mLatLng;
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;
    private String mAddress;
    /**
     * Working copy of mStationDetail that initUpdateData overwrites and serializes; the time
     * picker writes setupTime into it directly.
     */
    private StationDetail tempStationDetail;
    private String mProvince;
    private  String mCity;
    private String mDistrict;
    /**
     * Both strings serve twice: as the extra keys for the province and city names in the address
     * result, and as the selector passed to ditrictToProvinceOrCity.
     */
    private String province = "province";
    private String city = "city";
    /**
     * Company and contact picked during this session; null means the copy keeps whatever it
     * already holds when saving.
     */
    private StationCompany mStationCompany;
    private StationUser mStationUser;
    /**
     * Company id that scopes the contact popup and is written as companyId on save; it starts from
     * the record's company, if there is one.
     */
    private String mCompanyId;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_modify_station_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_modify_station_title;
    }

    @Override
    protected void initTitle(TitleModel model) {
        super.initTitle(model);
        // The right-hand title view acts as the save button, wired to mSaveListener.
        TextView tvRight=model.creatRightView(TextView.class);
        tvRight.setText(R.string.mng_lngbox_save);
        tvRight.setOnClickListener(mSaveListener);
        model.submit();
    }

    @Override
    public void initShow() {
        super.initShow();
        // Pickers and the bus subscription are set up first, so they exist before any click can
        // reach onClick.
        initPickerViews();
        initRxComapny();
        // A Gson round trip gives a separate StationDetail, so edits go into tempStationDetail
        // while mStationDetail keeps the loaded values.
        String json = BaseApplication.getAppComponent().getGson().toJson(mStationDetail);
        tempStationDetail = BaseApplication.getAppComponent().getGson().fromJson(json, StationDetail.class);
        mLatLng=new LatLng(mStationDetail.getLatitude(),mStationDetail.getLongitude());
        mProvinceCode=mStationDetail.getProvinceCode();
        mCityCode= mStationDetail.getCityCode();
        mDistrictCode= mStationDetail.getDistrictCode();
        mAddress= mStationDetail.getAddress();

        mProvince = mStationDetail.getProvinceName();
        mCity = mStationDetail.getCityName();
        mDistrict = mStationDetail.getDistrictName();

        mEdtStationName.setText(mStationDetail.getName());
        mEdtNickName.setText(mStationDetail.getShortName());

        mStationType = mStationDetail.getStationType();
        // The type code is parsed with -1 as the fallback and mapped to its enum label; the raw
        // string stays in mStationType, so an unchanged type is sent back as it came.
        int stationType = StringUtils.toInt(mStationType, -1);
        mTvStationType.setText(EStationType.getPageByValue(stationType).getAction());
        mEdtThreshold.setText(mStationDetail.getThreshold());
        mEdtThreshold.addTextChangedListener(new MyTextWatcher(2, 3, 0));

        mStationStatus = mStationDetail.getStatus();
        int status = StringUtils.toInt(mStationDetail.getStatus(), -1);
        mTvStationStatus.setText(EStationStatus.getPageByValue(status).getAction());
        mEdtStationLocation.setText(mStationDetail.getAddress());
        mEdtNote.setText(mStationDetail.getRemark());
        // The company id is taken only when the record carries a company; otherwise mCompanyId
        // stays null until the bus delivers one.
        if (mStationDetail.getUpmsLngcompanyExtend()!=null){
            mCompanyId=mStationDetail.getUpmsLngcompanyExtend().getId();
            mTvStationCompany.setText(mStationDetail.getUpmsLngcompanyExtend().getName());
        }
        // Long.valueOf throws NumberFormatException on a null or non-numeric setupTime; the
        // exception is caught and logged, leaving the time label unset.
        try {
            mTvStationTime.setText(DateUtils.transForDateYMD(Long.valueOf(mStationDetail.getSetupTime())));
        }catch (NumberFormatException e){
            TLog.d(e.toString());
        }

        mEdtVolume.setText(mStationDetail.getCapacity());
        mEdtVolume.addTextChangedListener(new MyTextWatcher(3, 6, 2));

        mStationUnitType = mStationDetail.getLngUnit();
        int unitType = StringUtils.toInt(mStationDetail.getLngUnit(), -1);
        mTvStationUnit.setText(EStationUnit.getPageByValue(unitType).getAction());

        // Without a user on the record the contact labels stay empty, and the contact check in
        // isEmpty then blocks saving until one is picked.
        if (mStationDetail.getUpmsUser()!=null){
            mTvStationContact.setText(mStationDetail.getUpmsUser().getRealname());
            mTvStationContactPhone.setText(mStationDetail.getUpmsUser().getPhone());
            mTvStationContactEmail.setText(mStationDetail.getUpmsUser().getEmail());
        }

        mEdtIntroduce.setText(mStationDetail.getIntroduction());
    }




    @OnClick({R2.id.mng_station_type_relative, R2.id.mng_station_status_relative, R2.id.mng_station_company_relative, R2.id.mng_create_station_time_relative, R2.id.mng_station_contact_relative, R2.id.mng_station_address_img, R2.id.mng_station_volume_unit_relative})
    public void onClick(View view) {
        // Each row opens its own chooser, and results come back by different paths: picker
        // callbacks, the company bus event, the user popup listener, or onActivityResult for the
        // address.
        int i = view.getId();
        if (i == R.id.mng_station_type_relative) {
            mStationTypePickerView.show();

        } else if (i == R.id.mng_station_status_relative) {
            mStationStatusPickerView.show();

        } else if (i == R.id.mng_station_company_relative) {
            // No result is read from this screen; the company label changes only through the bus
            // subscription set up in initRxComapny.
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment",0,true,null);

        } else if (i == R.id.mng_create_station_time_relative) {
            mTimePickerView.show();

        } else if (i == R.id.mng_station_contact_relative) {
            showUserPop();

        } else if (i == R.id.mng_station_address_img) {
            // The current position goes along under "latLng", and request code 1 is the one
            // onActivityResult checks.
            Bundle bundle=new Bundle();
            bundle.putParcelable("latLng",mLatLng);
            ARouter.getInstance().build("/common/simpleBackActivity")
                    .withString("path", "/lng_manager/fragment/ChoiceAddressFragment").withBundle("data",bundle)
                    .navigation(this.getActivity(), 1);

        } else if (i == R.id.mng_station_volume_unit_relative) {
            mStationUnitPickerView.show();
        }
    }

    private void initPickerViews() {
        // The list order must match the picker wheel: options1 indexes into this same list, and
        // the chosen text is looked up in EStationType to get the code.
        mStationTypeArray = Arrays.asList(getResources().getStringArray(R.array.mng_station_type_array));
        mStationTypePickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvStationType.setText(mStationTypeArray.get(options1));
                mStationType=String.valueOf(EStationType.getPageByValue(mStationTypeArray.get(options1)).getIndex());
            }

        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleText(getString(R.string.mng_station_type_choice))
                .setTitleColor(ContextCompat.getColor(mActivity,R.color.color_2d8cf0))
                .setTitleSize(12)
                .build();
        mStationTypePickerView.setPicker(mStationTypeArray);

        mStationStatusArray = Arrays.asList(getResources().getStringArray(R.array.mng_station_status_array));
        mStationStatusPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvStationStatus.setText(mStationStatusArray.get(options1));
                mStationStatus=String.valueOf(EStationStatus.getPageByValue(mStationStatusArray.get(options1)).getIndex());
            }

        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleText(getString(R.string.mng_station_status_choice))
                .setTitleColor(ContextCompat.getColor(mActivity,R.color.color_2d8cf0))
                .setTitleSize(12)
                .build();
        mStationStatusPickerView.setPicker(mStationStatusArray);

        mStationUnitArray = Arrays.asList(getResources().getStringArray(R.array.mng_station_unit_array));
        mStationUnitPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvStationUnit.setText(mStationUnitArray.get(options1));
                mStationUnitType=String.valueOf(EStationUnit.getPageByValue(mStationUnitArray.get(options1)).getIndex());
            }

        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleText(getString(R.string.mng_station_unit_choice))
                .setTitleColor(ContextCompat.getColor(mActivity,R.color.color_2d8cf0))
                .setTitleSize(12)
                .build();
        mStationUnitPickerView.setPicker(mStationUnitArray);

        // The date wheel opens at the current time and its range ends at the current moment, so
        // later dates can't be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,23);
        Calendar endDate = Calendar.getInstance();

        mTimePickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label holds the formatted date; setupTime is kept in milliseconds, as it is read.
                mTvStationTime.setText(DateUtils.DateToYYMMDD(date));
                tempStationDetail.setSetupTime(String.valueOf(date.getTime()));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's date to onTimeSelect above; cancel
                                // only dismisses, so the label and setupTime stay as they were.
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//年月日
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .setTitleText(getResources().getString(R.string.mng_create_station_time))
                .setTitleColor(ContextCompat.getColor(mActivity,R.color.color_2d8cf0))
                .setTitleSize(12)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    private void showUserPop() {
        // Contacts are listed per company, so without a company id the popup isn't shown and a
        // toast asks for a company first.
        if (mCompanyId==null||mCompanyId.isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_company));
            return;
        }

        StationUserListPop pop = new StationUserListPop(getContext(),mCompanyId);

        pop.setPopupWindowFullScreen(false);
        // The popup reports the chosen user back through stationUserItemClick.
        pop.setIOnItenClickListener(this);
        pop.showPopupWindow();
    }

    private void initRxComapny() {
        RxBusBuilder.create(Company.class)
                .withKey(new String[]{"rx_company"})
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Company>() {
                    @Override
                    public void accept(@NonNull Company company) throws Exception {
                        // Created only on the first event, so initUpdateData can tell whether a
                        // company was picked: mStationCompany stays null until then.
                        if (mStationCompany==null){
                            mStationCompany=new StationCompany();
                        }
                        mTvStationCompany.setText(company.getName());
                        mStationCompany.setName(company.getName());
                        mStationCompany.setId(company.getId());
                        mCompanyId=company.getId();
                        // The old contact belongs to the previous company, so it is dropped and
                        // its labels are cleared; the contact check in isEmpty then forces a new
                        // choice.
                        mStationUser=null;
                        mTvStationContact.setText("");
                        mTvStationContactPhone.setText("");
                        mTvStationContactEmail.setText("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.d(throwable.toString());
                    }
                });
    }

    /**
     * Derives a province or city code from a six-digit district code by zeroing its tail: for
     * "110105", city gives "110100" and province gives "110000". A null code, a code of any other
     * length, or a selector matching neither field returns an empty string.
     */
    private String ditrictToProvinceOrCity(String districtCode,String provinceOrCity) {
        if (districtCode==null){
            return "";
        }

        int codeLength = districtCode.length();
        String returnCode="";
        if (codeLength==6){
            if (provinceOrCity.equals(city)){
                String prefix = districtCode.substring(0, codeLength - 2);
                returnCode=prefix+"00";
            }
            else if (provinceOrCity.equals(province)){
                String prefix = districtCode.substring(0, codeLength - 4);
                returnCode=prefix+"0000";
            }
        }

        return returnCode;
    }

    /**
     * Builds the body and stops without a message if validation failed, since isEmpty has already
     * shown its toast; otherwise posts the body.
     */
    private View.OnClickListener mSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RequestBody requestBody = initUpdateData();
            if (requestBody==null)
                return;

            updateStation(requestBody);
        }
    };

    @Override
    public void stationUserItemClick(StationUser stationUser) {
        mStationUser=stationUser;
        mTvStationContact.setText(mStationUser.getRealname());
        mTvStationContactPhone.setText(mStationUser.getPhone());
        mTvStationContactEmail.setText(mStationUser.getEmail());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A closed screen may return no intent, in which case there is nothing to read.
        if (data==null)
            return;

        // Request code 1 is the one sent for the address screen in onClick.
        if (requestCode==1&&resultCode==ChoiceAddressFragment.ADRESS_RESULT_CODE){

            mAddress=data.getStringExtra("address");
            mProvince = data.getStringExtra(province);
            mCity = data.getStringExtra(city);
            mDistrict = data.getStringExtra("district");
            LatLng latLng= data.getParcelableExtra("LatLng");
            mLatLng=new LatLng(latLng.latitude,latLng.longitude);
            // The stored address is the full string province+city+district+detail, and that is
            // what the location field shows and what save sends.
            mAddress=mProvince+mCity+mDistrict+mAddress;
            // A missing district code defaults to 0, giving "0"; that is one character long, so
            // both derived codes come out empty.
            mDistrictCode = String.valueOf(data.getIntExtra("districtCode", 0));
            mProvinceCode = ditrictToProvinceOrCity(mDistrictCode, province);
            mCityCode = ditrictToProvinceOrCity(mDistrictCode, city);
            // For these three province names, the derived province code also stands in for the
            // city and district codes.
            if (mProvince.equals("香港")||mProvince.equals("澳门")||mProvince.equals("台湾")){
                mCityCode=mProvinceCode;
                mDistrictCode=mProvinceCode;
            }

            TLog.d(TAG,"mProvinceCode="+ mProvinceCode +" mCityCode="+mCityCode+" mDistrictCode="+ mDistrictCode);
            TLog.d(TAG,"mProvince="+mProvince+" mCity="+mCity + " mDistrict=" + mDistrict);
            mEdtStationLocation.setText(mAddress);
        }
    }

    private RequestBody initUpdateData() {
        // Returns null when a check fails; isEmpty has already shown the toast, and the save
        // listener stops on null.
        if (isEmpty()){
            return null;
        }

        // Every field is read again at save time, so edits made after the pickers ran are
        // included; remark and introduction are kept untrimmed.
        tempStationDetail.setName(mEdtStationName.getText().toString().trim());
        tempStationDetail.setShortName(mEdtNickName.getText().toString().trim());
        tempStationDetail.setStationType(mStationType);
        tempStationDetail.setThreshold(mEdtThreshold.getText().toString().trim());
        tempStationDetail.setStatus(mStationStatus);
        tempStationDetail.setRemark(mEdtNote.getText().toString());
        tempStationDetail.setAddress(mEdtStationLocation.getText().toString().trim());
        tempStationDetail.setProvinceCode(mProvinceCode);
        tempStationDetail.setCityCode(mCityCode);
        tempStationDetail.setDistrictCode(mDistrictCode);
        tempStationDetail.setProvinceName(mProvince);
        // A null or empty city name is replaced by the district name.
        tempStationDetail.setCityName(mCity==null||mCity.isEmpty()?mDistrict:mCity);
        tempStationDetail.setDistrictName(mDistrict);
        tempStationDetail.setLatitude(mLatLng.latitude);
        tempStationDetail.setLongitude(mLatLng.longitude);
        // Company and contact objects are replaced only when a new one was picked; otherwise the
        // copy keeps those from the loaded record.
        if (mStationCompany!=null){
            tempStationDetail.setUpmsLngcompanyExtend(mStationCompany);
        }
        // companyId is written in every case, taken either from the record's company or from the
        // newest bus event.
        tempStationDetail.setCompanyId(mCompanyId);
        if (mStationUser!=null){
            tempStationDetail.setUpmsUser(mStationUser);
        }

        tempStationDetail.setCapacity(mEdtVolume.getText().toString().trim());
        tempStationDetail.setLngUnit(mStationUnitType);
        tempStationDetail.setIntroduction(mEdtIntroduce.getText().toString());

        // The whole copy is sent as a UTF-8 JSON body, including fields this form doesn't edit.
        String json = BaseApplication.getAppComponent().getGson().toJson(tempStationDetail);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Checks the form in order and stops at the first failure, showing its toast and returning
     * true; false means every check passed. Type, status, unit, company and contact are checked by
     * their labels, not by the stored codes.
     */
    private boolean isEmpty() {
        if (mEdtStationName.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_name_can_not_empty));
            return true;
        }
        if (mTvStationType.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_type_can_not_empty));
            return true;
        }
        if (mEdtThreshold.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_threshold_can_not_empty));
            return true;
        }

        if (mTvStationStatus.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_status_can_not_empty));
            return true;
        }

        if (mEdtStationLocation.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_address_can_not_empty));
            return true;
        }

        if (mTvStationCompany.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_company_can_not_empty));
            return true;
        }

        if (mEdtVolume.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_volume_can_not_empty));
            return true;
        }

        // The volume must parse to a positive number, with -1 passed as the fallback, so "0" or
        // "-3" is rejected here even though the field isn't empty.
        if (StringUtils.toDouble(mEdtVolume.getText().toString().trim(), -1) <= 0){
            ToastUtils.showShortToast(getString(R.string.mng_station_volume_can_not_zero));
            return true;
        }

        if (mTvStationUnit.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_unit_can_not_empty));
            return true;
        }

        if (mTvStationContact.getText().toString().trim().isEmpty()){
            ToastUtils.showShortToast(getString(R.string.mng_station_contact_can_not_empty));
            return true;
        }

        return false;
    }

    private void updateStation(RequestBody requestBody) {
        // The wait dialog is hidden again in onComplete or onError.
        showWaitDialog();
        // The response is mapped by ApiDataMapFunction and delivered on the main thread, since the
        // callbacks touch views and the activity.
        BaseApplication.getAppComponent().getStationManagerService().updateStation(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }

                    @Override
                    public void onNext(HttpResult<String> r) {
                        // Code 1 counts as success: a toast is shown and the hosting activity
                        // closes. Any other code shows the server message and keeps the form open
                        // for another try.
                        if (r.getCode()==1){
                            ToastUtils.showShortToast(R.string.mng_lngbox_update_success);
                            getActivity().finish();
                        }else {
                            ToastUtils.showShortToast(r.getMessage());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // Errors arrive as a message string, which is shown as a toast after the
                        // dialog is hidden.
                        hideWaitDialog();
                        ToastUtils.showShortToast(e);
                    }
                }, getClass()));
    }
}
