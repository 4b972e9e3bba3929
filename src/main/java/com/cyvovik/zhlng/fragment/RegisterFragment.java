/*
 * Registers a new account from a phone number, an SMS verification code and a password. Clicks on
 * the send button, the register button and the agreement label all go through onClick. Sending
 * checks the phone format, fires the code request and starts a countdown on the button, driven by
 * the handler posting messages to itself. Registering runs isReady's checks in order and calls the
 * register endpoint only if every check passes. Both requests deliver their results on the main
 * thread and report them by toast, and a successful registration closes the host activity.
 */
package com.cyvovik.zhlng.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.PhoneCheck;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.cyvovik.zhlng.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_main/fragment/RegisterFragment")
public class RegisterFragment extends RootFragment {

    @BindView(R.id.main_please_input_phone_edt)
    EditText mEdtPhone;
    @BindView(R.id.main_please_input_identify_code_edt)
    EditText mEdtIdentifyCode;
    @BindView(R.id.main_please_input_password_edt)
    EditText mEdtPassword;
    @BindView(R.id.main_send_identify_code_btn)
    Button mBtnSend;
    @BindView(R.id.main_register_btn)
    Button mBtnRegister;
    @BindView(R.id.main_register_checkbox)
    CheckBox mCheckBoxAgree;
    @BindView(R.id.main_agreement_name_tv)
    TextView mTvAgreementName;

    /**
     * Seconds left in the resend countdown. The handler counts it down from 60 to 0 and sets it
     * back to 60 when the button is re-enabled.
     */
    private int second = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_register;
    }

    @Override
    protected int getTitleId() {
        return R.string.main_register_title;
    }

    @OnClick({R.id.main_send_identify_code_btn, R.id.main_register_btn, R.id.main_agreement_name_tv})
    public void onClick(View view) {
        // All three fields are read and trimmed up front for whichever branch runs, so surrounding
        // spaces never reach a request.
        int id = view.getId();
        String phone = mEdtPhone.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String pinCode = mEdtIdentifyCode.getText().toString().trim();
        if (id == R.id.main_send_identify_code_btn) {
            if (!PhoneCheck.isMobileNO(phone)) {
                ToastUtils.showShortToast(R.string.main_please_input_right_phone);
                return;
            }
            getIdentifyCode(phone);
            // Starts the countdown as soon as the request is fired, without waiting for its
            // result. The first tick makes the button unclickable until the countdown ends.
            handler.sendEmptyMessage(IDENTIFY_CODE_SENDING);
        } else if (id == R.id.main_register_btn) {
            if (isReady()) {
                register(phone, password, pinCode);
            }
        } else if (id == R.id.main_agreement_name_tv) {
            // Opens the agreement screen by its route path inside a SimpleBackActivity.
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/AgreementFragment", 0, true, null);
        }
    }

    /**
     * Checks the form in a fixed order and toasts only the first problem found: phone present,
     * phone format, code present, password present, password length, password characters,
     * agreement ticked.
     */
    private boolean isReady() {
        if (mEdtPhone.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_phone);
            return false;
        } else if (!PhoneCheck.isMobileNO(mEdtPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.main_please_input_right_phone);
            return false;
        } else if (mEdtIdentifyCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_identify_code);
            return false;
        } else if (mEdtPassword.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_password);
            return false;
        } else if (mEdtPassword.getText().toString().length() < 6 || mEdtPassword.getText().toString().length() > 20) {
            ToastUtils.showShortToast(R.string.main_password_length_tip);
            return false;
        } else if (!mEdtPassword.getText().toString().matches(regex)) {
            ToastUtils.showShortToast(R.string.main_password_chart_tip);
            return false;
        } else if (!mCheckBoxAgree.isChecked()) {
            ToastUtils.showShortToast(R.string.main_register_need_agree_agreement);
            return false;
        } else {
            return true;
        }
    }

    public static final int IDENTIFY_CODE_SENDING = 0X01; //正在发送验证码，倒计时中
    public static final int IDENTIFY_CODE_SENDED = 0X02; //倒计时结束，可重新发送

    /**
     * Allows 6 to 20 characters, each a letter, a digit or one of !@#$%^&*. The three lookaheads
     * reject a value made only of letters, only of digits or only of those symbols. For example,
     * "abc123" passes, while "abcdef" and "123456" fail.
     */
    private String regex = "^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick shows the current value, then either decrements and schedules the next
                // tick or, once 0 is shown, schedules the reset. Starting from 60 the button reads
                // 60s, 59s, ... 0s, so about 61 seconds pass before it is re-enabled.
                case IDENTIFY_CODE_SENDING:
                    mBtnSend.setText(second + "s");
                    mBtnSend.setClickable(false);
                    if (second == 0) {
                        handler.sendEmptyMessageDelayed(IDENTIFY_CODE_SENDED, 1000);
                    } else {
                        second--;
                        handler.sendEmptyMessageDelayed(IDENTIFY_CODE_SENDING, 1000);
                    }
                    break;
                case IDENTIFY_CODE_SENDED:
                    // Restores the counter and the label, so the next send starts a fresh
                    // 60-second countdown.
                    second = 60;
                    mBtnSend.setClickable(true);
                    mBtnSend.setText(getString(R.string.main_send_identify_code));
                    break;
                default:
                    break;
            }
        }
    };

    /*******************************网络接口*********************************/

    //获取验证码
    private void getIdentifyCode(String phone) {
        // Results are observed on the main thread because the callbacks show toasts.
        BaseApplication.getAppComponent().getStationManagerService().getIdentifyCode(phone)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        // A code of 1 means success. Any other code shows the server's own message
                        // instead.
                        if (httpResult.getCode() == 1) {
                            ToastUtils.showShortToast(R.string.main_send_identify_success);
                        } else {
                            ToastUtils.showShortToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Failures reported here show a fixed message, not the error text.
                        ToastUtils.showShortToast(R.string.main_send_identify_failed);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));

    }

    //注册
    private void register(String phone, String password, String pinCode) {
        // Follows the same pipeline as the code request, but goes through the system service.
        BaseApplication.getAppComponent().getSystemService().register(phone, password, pinCode)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        if (httpResult.getCode() == 1) {
                            ToastUtils.showShortToast(R.string.main_register_success);
                            // Closes the host activity, leaving the registration screen once the
                            // account exists.
                            mActivity.finish();
                        } else {
                            ToastUtils.showShortToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Unlike the code request, the error text here is logged and also shown to
                        // the user as is.
                        TLog.d(TAG, errorMessage);
                        ToastUtils.showShortToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {

                    }

                }, getClass()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown messages, so no tick runs after the fragment is destroyed.
        handler.removeMessages(IDENTIFY_CODE_SENDING);
        handler.removeMessages(IDENTIFY_CODE_SENDED);
    }
}
