/*
 * Shows one vehicle's details, fetched by carId, and lets the user switch into an edit mode to
 * change and submit them. initShow attaches the capacity watcher, builds the type and date
 * pickers, subscribes to company picks on the bus, and then requests the record. The reply is
 * stored in mVehicle and copied into the views. The title's right-hand text flips isEdit, which
 * gates every click and unlocks the inputs; cancelling reloads the views from mVehicle. Saving
 * checks the inputs, builds an edited copy of mVehicle, posts it as JSON, and on success reloads
 * the record and leaves edit mode.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.car.bean.DeliveryVehicleOrg;
import com.c503.car.bean.Vehicle;
import com.c503.car.bean.VehicleRecords;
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
import com.c503.module.common.widget.TitleModel;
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

@Route(path = "/lng_car/fragment/CarDetailFragment")
public class CarDetailFragment extends RootFragment {

    @BindView(R2.id.car_number_edt)
    EditText mEdtCarNumber;
    @BindView(R2.id.car_gua_number_edt)
    EditText mEdtGuaCarNumber;
    @BindView(R2.id.car_type_tv)
    TextView mTvCarType;
    @BindView(R2.id.car_year_check_tv)
    TextView mTvYearCheck;
    @BindView(R2.id.car_color_edt)
    EditText mEdtCarColor;
    @BindView(R2.id.car_logo_edt)
    EditText mEdtCarLogo;
    @BindView(R2.id.car_company_tv)
    TextView mTvCarCompany;
    @BindView(R2.id.car_capacity_edt)
    EditText mEdtCarCapacity;
    @BindView(R2.id.car_year_check_img)
    ImageView mImgYearCheck;
    @BindView(R2.id.car_type_img)
    ImageView mImgCarType;
    @BindView(R2.id.car_company_img)
    ImageView mImgCarCompany;
    @BindView(R2.id.car_sure_btn)
    Button mBtnSave;
    @BindView(R2.id.car_number_html_tv)
    TextView mTvCarNumber;
    @BindView(R2.id.car_gua_number_html_tv)
    TextView mTvGuaCarNumber;
    @BindView(R2.id.car_color_html_tv)
    TextView mTvCarColor;
    @BindView(R2.id.car_logo_html_tv)
    TextView mTvCarLogo;
    @BindView(R2.id.car_company_html_tv)
    TextView mTvCarCompanyHtml;
    @BindView(R2.id.car_capacity_html_tv)
    TextView mTvCarCapacity;
    @BindView(R2.id.car_type_html_tv)
    TextView mTvCarTypeHtml;
    @BindView(R2.id.car_year_check_html_tv)
    TextView mTvYearCheckHtml;

    @Autowired
    String carId;//车辆Id

    private TimePickerView mYearPVTime;//年检日期
    private OptionsPickerView mCarTypePicker;//车辆类型
    private List<String> carTypeList;//车辆类型列表
    /**
     * Toggled only by the title button and by updateSuccess; while false, onCLick ignores all
     * clicks and setEdit keeps the inputs locked.
     */
    private boolean isEdit = false;//是否编辑状态
    /**
     * Set only when a company arrives on the bus during editing; cleared on cancel. When non-null,
     * its id and name replace the vehicle's on save.
     */
    private Company mCompany;//所属公司
    /**
     * Last record loaded from the server and the source the views are restored from. Saving edits
     * a copy and never this object, so a cancel can still restore the loaded values.
     */
    private Vehicle mVehicle;//车辆信息

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.lng_car_detail_title;
    }

    @Override
    public void initShow() {
        super.initShow();
        // The watcher is attached once here, so it stays on the field through every edit/view
        // toggle.
        mEdtCarCapacity.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        // Both pickers must exist before the user can enter edit mode; onCLick still checks them
        // for null.
        initPickerView();
        initRxBus();
        getCarDetail();
    }

    private void initRxBus() {
        // A company picked on the screen opened from car_company_relative comes back here under
        // the "rx_company" key. The subscription is bound to this fragment and delivered on the
        // main thread, so it can write straight to mTvCarCompany and stage mCompany for the next
        // save.
        RxBusBuilder.create(Company.class).withKey("rx_company").withBound(this).withMode(RxBusMode.Main).subscribe(new Consumer<Company>() {
            @Override
            public void accept(@NonNull Company company) throws Exception {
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

    @Override
    protected void initTitle(TitleModel title) {
        super.initTitle(title);
        // The right view created here is what setEdit later fetches by index 0 to swap its text
        // between edit and cancel, so this must run before any toggle.
        TextView textView = title.creatRightView(TextView.class);
        textView.setText(R.string.lng_car_edit);
        textView.setOnClickListener(mEdtListener);
        title.submit();
    }

    @OnClick({R2.id.car_year_check_relative, R2.id.car_type_relative, R2.id.car_company_relative, R2.id.car_sure_btn})
    public void onCLick(View view) {
        int id = view.getId();

        // Outside edit mode the rows and the save button do nothing, even though the views still
        // receive clicks.
        if (!isEdit)
            return;

        if (id == R.id.car_year_check_relative) {//年检日期
            if (mYearPVTime == null)
                return;

            mYearPVTime.show();
        } else if (id == R.id.car_type_relative) {//车辆类型
            if (mCarTypePicker == null)
                return;

            mCarTypePicker.show();
        } else if (id == R.id.car_company_relative) {//所属公司
            // Opens the company list screen; the choice is not returned here but arrives through
            // the bus subscription in initRxBus.
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxCompanyFragment", 0, true, null);
        } else if (id == R.id.car_sure_btn) {//提交编辑
            // No record has loaded yet (request failed or returned no rows), so there is no base
            // object to edit.
            if (mVehicle == null) {
                ToastUtils.showShortToast(R.string.lng_car_no_data);
                return;
            }

            // Stops at the first failing check; isEmpty has already shown the matching toast.
            if (isEmpty())
                return;

            // A Gson round trip produces a separate Vehicle. Changing it leaves mVehicle
            // untouched, so cancelling after a failed save still restores the server values.
            String json = BaseApplication.getAppComponent().getGson().toJson(mVehicle);
            Vehicle vehicle = BaseApplication.getAppComponent().getGson().fromJson(json, Vehicle.class);

            vehicle.setAnnualDate(mTvYearCheck.getText().toString());//年检日期
            vehicle.setVehicleNumber(mEdtCarNumber.getText().toString().trim());//车牌号
            vehicle.setTrailerNumber(mEdtGuaCarNumber.getText().toString().trim());//挂车号
            // Turns the displayed type label back into the index stored on the server, the reverse
            // of what setViewValue does with getAction.
            vehicle.setVehicleType(String.valueOf(ECarType.getPageByValue(mTvCarType.getText().toString()).getIndex()));//车辆类型
            vehicle.setColor(mEdtCarColor.getText().toString().trim());
            vehicle.setBrand(mEdtCarLogo.getText().toString().trim());//车辆品牌

            DeliveryVehicleOrg deliveryVehicleOrg = new DeliveryVehicleOrg();

            // A company picked during this edit overrides the vehicle's company; otherwise the
            // organisation link keeps the company id already on the record.
            if (mCompany != null) {
                deliveryVehicleOrg.setCompId(mCompany.getId());

                vehicle.setCompanyId(mCompany.getId());//COMPANYId
                vehicle.setCompanyName(mCompany.getName());//COMPANYname
                vehicle.setVehicleOrdCompanyId(mCompany.getId());
            } else {
                deliveryVehicleOrg.setCompId(mVehicle.getCompanyId());
            }

            deliveryVehicleOrg.setId(mVehicle.getVehicleOrgId());

            vehicle.setDeliveryVehicleOrg(deliveryVehicleOrg);//deliveryVehicleOrg
            vehicle.setDeliveryVehicleOrgId(mVehicle.getVehicleOrgId());//deliveryVehicleOrgId

            vehicle.setCapacity(mEdtCarCapacity.getText().toString().trim());//capacity
            vehicle.setDeliveryVehicleOrgId(mVehicle.getVehicleOrgId());//deliveryVehicleOrgId


            // The whole edited vehicle is sent as one UTF-8 JSON body, so fields not touched above
            // go out with their loaded values.
            String vehicleJson = BaseApplication.getAppComponent().getGson().toJson(vehicle, Vehicle.class);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, vehicleJson);

            vehicleUpdate(requestBody);

        }
    }

    /**
     * Returns true when any field is missing or invalid and false when all pass. Each failure
     * shows its own toast and returns at once, so only the first problem in this order is
     * reported.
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

        // The trailer number is optional: blank passes, but any text entered must pass the same
        // plate check as the main number.
        if (!mEdtGuaCarNumber.getText().toString().trim().isEmpty()) {
            if (!StringUtils.isCarId(mEdtGuaCarNumber.getText().toString().trim())) {
                ToastUtils.showShortToast(R.string.lng_car_number_no_sure);
                return true;
            }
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

        // With -1 as the fallback, a capacity the helper can't read is treated as negative and
        // rejected along with zero. For example, "0" and "-3" are refused, while "12.5" passes.
        if (StringUtils.toDouble(mEdtCarCapacity.getText().toString().trim(), -1) <= 0) {
            ToastUtils.showShortToast(R.string.lng_car_capacity_no_zero);
            return true;
        }

        return false;
    }

    /**
     * 初始化 选择器
     */
    private void initPickerView() {
        // The picker's selection index is looked up in this same list, so the labels shown and the
        // text written to mTvCarType always match.
        carTypeList = Arrays.asList(getResources().getStringArray(R.array.car_type));
        //车辆类型 picker
        mCarTypePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is used; the other two option indices are ignored for this
                // single-level list.
                mTvCarType.setText(carTypeList.get(options1));
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        mCarTypePicker.setPicker(carTypeList);

        //年检日期 Picker
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Calendar months start at zero, so this upper bound is 1 February 2050.
        endCalendar.set(2050, 1, 1);

        mYearPVTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvYearCheck.setText(DateUtils.date2YYMMDD(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(startCalendar)
                .setRangDate(startCalendar, endCalendar).setDecorView(null)
                .build();
    }

    //编辑车辆信息
    private View.OnClickListener mEdtListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaving edit mode through this button is a cancel. The staged company is dropped and
            // the fields are rewritten from mVehicle, so unsaved typing is discarded.
            isEdit = !isEdit;
            if (!isEdit) {
                mCompany = null;
                setViewValue();
            }
            setEdit(isEdit);
        }
    };

    /**
     * Applies one mode to the whole form: the title text, the save button, the focus and enabled
     * state of all five text inputs, the arrow icons on the three picker rows, and the label
     * texts. The labels switch between two string resources per field.
     */
    private void setEdit(boolean isEdit) {
        // Relies on initTitle having created the right-hand TextView as the first right view.
        TextView txtEdit = (TextView) titleModel.getRightView(0);
        if (isEdit) {
            txtEdit.setText(R.string.lng_car_cancel);
            mBtnSave.setVisibility(View.VISIBLE);
        } else {
            txtEdit.setText(R.string.lng_car_edit);
            mBtnSave.setVisibility(View.GONE);
        }

        mEdtCarNumber.setFocusable(isEdit);
        mEdtCarNumber.setFocusableInTouchMode(isEdit);
        mEdtCarNumber.setEnabled(isEdit);
        mEdtGuaCarNumber.setFocusable(isEdit);
        mEdtGuaCarNumber.setFocusableInTouchMode(isEdit);
        mEdtGuaCarNumber.setEnabled(isEdit);
        mEdtCarColor.setFocusable(isEdit);
        mEdtCarColor.setFocusableInTouchMode(isEdit);
        mEdtCarColor.setEnabled(isEdit);
        mEdtCarLogo.setFocusable(isEdit);
        mEdtCarLogo.setFocusableInTouchMode(isEdit);
        mEdtCarLogo.setEnabled(isEdit);
        mEdtCarCapacity.setFocusable(isEdit);
        mEdtCarCapacity.setFocusableInTouchMode(isEdit);
        mEdtCarCapacity.setEnabled(isEdit);

        if (isEdit) {
            mImgYearCheck.setVisibility(View.VISIBLE);
            mImgCarType.setVisibility(View.VISIBLE);
            mImgCarCompany.setVisibility(View.VISIBLE);

            //颜色修改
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

            //颜色修改
            mTvCarNumber.setText(Html.fromHtml(getString(R.string.lng_car_number)));
            mTvCarTypeHtml.setText(Html.fromHtml(getString(R.string.lng_car_type_tv)));
            mTvYearCheckHtml.setText(Html.fromHtml(getString(R.string.lng_car_year_check)));
            mTvCarColor.setText(Html.fromHtml(getString(R.string.lng_car_color)));
            mTvCarLogo.setText(Html.fromHtml(getString(R.string.lng_car_logo)));
            mTvCarCompanyHtml.setText(Html.fromHtml(getString(R.string.lng_car_company_tv)));
            mTvCarCapacity.setText(Html.fromHtml(getString(R.string.lng_car_volume_tv)));
        }
    }

    /**
     * Copies mVehicle into every field. It returns early before the first load completes, so a
     * cancel at that point leaves the fields as they are.
     */
    private void setViewValue() {
        if (mVehicle == null)
            return;

        mEdtCarNumber.setText(mVehicle.getVehicleNumber());
        mEdtGuaCarNumber.setText(mVehicle.getTrailerNumber());
        mEdtCarColor.setText(mVehicle.getColor());
        mEdtCarLogo.setText(mVehicle.getBrand());
        mEdtCarCapacity.setText(mVehicle.getCapacity());
        // Rewrites the stored annual date as yyyy-MM-dd, the same shape the date picker produces.
        mTvYearCheck.setText(DateUtils.transForDateYMDSHS(mVehicle.getAnnualDate(), "yyyy-MM-dd"));
        // If the stored type is not an integer, the parse fails and -1 is what gets passed to the
        // ECarType lookup.
        int vehicleType = -1;

        try {
            vehicleType = Integer.parseInt(mVehicle.getVehicleType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mTvCarType.setText(ECarType.getPageByValue(vehicleType).getAction());
        mTvCarCompany.setText(mVehicle.getCompanyName());
    }

    //获取车辆详情
    private void getCarDetail() {
        // The reply is handled on the main thread so the views can be updated directly.
        BaseApplication.getAppComponent().getStationManagerService().getCarDetail(carId).map(new ApiDataMapFunction<HttpResult<VehicleRecords>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<VehicleRecords>>() {
            @Override
            public void onNext(HttpResult<VehicleRecords> vehicle) {
                // Code 1 is the only reply treated as success; any other code shows the server's
                // message and leaves the form unchanged.
                if (vehicle.getCode() != 1) {
                    ToastUtils.showShortToast(vehicle.getMessage());
                    return;
                }

                // An empty record list leaves mVehicle and the views as they were. Otherwise only
                // the first record is used.
                if (vehicle.getData().getRecords().size() <= 0)
                    return;

                mVehicle = vehicle.getData().getRecords().get(0);
                setViewValue();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onComplete() {
            }
        }, getClass()));
    }

    //更新车辆信息
    private void vehicleUpdate(RequestBody requestBody) {
        // The wait dialog is hidden in both onNext and onError, so every reply or failure closes
        // it.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().vehicleUpdate(requestBody).map(new ApiDataMapFunction<HttpResult<String>>() {
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> vehicle) {
                hideWaitDialog();

                // The same code-1 rule as in getCarDetail applies. On any other code the form
                // stays in edit mode with the user's values, so they can correct them and retry.
                if (vehicle.getCode() != 1) {
                    ToastUtils.showShortToast(vehicle.getMessage());
                    return;
                }

                updateSuccess();
            }

            @Override
            public void onError(String msg) {
                hideWaitDialog();
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onComplete() {
            }
        }, getClass()));
    }

    //车辆更新成功
    private void updateSuccess() {
        // The reload is asynchronous: the fields refill when the new record arrives, while the
        // toggle below takes effect at once.
        getCarDetail();//刷新界面

        // Always called while editing, so this flip leaves edit mode and setEdit locks the form
        // again.
        isEdit = !isEdit;
        setEdit(isEdit);
    }

    private void updateFailed(){

    }
}
