/*
 * Shows a confirmation popup for switching a valve open or closed that requires an SMS
 * verification code. The four-argument constructor stores the sensor name, the open/close flag and
 * the description, then bindEvent fills in the texts and wires the buttons. The send button checks
 * the user's phone number, requests a code, and on success starts a handler-driven countdown on
 * the button. The no button, the yes button (once a code is entered) and back report the outcome
 * through ISensorControl, so setmISensorControl must be called before the user acts or the choice
 * is not passed on.
 */
package com.c503.module.manager.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.PhoneCheck;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import razerdp.basepopup.BasePopupWindow;

public class ValveControlTipPop extends BasePopupWindow implements View.OnClickListener {
    /**
     * Message codes for the countdown handler: SENDING is one tick of the countdown and SENDIED
     * restores the button.
     */
    public static final int IDENTIFY_CODE_SENDING = 1;
    public static final int IDENTIFY_CODE_SENDIED = 2;

    /**
     * isConfirmed is true only from the yes button with a non-blank code; isOpen repeats the flag
     * passed to the constructor; code is the trimmed input, or "" on cancel.
     */
    public interface ISensorControl {
        void sensorControl(boolean isConfirmed, boolean isOpen, String code);
    }

    private View popupView;
    private TextView mTvMessageTips, mTvControlTip, mTvValveDescription;
    private boolean isChecked;
    private Button mSendBtn;
    private EditText mEdtCode;
    private TextView mTvPhone;
    private String mSensorName;
    /**
     * Seconds left before the code can be requested again; the handler resets it to 60 when the
     * countdown ends.
     */
    private int second = 60;
    private String mDescription;

    // Counts down the resend button once per second, then re-enables it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each SENDING tick shows the current value and schedules the next one a second later.
            // From 60 the button shows 60s down to 0s over 61 ticks, then one more second passes
            // before SENDIED re-enables it.
            switch (msg.what) {
                case IDENTIFY_CODE_SENDING:
                    mSendBtn.setText(second + "s");
                    mSendBtn.setClickable(false);
                    if (second == 0) {
                        handler.sendEmptyMessageDelayed(IDENTIFY_CODE_SENDIED, 1000);
                    } else {
                        second--;
                        handler.sendEmptyMessageDelayed(IDENTIFY_CODE_SENDING, 1000);
                    }
                    break;
                case IDENTIFY_CODE_SENDIED:
                    second = 60;
                    mSendBtn.setClickable(true);
                    mSendBtn.setText(getContext().getString(R.string.mng_again_send_identify_code));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * This constructor never calls bindEvent, so the view fields stay null and no buttons are
     * wired.
     */
    public ValveControlTipPop(Context context) {
        super(context);
    }

    public ValveControlTipPop(Context context, String sensorName, boolean isChecked, String description) {
        super(context);
        this.mSensorName = sensorName;
        this.isChecked = isChecked;
        this.mDescription = description;
        bindEvent();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.valve_control_tip_pop, null);
        return popupView;
    }

    /**
     * Does nothing unless onCreatePopupView has already inflated popupView by the time the
     * constructor calls it.
     */
    private void bindEvent() {
        if (null != popupView) {
            mTvMessageTips = popupView.findViewById(R.id.common_update_message_tv);
            mTvControlTip = popupView.findViewById(R.id.mng_valve_description_tip_tv);
            mTvValveDescription = popupView.findViewById(R.id.mng_valve_description_tv);
            mTvValveDescription.setText(getContext().getString(R.string.mng_valve_description, mDescription));
            // The flag picks the wording: true shows the open-valve texts and false the
            // close-valve texts, both formatted with the sensor name.
            if (isChecked) {
                mTvMessageTips.setText(getContext().getString(R.string.mng_open_valve_switch_control, mSensorName));
                mTvControlTip.setText(getContext().getString(R.string.mng_open_valve_switch, mSensorName));
            } else {
                mTvMessageTips.setText(getContext().getString(R.string.mng_close_valve_switch_control, mSensorName));
                mTvControlTip.setText(getContext().getString(R.string.mng_close_valve_switch, mSensorName));
            }
            mSendBtn = popupView.findViewById(R.id.mng_send_identify_code_btn);
            mTvPhone = popupView.findViewById(R.id.mng_phone_tv);
            mEdtCode = popupView.findViewById(R.id.mng_please_input_identify_code_edt);
            // Shows the phone number of the signed-in user, which is the same number the send
            // button later sends the code to.
            mTvPhone.setText(getContext().getString(R.string.mng_phone, BaseApplication.getIns().getUserInfoV2().getPhone()));
            popupView.findViewById(R.id.mng_no_tv).setOnClickListener(this);
            popupView.findViewById(R.id.mng_yes_tv).setOnClickListener(this);
            popupView.findViewById(R.id.mng_send_identify_code_btn).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel reports false with an empty code, then always closes the popup.
        if (id == R.id.mng_no_tv) {
            if (null != mISensorControl) {
                mISensorControl.sensorControl(false, isChecked, "");
            }
            dismiss();
        } else if (id == R.id.mng_yes_tv) {
            if (null != mISensorControl) {
                // A blank code shows a toast and returns early, so the popup stays open for
                // another try. This check runs only when a callback is set; otherwise yes just
                // closes the popup.
                if (mEdtCode.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(R.string.mng_identify_code_can_not_empty);
                    return;
                }
                mISensorControl.sensorControl(true, isChecked, mEdtCode.getText().toString().trim());
            }
            dismiss();
        } else if (id == R.id.mng_send_identify_code_btn) {
            String phone = BaseApplication.getIns().getUserInfoV2().getPhone();
            // A missing number and a number that fails PhoneCheck each show their own toast, and
            // no request is made.
            if (null == phone || phone.isEmpty()) {
                ToastUtils.showShortToast(R.string.mng_can_not_get_phone);
                return;
            }
            if (PhoneCheck.isMobileNO(phone)) {
                getIdentifyCode(phone);
            } else {
                ToastUtils.showShortToast(R.string.mng_phone_not_right);
            }
        }
    }

    private ISensorControl mISensorControl;

    public void setmISensorControl(ISensorControl ISensorControl) {
        mISensorControl = ISensorControl;
    }

    @Override
    public boolean onBackPressed() {
        // Back is reported as a cancel, the same as the no button, before the base class handles
        // the key.
        if (null != mISensorControl) {
            mISensorControl.sensorControl(false, isChecked, "");
        }
        return super.onBackPressed();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void getIdentifyCode(String phone) {
        // The response is handled on the main thread, so the handler messages and toasts here run
        // on the UI thread. A result code of 1 counts as success and starts the countdown. Any
        // other code shows the server's message, and a failed request shows a generic failure
        // toast; in both cases the button stays usable.
        BaseApplication.getAppComponent().getStationManagerService().getIdentifyCode(phone).
                map(new ApiDataMapFunction<HttpResult<String>>() {}).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        if (result.getCode() == 1) {
                            handler.sendEmptyMessage(IDENTIFY_CODE_SENDING);
                            ToastUtils.showShortToast(R.string.mng_send_identify_success);
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShortToast(R.string.mng_send_identify_failed);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }
}
