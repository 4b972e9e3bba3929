/*
 * Alarm detail dialog. onCreate reads the WarnDealBean and the mode from the arguments, and
 * onCreateView fills the fields from that bean. In pending mode the confirm button packs the alarm
 * id and the typed result into a WarnDealBody, serialises it to JSON with the app's Gson and posts
 * it through handleAlarmInfo. Only a true answer broadcasts "WarningHandleSuccess" on RxBus,
 * toasts and dismisses. onCreate must have run before onCreateView, since the view code uses
 * mWarnDealBean directly.
 */
package com.c503.module.manager.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.ETriggerCondition;
import com.c503.module.manager.bean.SystemAccessoryBean;
import com.c503.module.manager.bean.WarnDealBean;
import com.c503.module.manager.bean.WarnDealBody;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 报警详情弹窗：framentType 1 已处理（只读），0 未处理（填写处理结果并提交）
 */
public class WarnDealDialog extends DialogFragment implements View.OnClickListener {

    private WarnDealBean mWarnDealBean;
    private int fragmentType;
    private EditText mEtHandleResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWarnDealBean = (WarnDealBean) getArguments().getSerializable("bean");
        // The key is spelled "framentType", and callers must use the same spelling. A missing key
        // gives Bundle's default 0, which opens the editable pending mode.
        fragmentType = getArguments().getInt("framentType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mng_warn_deal_dialog, container);
        ((TextView) view.findViewById(R.id.tv_title_name)).setText(mWarnDealBean.getStationName());
        ((TextView) view.findViewById(R.id.tv_alarm_time)).setText(DateUtils.transForDateYMDSHS(mWarnDealBean.getAlarmTime()));
        ((TextView) view.findViewById(R.id.tv_area_name)).setText(mWarnDealBean.getAreaName());
        ((TextView) view.findViewById(R.id.tv_sensor_name)).setText(mWarnDealBean.getSensorName());
        ((TextView) view.findViewById(R.id.tv_factor_value)).setText(mWarnDealBean.getFactorValue());
        ((TextView) view.findViewById(R.id.tv_alarm_type)).setText(
                ETriggerCondition.getPageByValue(StringUtils.toInt(mWarnDealBean.getAlarmType(), -1)).getAction());
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(mWarnDealBean.getUserName());
        ((TextView) view.findViewById(R.id.tv_phone)).setText(mWarnDealBean.getPhone());
        TextView tvHandleResult = (TextView) view.findViewById(R.id.tv_handle_results);
        mEtHandleResult = (EditText) view.findViewById(R.id.et_handle_result);
        View btConfirm = view.findViewById(R.id.btn_confirm);
        //已处理只显示处理结果，未处理可填写并提交
        if (fragmentType == 1) {
            tvHandleResult.setText(mWarnDealBean.getHandleMessage());
            mEtHandleResult.setVisibility(View.GONE);
            btConfirm.setVisibility(View.GONE);
        } else {
            tvHandleResult.setVisibility(View.GONE);
        }
        // The listener is also set in read-only mode, but there the button is GONE and cannot be
        // tapped.
        btConfirm.setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            WarnDealBody warnDealBody = new WarnDealBody();
            warnDealBody.setId(mWarnDealBean.getId());
            // Empty text is not rejected; it is sent as an empty handle message.
            warnDealBody.setHandleMessage(mEtHandleResult.getText().toString());
            // An empty SystemAccessoryBean is always attached, so the body carries no attachment
            // data.
            warnDealBody.setSystemAccessory(new SystemAccessoryBean());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    BaseApplication.getAppComponent().getGson().toJson(warnDealBody));
            handleWarn(body);
        }
    }

    private void handleWarn(RequestBody body) {
        BaseApplication.getAppComponent().getMonitorWarnService().handleAlarmInfo(body)
                .map(new ApiDataMapFunction<HttpResult<Boolean>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<Boolean>>() {
                    @Override
                    public void onNext(HttpResult<Boolean> data) {
                        // Only a true result closes the dialog; a false one leaves it open with no
                        // message.
                        if (data.getData()) {
                            //通知报警列表刷新
                            RxBus.get().withKey("WarningHandleSuccess").send(true);
                            ToastUtils.showShortToast(R.string.mng_warn_handle_success);
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure the dialog stays open with the typed text, so the user can
                        // press confirm again.
                        ToastUtils.showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }
}
