/*
 * A form that creates a delivery order for a station's demand order. initShow shows the station
 * name and address from the injected stationRequireOrder, builds the time picker and subscribes to
 * company choices. Picking a carrier opens PurchaseCompanyListFragment with the order's companyId,
 * and the chosen Company comes back over RxBus under "Purchase_Company" into mCompany. Saving
 * checks that a quantity and a company are present, then copies order fields, form input and the
 * carrier into a DeliveryBusinessBody and posts it as JSON. On success it sends true under
 * "Refresh_PurchaseWarningFragment" and closes the activity.
 */
package com.c503.module.monitor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.bean.DeliveryBusiness;
import com.c503.module.monitor.bean.DeliveryBusinessBody;
import com.c503.module.monitor.bean.StationRequireOrder;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_monitor/fragment/PurchaseFragment")
public class PurchaseFragment extends RootFragment {

    /**
     * Parsed from JSON in the arguments when injected; initShow checks it for null before showing
     * station details.
     */
    @Autowired(name = "stationRequireOrder")
    StationRequireOrder stationRequireOrder;

    @BindView(R2.id.mnt_purchase_require_quality_edt)
    EditText mEdtRequireQuality;
    @BindView(R2.id.mnt_purchase_require_time_tv)
    TextView mTvRequireTime;
    @BindView(R2.id.mnt_purchase_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.mnt_purchase_note_edt)
    EditText mEdtNote;
    @BindView(R2.id.mnt_purchase_station_name_tv)
    TextView mTvStationName;
    @BindView(R2.id.mnt_purchase_station_address_tv)
    TextView mTvStationAddress;

    /**
     * Built in initShow through initTimePicker; the time row click needs it to exist.
     */
    private TimePickerView mTimePickerView;

    /**
     * Stays null until a company arrives over RxBus; isEmpty blocks saving while it is null.
     */
    private Company mCompany;


    @Override
    public void initShow() {
        if (stationRequireOrder != null) {//设置需求单显示信息
            mTvStationName.setText(stationRequireOrder.getStationName());
            mTvStationAddress.setText(stationRequireOrder.getStationAddress());
        }

        initTimePicker();//初始化时间选择器

        initRxBuilder();// 返回到当前fragment有刷新选择运输商
    }

    private void initRxBuilder() {
        // The key must match the one PurchaseCompanyListFragment sends on, and Main mode delivers
        // on the main thread so mTvCompany can be updated directly.
        RxBusBuilder.create(Company.class)
                .withKey("Purchase_Company")
                .withBound(this)
                .withMode(RxBusMode.Main)
                .subscribe(new Consumer<Company>() {
                    @Override
                    public void accept(@NonNull Company company) throws Exception {
                        mCompany = company;
                        mTvCompany.setText(company.getName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The same instance is both the first selection and the start of the allowed range, so no
        // time earlier than the picker's creation can be chosen; the range ends 100 years later.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 100);//后一百年

        // The field starts with the current time, so a save works even if the picker is never
        // opened. The save handler parses this text with "yyyy-MM-dd HH:mm", so the two formats
        // must agree.
        mTvRequireTime.setText(DateUtils.DateToYMDHm(selectedDate.getTime()));

        mTimePickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvRequireTime.setText(DateUtils.DateToYMDHm(date));
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which passes the wheel values to the OnTimeSelectListener above, and
                        // then closes the picker; cancel only closes it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(true)
                .setDividerColor(0xff24ad9d)
                .setRangDate(selectedDate, endDate)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mnt_fragment_purchase_add;
    }

    @Override
    protected int getTitleId() {
        return R.string.mnt_purchase_title;
    }

    @OnClick({R2.id.mnt_purchase_require_time_relative, R2.id.mnt_purchase_company_relative, R2.id.mnt_purchase_save_btn})
    public void onClick(View view) {
        // One handler serves all three bound ids and chooses its branch by the clicked view's id.
        int i = view.getId();
        Bundle bundle = new Bundle();

        if (i == R.id.mnt_purchase_require_time_relative) {
            mTimePickerView.show();
        } else if (i == R.id.mnt_purchase_company_relative) {
            // The list fragment loads suppliers for this companyId; the choice comes back to the
            // subscription made in initRxBuilder, not as a return value.
            bundle.putString("companyId", stationRequireOrder.getCompanyId());
            SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/PurchaseCompanyListFragment", 0, true, bundle);
        } else if (i == R.id.mnt_purchase_save_btn) {
            // Stops here with a toast when the quantity is empty or no company has been chosen.
            if (isEmpty()) return;
            DeliveryBusinessBody deliveryBusinessBody = new DeliveryBusinessBody();
            DeliveryBusiness deliveryBusiness = new DeliveryBusiness();
            // Some order values fill two targets each: companyId and companyName set both the
            // company and station company fields, the leader fields also set the station leader
            // fields, and stationName also sets the alias.
            deliveryBusiness.setCompanyId(stationRequireOrder.getCompanyId());
            deliveryBusiness.setCompanyName(stationRequireOrder.getCompanyName());
            deliveryBusiness.setRequireOrderId(stationRequireOrder.getRequireOrderId());
            deliveryBusiness.setRequireQuantity(mEdtRequireQuality.getText().toString().trim());
            deliveryBusiness.setStationCode(stationRequireOrder.getStationCode());
            deliveryBusiness.setStationCompanyId(stationRequireOrder.getCompanyId());
            deliveryBusiness.setStationCompanyName(stationRequireOrder.getCompanyName());
            deliveryBusiness.setStationId(stationRequireOrder.getStationId());
            deliveryBusiness.setStationName(stationRequireOrder.getStationName());
            deliveryBusiness.setLeaderId(stationRequireOrder.getLeaderId());
            deliveryBusiness.setLeaderName(stationRequireOrder.getLeaderName());
            deliveryBusiness.setLeaderPhone(stationRequireOrder.getLeaderPhone());
            deliveryBusiness.setStationLeaderId(stationRequireOrder.getLeaderId());
            deliveryBusiness.setStationLeaderName(stationRequireOrder.getLeaderName());
            deliveryBusiness.setStationLeaderPhone(stationRequireOrder.getLeaderPhone());
            deliveryBusiness.setStationCityCode(stationRequireOrder.getStationCityCode());
            deliveryBusiness.setStationDistrictCode(stationRequireOrder.getStationDistrictCode());
            deliveryBusiness.setStationCityName(stationRequireOrder.getStationCityName());
            deliveryBusiness.setStationDistrictName(stationRequireOrder.getStationDistrictName());
            deliveryBusiness.setStationProvinceCode(stationRequireOrder.getStationProvinceCode());
            deliveryBusiness.setStationAddress(stationRequireOrder.getStationAddress());
            deliveryBusiness.setStationType(stationRequireOrder.getStationType());
            deliveryBusiness.setStationAliasName(stationRequireOrder.getStationName());
            // Carrier fields come from mCompany, which isEmpty has just ensured is not null.
            deliveryBusiness.setTraffickerId(mCompany.getId());
            deliveryBusiness.setTraffickerName(mCompany.getName());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The shown text is parsed back to a Date with the pattern above, turned into
            // milliseconds and then formatted by transForDateYMDHMSUtc for the request.
            deliveryBusiness.setRequireTime(DateUtils.transForDateYMDHMSUtc(DateUtils.String2Date(mTvRequireTime.getText().toString(), sdf).getTime()));
            deliveryBusiness.setRemark(mEdtNote.getText().toString().trim());
            deliveryBusinessBody.setDeliveryBusiness(deliveryBusiness);
            String json = BaseApplication.getAppComponent().getGson().toJson(deliveryBusinessBody);
            // The JSON from the application's Gson instance is sent as a UTF-8 JSON request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            addRequireOrder(body);
        }

    }


    /**
     * 输入是否为空检测
     */
    private boolean isEmpty() {
        // Trimming makes a quantity made only of spaces count as empty; only emptiness is checked,
        // not whether the text is a number.
        String temp = mEdtRequireQuality.getText().toString().trim();
        if (temp.isEmpty()) {
            ToastUtils.showShortToast(R.string.mnt_purchase_require_not_empty);
            return true;
        }
        if (mCompany == null) {
            ToastUtils.showShortToast(R.string.mnt_purchase_company_not_empty);
            return true;
        }
        return false;
    }

    /**
     * 新增需求单接口
     */
    private void addRequireOrder(RequestBody body) {
        // The wait dialog is hidden again in both onNext and onError, whatever the outcome.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().addRequireOrder(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        hideWaitDialog();
                        // Only code 1 counts as success; any other code leaves the form open with
                        // the server message so the user can retry.
                        if (result.getCode() == 1) {
                            ToastUtils.showShortToast(R.string.mnt_add_purchase_success);
                            // Sends true under "Refresh_PurchaseWarningFragment" before closing,
                            // so listeners on that key can refresh.
                            RxBus.get().withKey("Refresh_PurchaseWarningFragment").send(true);
                            mActivity.finish();
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

}
