/*
 * A form screen for creating a station. The user types the name, short name, capacity and
 * introduction, and picks a type from a wheel picker. The address comes from a separate address
 * screen through onActivityResult, the company arrives over an RxBus key, and the contact comes
 * from a popup that lists that company's users. These choices are kept in fields rather than read
 * back from views, so saving relies on the callbacks having set them; isEmpty checks only the
 * visible texts, which those same callbacks fill. On save the fields are packed into a
 * StationDetail, sent as JSON, and a successful reply either closes the screen or offers to add a
 * box to the new station.
 */
package com.c503.module.manager.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.SoftInputUtil;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.EStationType;
import com.c503.module.manager.bean.EStationUnit;
import com.c503.module.manager.bean.StationCompany;
import com.c503.module.manager.bean.StationDetail;
import com.c503.module.manager.bean.StationUser;
import com.c503.module.manager.bean.StationVideo;
import com.c503.module.manager.widget.BindStationTipPop;
import com.c503.module.manager.widget.StationUserListPop;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The route path lets other screens open this fragment through ARouter, the same way it opens
 * other fragments by path.
 */
@Route(path = "/lng_manager/fragment/AddStationFragment")
public class AddStationFragment extends RootFragment implements View.OnTouchListener
        , StationUserListPop.IOnItenClickListener, BindStationTipPop.IBindStationListener {
    @BindView(R2.id.mng_station_address_img)
    ImageView mImgStationAddress;
    @BindView(R2.id.mng_station_type_relative)
    RelativeLayout mRltStationType;
    @BindView(R2.id.mng_station_name_html_tv)
    TextView mTvStationNamweHtml;
    @BindView(R2.id.mng_station_name_edt)
    EditText mEdtStationNamwe;
    @BindView(R2.id.mng_station_short_name_html_tv)
    TextView mTvStationShortNameHtml;
    @BindView(R2.id.mng_station_short_name_edt)
    EditText mEdtStationShortName;
    @BindView(R2.id.mng_station_type_html_tv)
    TextView mTvStationTypeHtml;
    @BindView(R2.id.mng_station_type_tv)
    TextView mTvStationType;
    @BindView(R2.id.mng_station_address_html_tv)
    TextView mTvStationAddressHtml;
    @BindView(R2.id.mng_station_address_lat_tv)
    TextView mTvStationAddress;
    @BindView(R2.id.mng_station_address_edt)
    EditText mEdtAddress;
    @BindView(R2.id.mng_station_address_tv)
    TextView mTvStationLocationHtml;
    @BindView(R2.id.mng_station_company_describe_tv)
    TextView mTvStationCompanyHtml;
    @BindView(R2.id.mng_station_company_tv)
    TextView mTvStationCompany;
    @BindView(R2.id.mng_station_contact_html_tv)
    TextView mTvStationContactHtml;
    @BindView(R2.id.mng_station_contact_tv)
    TextView mTvStationContact;
    @BindView(R2.id.mng_station_contact_phone_html_tv)
    TextView mTvContactPhoneHtml;
    @BindView(R2.id.mng_station_phone_tv)
    TextView mTvContactPhone;
    @BindView(R2.id.mng_station_volume_html_tv)
    TextView mTvStationVolumeHtml;
    @BindView(R2.id.mng_station_volume_edt)
    EditText mEdtStationVolume;
    @BindView(R2.id.mng_station_abstract_edt)
    EditText mEdtStationAbstract;
    @BindView(R2.id.mnt_station_add_save_btn)
    Button mBtnSave;

    /**
     * Rebuilt each time the contact row is tapped, so it always lists users of the company chosen
     * at that moment.
     */
    private StationUserListPop mStationUserListPop;
    /**
     * Set only by the contact popup callback and cleared whenever a new company arrives, so a
     * contact from one company is not sent with another.
     */
    private StationUser mStationUser;
    /**
     * Created once in initRxComapny and overwritten in place by each company event; this same
     * object is attached to the request on save.
     */
    private StationCompany mStationCompany;
    /**
     * Backs the type picker; the picker's first-column index indexes straight into this list.
     */
    private List<String> mStationTypeArray;
    private OptionsPickerView mStationTypePickerView;
    private BindStationTipPop mBindStationTipPop;

    /**
     * Null or empty means no company has been chosen yet, and showUserPop refuses to open in that
     * case.
     */
    private String mCompanyId;
    private String mProvince;//省
    private String mCity;//市
    private String mDistrict;//地区
    private String mAddress;//详细地址
    /**
     * Filled only from the address screen's result; read on save for latitude and longitude.
     */
    private LatLng mLatLng;
    /**
     * Holds the chosen type's enum index as a string, not the display text shown in
     * mTvStationType.
     */
    private String mStationType;
    /**
     * The province and city codes are derived from the district code by ditrictToProvinceOrCity.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;
    /**
     * The id the server returns after a successful add; goToAddLngBox needs it to open the box
     * screen.
     */
    private String stationId;
    /**
     * Replaced in initShow by the logged-in user's permission ids; the empty default only matters
     * before that call.
     */
    private Set<Integer> permissionIds = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_add_station;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_add_station_title;
    }

    /**
     * The bind popup and type picker are built once here. The company subscription also starts
     * here, so company events update the form for as long as the fragment lives. Html.fromHtml
     * lets each label's string resource carry markup.
     */
    @Override
    public void initShow() {
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        mBindStationTipPop = new BindStationTipPop(getContext());
        mBindStationTipPop.setIBindStationListener(this);
        initStationTypePickerView();
        initRxComapny();


        // The introduction box gets a touch listener so a scrolling parent does not take over
        // drags meant to scroll its text.
        mEdtStationAbstract.setOnTouchListener(this);
        mEdtStationVolume.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mTvStationNamweHtml.setText(Html.fromHtml(getString(R.string.mng_station_name_html)));
        mTvStationShortNameHtml.setText(Html.fromHtml(getString(R.string.mng_station_short_name_html)));
        mTvStationTypeHtml.setText(Html.fromHtml(getString(R.string.mng_station_type_html)));
        mTvStationAddressHtml.setText(Html.fromHtml(getString(R.string.mng_station_address_html)));
        mTvStationLocationHtml.setText(Html.fromHtml(getString(R.string.mng_station_location_html)));
        mTvStationCompanyHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_company_html)));
        mTvStationContactHtml.setText(Html.fromHtml(getString(R.string.mng_station_contact_html)));
        mTvContactPhoneHtml.setText(Html.fromHtml(getString(R.string.mng_station_contact_phone_html)));
        mTvStationVolumeHtml.setText(Html.fromHtml(getString(R.string.mng_station_volume_html)));
    }

    /**
     * All five rows share one handler that branches on the view id; the annotation uses R2 ids
     * while the comparisons use R ids.
     */
    @OnClick({R2.id.mng_station_address_img, R2.id.mng_station_type_relative, R2.id.mng_station_company_relative
            , R2.id.mng_station_contact_relative, R2.id.mnt_station_add_save_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mng_station_address_img) {
            // Request code 1 is the one onActivityResult checks before accepting a chosen address.
            ARouter.getInstance().build("/common/simpleBackActivity")
                    .withString("path", "/lng_manager/fragment/ChoiceAddressFragment")
                    .navigation(getActivity(), 1);
        } else if (id == R.id.mng_station_type_relative) {
            // The keyboard is closed first and the picker is shown half a second later, so the
            // picker does not open while the keyboard is still on screen.
            SoftInputUtil.closeKeybordForActivity(mActivity);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mStationTypePickerView != null) {
                        mStationTypePickerView.show();
                    }
                }
            }, 500L);
        } else if (id == R.id.mng_station_company_relative) {
            // The company screen returns no activity result; the chosen company comes back through
            // the "rx_company" RxBus event handled in initRxComapny.
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment", 0, true, null);
        } else if (id == R.id.mng_station_contact_relative) {
            showUserPop();
        } else if (id == R.id.mnt_station_add_save_btn) {
            initStationJsonData();
        }
    }

    /**
     * While the introduction box can still scroll, the parent is told not to intercept touches, so
     * a drag scrolls the text. On ACTION_UP the parent gets interception back. Returning false
     * leaves the EditText to handle the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.mng_station_abstract_edt) {
            if (canVerticalScroll(mEdtStationAbstract)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Only results with a non-null intent, request code 1 and the address screen's result code are
     * taken. getIntExtra falls back to 0, which becomes "0". That fails the six-digit check, so
     * the province and city codes come back empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1 && resultCode == ChoiceAddressFragment.ADRESS_RESULT_CODE) {
            mAddress = data.getStringExtra("address");
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mDistrict = data.getStringExtra("district");
            mLatLng = data.getParcelableExtra("LatLng");
            mDistrictCode = String.valueOf(data.getIntExtra("districtCode", 0));
            mProvinceCode = ditrictToProvinceOrCity(mDistrictCode, "province");
            mCityCode = ditrictToProvinceOrCity(mDistrictCode, "city");
            // For Hong Kong, Macau and Taiwan the province code is reused as both the city and the
            // district code.
            if (mProvince.equals("香港") || mProvince.equals("澳门") || mProvince.equals("台湾")) {
                mCityCode = mProvinceCode;
                mDistrictCode = mProvinceCode;
            }
            TLog.d(TAG, "mProvinceCode=" + mProvinceCode + " mCityCode=" + mCityCode + " mDistrictCode=" + mDistrictCode);
            TLog.d(TAG, "mProvince=" + mProvince + " mCity=" + mCity + " mDistrict=" + mDistrict);
            mEdtAddress.setText(mAddress);
            // The region line shows the three names joined with no separator, while the detail
            // address goes into its own editable field.
            mTvStationAddress.setText(mProvince + mCity + mDistrict);
        }
    }

    /**
     * Derives a parent code from a six-digit district code by zeroing trailing digits. For
     * "123456", "city" gives "123400" (last two digits replaced) and "province" gives "120000"
     * (last four replaced). Null, any length other than six, or any other type string all give "".
     */
    private String ditrictToProvinceOrCity(String districtCode, String type) {
        if (districtCode == null) {
            return "";
        }
        int length = districtCode.length();
        if (length != 6) {
            return "";
        }
        if (type.equals("city")) {
            return districtCode.substring(0, length - 2) + "00";
        } else if (type.equals("province")) {
            return districtCode.substring(0, length - 4) + "0000";
        }
        return "";
    }

    /**
     * The subscription is bound to this fragment so it ends with it, and it runs on the main
     * thread because it writes to views. Each company event overwrites the name and id in the
     * shared mStationCompany. It also clears the chosen contact and its texts, because contacts
     * are listed per company. Errors are only logged.
     */
    private void initRxComapny() {
        mStationCompany = new StationCompany();
        RxBusBuilder.create(Company.class)
                .withKey("rx_company")
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Company>() {
                    @Override
                    public void accept(@NonNull Company company) throws Exception {
                        mTvStationCompany.setText(company.getName());
                        mStationCompany.setName(company.getName());
                        mStationCompany.setId(company.getId());
                        mCompanyId = company.getId();
                        mStationUser = null;
                        mTvStationContact.setText("");
                        mTvContactPhone.setText("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.d(throwable.toString());
                    }
                });
    }

    private void initStationTypePickerView() {
        mStationTypeArray = Arrays.asList(getResources().getStringArray(R.array.mng_station_type_array));
        // The selected index picks the display text, and EStationType looks up that same text to
        // get the index stored in mStationType. The array resource and the enum's values must
        // therefore match text for text.
        mStationTypePickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvStationType.setText(mStationTypeArray.get(options1));
                mStationType = String.valueOf(EStationType.getPageByValue(mStationTypeArray.get(options1)).getIndex());
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        mStationTypePickerView.setPicker(mStationTypeArray);
    }

    /**
     * A company must be chosen first, because the popup is built for the company id; a new popup
     * is created on every call.
     */
    private void showUserPop() {
        if (mCompanyId == null || mCompanyId.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_please_choice_company));
            return;
        }
        mStationUserListPop = new StationUserListPop(getContext(), this.mCompanyId);
        mStationUserListPop.setPopupWindowFullScreen(false);
        mStationUserListPop.setIOnItenClickListener(this);
        mStationUserListPop.showPopupWindow();
    }

    // 判断EditText是否可以滑动。
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // scrollDifference is the content height minus the visible height, and zero means an exact
        // fit. With content 300 and visible 200 the difference is 100: scrollY 0 is true through
        // the second test, and any positive scrollY is true through the first. When the content is
        // shorter, the difference is negative, so scrollY 0 gives false.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Checks the fields in screen order and stops at the first blank one, showing its own toast;
     * true means the save must stop. Text made only of whitespace counts as blank. The
     * introduction is the only text input not required.
     */
    private boolean isEmpty() {
        if (mEdtStationNamwe.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_name_can_not_empty));
            return true;
        }
        if (mEdtStationShortName.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_short_name_can_not_empty));
            return true;
        }
        if (mTvStationType.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_type_can_not_empty));
            return true;
        }
        if (mTvStationAddress.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_address_can_not_empty));
            return true;
        }
        if (mEdtAddress.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_address_detail_can_not_empty));
            return true;
        }
        if (mTvStationCompany.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_company_can_not_empty));
            return true;
        }
        if (mTvStationContact.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_contact_can_not_empty));
            return true;
        }
        if (mTvContactPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_contact_phone_can_not_empty));
            return true;
        }
        if (mEdtStationVolume.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_station_volume_can_not_empty));
            return true;
        }
        return false;
    }

    @Override
    public void stationUserItemClick(StationUser mStationUser) {
        this.mStationUser = mStationUser;
        mTvStationContact.setText(mStationUser.getRealname());
        mTvContactPhone.setText(mStationUser.getPhone());
    }

    /**
     * Typed values are trimmed except the introduction, which is sent as typed. The type, codes,
     * region names, coordinates, company and contact come from fields set by the callbacks, not
     * from the views. The unit is always the STERE index and an empty StationVideo is attached.
     * Gson serializes the object, and the body is posted as UTF-8 JSON.
     */
    private void initStationJsonData() {
        if (isEmpty()) return;
        StationDetail mStationDetail = new StationDetail();
        mStationDetail.setName(mEdtStationNamwe.getText().toString().trim());
        mStationDetail.setShortName(mEdtStationShortName.getText().toString().trim());
        mStationDetail.setStationType(mStationType);
        // The stored address is the picked region names followed by the detail address as typed.
        mStationDetail.setAddress(mProvince + mCity + mDistrict + mEdtAddress.getText().toString().trim());
        mStationDetail.setProvinceCode(mProvinceCode);
        mStationDetail.setCityCode(mCityCode);
        mStationDetail.setDistrictCode(mDistrictCode);
        mStationDetail.setProvinceName(mProvince);
        mStationDetail.setCityName(mCity);
        mStationDetail.setDistrictName(mDistrict);
        // mLatLng is set only by the address result; the address-text check in isEmpty is what
        // ties that result to this point, since that text is filled in the same place.
        mStationDetail.setLatitude(mLatLng.latitude);
        mStationDetail.setLongitude(mLatLng.longitude);
        mStationDetail.setUpmsLngcompanyExtend(mStationCompany);
        mStationDetail.setCompanyId(mCompanyId);
        mStationDetail.setUpmsUser(mStationUser);
        mStationDetail.setCapacity(mEdtStationVolume.getText().toString().trim());
        mStationDetail.setLngUnit(String.valueOf(EStationUnit.STERE.getIndex()));
        mStationDetail.setIntroduction(mEdtStationAbstract.getText().toString());
        mStationDetail.setStationVideo(new StationVideo());
        String jsonStr = BaseApplication.getAppComponent().getGson().toJson(mStationDetail);
        addStation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
    }

    /**
     * Shows a wait dialog, which both onNext and onError hide, and observes on the main thread
     * because the handlers touch views. A response code other than 1 counts as a failure and its
     * message is shown. On success the data string is taken as the new station id.
     */
    private void addStation(RequestBody jsonStr) {
        showWaitDialog();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .addStation(jsonStr)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> mHttpResult) {
                        hideWaitDialog();
                        if (mHttpResult.getCode() != 1) {
                            ToastUtils.showShortToast(mHttpResult.getMessage());
                            return;
                        }
                        addSuccess(mHttpResult.getData());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }
                }, getClass()));
    }

    private void addSuccess(String stationId) {
        this.stationId = stationId;
        // The broadcast goes out before either branch, so listeners learn of the new station
        // whether this screen closes or stays open.
        RxBus.get().withKey("AddStationSuccess").send(true);
        // Without permission 327 the page just closes; otherwise the bind popup is offered
        if (!permissionIds.contains(PermissionGlobelConstant.LNGBOX_BIND)) {
            ToastUtils.showShortToast(R.string.mng_lngbox_add_success);
            getActivity().finish();
            return;
        }
        // Hiding the save button keeps the same form from being submitted again while the bind
        // popup is showing.
        mBtnSave.setVisibility(View.GONE);
        mBindStationTipPop.showPopupWindow();
    }

    @Override
    public void cancel() {
        getActivity().finish();
    }

    @Override
    public void goToAddLngBox() {
        if (stationId == null || stationId.isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putString("stationId", stationId);
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/AddLngBoxFragment", 0, true, bundle);
        this.close();
    }
}
