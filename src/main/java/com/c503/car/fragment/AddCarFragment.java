/*
 * Runs a form for adding a new vehicle, where text fields are entered directly and three values
 * are chosen: a vehicle type from a list picker, an annual-inspection date from a date picker, and
 * an owning company that arrives as an RxBus event keyed "rx_company". Tapping the save button
 * runs isEmpty, which stops at the first failed check and shows a toast. If every check passes,
 * the inputs are copied into a Vehicle, serialized to JSON with the app's Gson and posted through
 * the station manager service. A response code of 1 finishes the host activity; any other code, or
 * an error, shows a message and keeps the form open.
 */
package com.c503.car.fragment;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.car.bean.DeliveryVehicleOrg;
import com.c503.car.bean.Vehicle;
import com.c503.module.car.R;
import com.c503.module.car.R2;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.ECarType;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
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

/**
 * Function：添加车辆界面
 **/
@Route(path = "/lng_car/fragment/AddCarFragment")
public class AddCarFragment extends RootFragment {
    // 车辆编号
    @BindView(R2.id.car_number_html_tv)
    TextView mTvCarNumber;
    // 挂车编号
    @BindView(R2.id.car_gua_number_html_tv)
    TextView mTvGuaCarNumber;
    // 车辆年检到期时间
    @BindView(R2.id.car_year_check_html_tv)
    TextView mTvYearCheckHtml;
    // 车辆类型
    @BindView(R2.id.car_type_html_tv)
    TextView mTvCarTypeHtml;
    // 车辆颜色
    @BindView(R2.id.car_color_html_tv)
    TextView mTvCarColor;
    // 车辆品牌
    @BindView(R2.id.car_logo_html_tv)
    TextView mTvCarLogo;
    // 所属公司
    @BindView(R2.id.car_company_html_tv)
    TextView mTvCarCompanyHtml;
    // 车辆容量
    @BindView(R2.id.car_capacity_html_tv)
    TextView mTvCarCapacity;

    // 年检到期时间
    @BindView(R2.id.car_year_check_tv)
    TextView mTvYearCheck;
    // 车辆类型
    @BindView(R2.id.car_type_tv)
    TextView mTvCarType;
    // 车辆所属公司
    @BindView(R2.id.car_company_tv)
    TextView mTvCarCompany;

    /**
     * Indicator images beside the three selector rows; setEdit shows them only when the form is
     * editable.
     */
    @BindView(R2.id.car_year_check_img)
    ImageView mImgYearCheck;
    @BindView(R2.id.car_type_img)
    ImageView mImgCarType;
    @BindView(R2.id.car_company_img)
    ImageView mImgCarCompany;

    // 车辆编号
    @BindView(R2.id.car_number_edt)
    EditText mEdtCarNumber;
    // 挂车编号
    @BindView(R2.id.car_gua_number_edt)
    EditText mEdtGuaCarNumber;
    // 车辆颜色
    @BindView(R2.id.car_color_edt)
    EditText mEdtCarColor;
    // 车辆品牌
    @BindView(R2.id.car_logo_edt)
    EditText mEdtCarLogo;
    // 车辆容量
    @BindView(R2.id.car_capacity_edt)
    EditText mEdtCarCapacity;

    /**
     * Save button; its click runs validation and then the upload in onCLick.
     */
    @BindView(R2.id.car_sure_btn)
    Button mBtnSave;

    /**
     * Read only by setViewValue, which returns early while this is null.
     */
    private Vehicle mVehicle;
    /**
     * Built in initPickerView; stays null until initShow has run, which is why onCLick checks it
     * before calling show().
     */
    private TimePickerView mYearPVTime;
    private OptionsPickerView mCarTypePicker;

    /**
     * Options for the type picker, loaded from R.array.car_type; a picked position indexes
     * straight into this list.
     */
    private List<String> carTypeList;
    /**
     * Company last delivered on the rx_company bus; onCLick reads it only when saving to fill the
     * company fields.
     */
    private Company mCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.lng_car_detail_title;
    }

    /**
     * Order matters here: fields are enabled and labelled first, then the bus subscription and
     * pickers are created, so the selector rows only respond once the pickers exist.
     */
    @Override
    public void initShow() {
        super.initShow();
        // The capacity field gets its input watcher before setEdit makes it editable.
        mEdtCarCapacity.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        setEdit(true);
        initRxBus();
        initPickerView();
    }

    /**
     * A single handler for all four clickable views, dispatched on the clicked view's id.
     */
    @OnClick({R2.id.car_year_check_relative, R2.id.car_type_relative, R2.id.car_company_relative,
            R2.id.car_sure_btn
    })
    public void onCLick(View view) {
        int id = view.getId();
        if (id == R.id.car_year_check_relative) {
            if (mYearPVTime == null)
                return;
            mYearPVTime.show();
        } else if (id == R.id.car_type_relative) {
            if (mCarTypePicker == null)
                return;
            mCarTypePicker.show();
        } else if (id == R.id.car_company_relative) {
            // 所属公司
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment", 0, true, null);
        } else if (id == R.id.car_sure_btn) {
            // isEmpty has already shown a toast for the first failing field, so returning here
            // keeps the user on the form.
            if (isEmpty())
                return;
            Vehicle vehicle = new Vehicle();
            // Sends the date exactly as displayed, in the format DateUtils.date2YYMMDD produced
            // when it was picked.
            vehicle.setAnnualDate(mTvYearCheck.getText().toString());
            vehicle.setVehicleNumber(mEdtCarNumber.getText().toString().trim());
            vehicle.setTrailerNumber(mEdtGuaCarNumber.getText().toString().trim());
            // Stores the type as the index of the ECarType matched by the displayed label, turned
            // into a string; validation has already rejected an empty label.
            vehicle.setVehicleType(String.valueOf(ECarType.getPageByValue(mTvCarType.getText().toString()).getIndex()));
            vehicle.setColor(mEdtCarColor.getText().toString().trim());
            vehicle.setBrand(mEdtCarLogo.getText().toString().trim());
            DeliveryVehicleOrg org = new DeliveryVehicleOrg();
            // With no company event received, the org object is sent without a compId and the
            // vehicle has no company fields, because isEmpty only checks the displayed company
            // text.
            if (mCompany != null) {
                org.setCompId(mCompany.getId());
                vehicle.setCompanyId(mCompany.getId());
                vehicle.setCompanyName(mCompany.getName());
                vehicle.setVehicleOrdCompanyId(mCompany.getId());
            }
            vehicle.setDeliveryVehicleOrg(org);
            vehicle.setCapacity(mEdtCarCapacity.getText().toString().trim());
            // The JSON is sent as an application/json body with a UTF-8 charset.
            String vehicleJson = BaseApplication.getAppComponent().getGson().toJson(vehicle);
            addVehicle(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), vehicleJson));
        }
    }

    /**
     * Binding the subscription to this fragment through withBound ties its lifetime to the
     * fragment, and RxBusMode.Main delivers events on the main thread, so accept can update views
     * directly.
     */
    private void initRxBus() {
        RxBusBuilder
                .create(Company.class)
                .withKey("rx_company")
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Company>() {
                    @Override
                    public void accept(@NonNull Company company) throws Exception {
                        // Each new event replaces the earlier choice, so the last company picked
                        // is the one saved.
                        mCompany = company;
                        mTvCarCompany.setText(company.getName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Returns true on the first failed rule and shows exactly one toast. The rules are: vehicle
     * number present and a valid car id; trailer number optional but a valid car id if given; then
     * type, inspection date, colour, brand, company and capacity all present; and finally capacity
     * above zero.
     */
    private boolean isEmpty() {
        if (mEdtCarNumber.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_number_no_empty);
            return true;
        }
        if (!StringUtils.isCarId(mEdtCarNumber.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.lng_car_number_no_sure);
            return true;
        }
        // An empty trailer number skips the car-id check, so only a non-blank trailer number can
        // fail here.
        if (!mEdtGuaCarNumber.getText().toString().trim().isEmpty()
                && !StringUtils.isCarId(mEdtGuaCarNumber.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.lng_car_number_no_sure);
            return true;
        }
        if (mTvCarType.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_type_no_empty);
            return true;
        }
        if (mTvYearCheck.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_year_check_no_empty);
            return true;
        }
        if (mEdtCarColor.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_color_no_empty);
            return true;
        }
        if (mEdtCarLogo.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_logo_no_empty);
            return true;
        }
        if (mTvCarCompany.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_company_no_empty);
            return true;
        }
        if (mEdtCarCapacity.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.lng_car_capacity_no_empty);
            return true;
        }
        if (StringUtils.toDouble(mEdtCarCapacity.getText().toString().trim(), -1.0) <= 0.0) {
            ToastUtils.showShortToast(R.string.lng_car_capacity_no_zero);
            return true;
        }
        return false;
    }

    private void initPickerView() {
        carTypeList = Arrays.asList(getResources().getStringArray(R.array.car_type));
        mCarTypePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // options1 is the chosen position in carTypeList, so the shown label always comes
                // from R.array.car_type; on save it is mapped back to an ECarType index.
                mTvCarType.setText(carTypeList.get(options1));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        mCarTypePicker.setPicker(carTypeList);
        // The same current time is used as the initial selection and as the lower bound, so the
        // earliest date that can be picked is today; the upper bound is endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 1, 1);
        mYearPVTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvYearCheck.setText(DateUtils.date2YYMMDD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setTitleSize(16)//标题文字大小
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#2d8cf0"))//确定按钮文字颜色
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Sets focus, touch focus and enabled state together on all five edit texts. When true, it
     * also shows the selector images and the save button and fills the labels with HTML-formatted
     * strings. When false, it hides the images but leaves the save button and labels as they were.
     */
    private void setEdit(boolean isEnable) {
        mEdtCarNumber.setFocusable(isEnable);
        mEdtCarNumber.setFocusableInTouchMode(isEnable);
        mEdtCarNumber.setEnabled(isEnable);

        mEdtGuaCarNumber.setFocusable(isEnable);
        mEdtGuaCarNumber.setFocusableInTouchMode(isEnable);
        mEdtGuaCarNumber.setEnabled(isEnable);

        mEdtCarColor.setFocusable(isEnable);
        mEdtCarColor.setFocusableInTouchMode(isEnable);
        mEdtCarColor.setEnabled(isEnable);

        mEdtCarLogo.setFocusable(isEnable);
        mEdtCarLogo.setFocusableInTouchMode(isEnable);
        mEdtCarLogo.setEnabled(isEnable);

        mEdtCarCapacity.setFocusable(isEnable);
        mEdtCarCapacity.setFocusableInTouchMode(isEnable);
        mEdtCarCapacity.setEnabled(isEnable);

        if (isEnable) {
            mImgYearCheck.setVisibility(View.VISIBLE);
            mImgCarType.setVisibility(View.VISIBLE);
            mImgCarCompany.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);

            mTvCarNumber.setText(Html.fromHtml(getString(R.string.lng_car_number_html)));
            mTvCarTypeHtml.setText(Html.fromHtml(getString(R.string.lng_car_type_tv_html)));
            mTvYearCheckHtml.setText(Html.fromHtml(getString(R.string.lng_car_year_check_tv_html)));
            mTvCarColor.setText(Html.fromHtml(getString(R.string.lng_car_color_html)));
            mTvCarLogo.setText(Html.fromHtml(getString(R.string.lng_car_logo_html)));
            mTvCarCompanyHtml.setText(Html.fromHtml(getString(R.string.lng_car_company_html)));
            mTvCarCapacity.setText(Html.fromHtml(getString(R.string.lng_car_volume_tv_html)));
        } else {
            mImgYearCheck.setVisibility(View.GONE);
            mImgCarType.setVisibility(View.GONE);
            mImgCarCompany.setVisibility(View.GONE);

        }
    }

    /**
     * Copies mVehicle into the form, turning the stored date into yyyy-MM-dd text and the stored
     * type index back into its label.
     */
    private void setViewValue() {
        if (mVehicle == null)
            return;

        mEdtCarNumber.setText(mVehicle.getVehicleNumber());
        mEdtGuaCarNumber.setText(mVehicle.getTrailerNumber());
        mEdtCarColor.setText(mVehicle.getColor());
        mEdtCarLogo.setText(mVehicle.getBrand());
        mEdtCarCapacity.setText(mVehicle.getCapacity());

        mTvYearCheck.setText(DateUtils.transForDateYMDSHS(mVehicle.getAnnualDate(), "yyyy-MM-dd"));

        // If the type text is not a number, index stays -1, and that -1 is what is passed to
        // getPageByValue.
        int index = -1;
        try {
            index = Integer.parseInt(mVehicle.getVehicleType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mTvCarType.setText(ECarType.getPageByValue(index).getAction());
        mTvCarCompany.setText(mVehicle.getCompanyName());
    }

    /**
     * Shows a wait dialog before the request; onNext and onError each hide it, and results are
     * observed on the main thread so the callbacks can touch views.
     */
    private void addVehicle(RequestBody body) {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService()
                .addVehicle(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        hideWaitDialog();
                        // Only a code of 1 counts as success; any other code shows the server
                        // message and leaves the form open for another try.
                        if (data.getCode() != 1) {
                            ToastUtils.showShortToast(data.getMessage());
                            return;
                        }
                        addSuccess();
                    }

                    @Override
                    public void onError(String str) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(str);
                        // Network or mapping errors show the error text and then call addFailed.
                        addFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

    private void addSuccess() {
        // Success closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    private void addFailed() {
    }
}
