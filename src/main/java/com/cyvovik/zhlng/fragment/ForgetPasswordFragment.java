/*
 * Reuses the registration layout as a password-reset screen. initShow relabels the submit button,
 * hides the agreement row, ticks its checkbox and changes the password hint. The send button
 * checks the phone number, requests a verification code and starts a Handler-driven countdown that
 * keeps the button disabled. The submit button runs isReady and then resetPassword, which finishes
 * the activity on success. The countdown state lives in the second field, shared by the Handler
 * messages, and onDestroy removes both pending message types so no callback touches views after
 * the fragment is gone.
 */
package com.cyvovik.zhlng.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.cyvovik.zhlng.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_main/fragment/ForgetPasswordFragment")
public class ForgetPasswordFragment extends RootFragment {
    /**
     * Message codes for the countdown Handler: SENDING is one tick, and SENDIED ends the countdown
     * and restores the button.
     */
    public static final int IDENTIFY_CODE_SENDING = 1;
    public static final int IDENTIFY_CODE_SENDIED = 2;

    @BindView(R.id.main_send_identify_code_btn)
    Button mBtnSend;

    @BindView(R.id.main_register_btn)
    Button mBtnRegister;

    @BindView(2131493094)
    LinearLayout mLinearAgree;

    @BindView(2131493181)
    CheckBox mCheckBoxAgree;

    @BindView(2131493170)
    EditText mEdtPhone;

    @BindView(2131493169)
    EditText mEdtPassword;

    @BindView(2131493166)
    EditText mEdtIdentifyCode;

    @BindView(R.id.main_agreement_name_tv)
    TextView mTvAgreementName;

    /**
     * Seconds left in the countdown. It counts from 60 down to 0 and is reset to 60 when the
     * countdown ends.
     */
    private int second = 60;

    /**
     * Matches 6 to 20 characters drawn from letters, digits and !@#$%^&*. The lookaheads reject a
     * value made only of letters, only of digits or only of those symbols. For example, abcdef and
     * 123456 fail while abc123 passes.
     */
    private String regex = "^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick shows the current count. It then either decrements and schedules the
                // next tick one second later or, at 0, schedules the end message. Starting from
                // 60, the button shows 60s down to 0s over 61 ticks and is re-enabled one second
                // after 0s appears.
                case IDENTIFY_CODE_SENDING: {
                    mBtnSend.setText(second + "s");
                    mBtnSend.setClickable(false);
                    if (second == 0) {
                        handler.sendEmptyMessageDelayed(IDENTIFY_CODE_SENDIED, 1000);
                    } else {
                        second--;
                        handler.sendEmptyMessageDelayed(IDENTIFY_CODE_SENDING, 1000);
                    }
                    break;
                }
                case IDENTIFY_CODE_SENDIED: {
                    second = 60;
                    mBtnSend.setClickable(true);
                    mBtnSend.setText(getString(R.string.main_send_identify_code));
                    break;
                }
                default:
                    break;

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(IDENTIFY_CODE_SENDING);
        handler.removeMessages(IDENTIFY_CODE_SENDIED);
    }

    @Override
    public void initShow() {
        super.initShow();
        mBtnRegister.setText(R.string.main_reset_password);
        mLinearAgree.setVisibility(View.GONE);
        // The agreement row is hidden but isReady still requires the checkbox, so it is ticked
        // here to let that check pass.
        mCheckBoxAgree.setChecked(true);
        mEdtPassword.setHint(R.string.main_please_input_new_password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_register;
    }

    @Override
    protected int getTitleId() {
        return R.string.main_forget_password_title;
    }

    @OnClick({R.id.main_send_identify_code_btn, R.id.main_register_btn, R.id.main_agreement_name_tv})
    public void onClick(View view) {

        int id = view.getId();

        String phone = mEdtPhone.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String identifyCode = mEdtIdentifyCode.getText().toString().trim();

        if (id == R.id.main_send_identify_code_btn) {
            if (!isMobileNO(phone)) {
                ToastUtils.showShortToast(R.string.main_please_input_right_phone);
                return;
            }
            getIdentifyCode(phone);
            // The countdown starts as soon as the code request is sent, without waiting for its
            // result.
            handler.sendEmptyMessage(IDENTIFY_CODE_SENDING);
        } else if (id == R.id.main_register_btn) {
            if (isReady()) {
                resetPassword(phone, password, identifyCode);
            }
        } else if (id == R.id.main_agreement_name_tv) {

        }
    }

    /**
     * Checks, in order, the phone, the code, the new password, the password length, the character
     * rule and the checkbox. It stops at the first failure with a matching short toast.
     */
    private boolean isReady() {
        if (mEdtPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_phone);
            return false;
        }

        if (mEdtIdentifyCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_identify_code);
            return false;
        }

        if (mEdtPassword.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_new_password);
            return false;
        }

        // Length 6 to 20 is tested on its own so a too-short or too-long password gets the length
        // message rather than the character-rule message, even though the regex also limits
        // length.
        if (!(mEdtPassword.getText().toString().length() >= 6 && mEdtPassword.getText().toString().length() <= 20)) {
            ToastUtils.showShortToast(R.string.main_password_length_tip);
            return false;
        }


        if (!(mEdtPassword.getText().toString().matches(regex))) {
            ToastUtils.showShortToast(R.string.main_password_chart_tip);
            return false;
        }
        if (!mCheckBoxAgree.isChecked()) {
            ToastUtils.showShortToast(R.string.main_register_need_agree_agreement);
            return false;
        }
        return true;
    }

    private void getIdentifyCode(String phone) {
        BaseApplication.getAppComponent().getStationManagerService()
                .getIdentifyCode(phone)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        ToastUtils.showShortToast(R.string.main_send_identify_success);
                    }

                    // Only a toast is shown here; the countdown that is already running keeps
                    // going.
                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(R.string.main_send_identify_failed);

                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

    private void resetPassword(String phone, String password, String identifyCode) {
        BaseApplication.getAppComponent().getSystemService()
                .resetPassword(phone, password, identifyCode)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    // Any response that reaches onNext is treated as a successful reset.
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        ToastUtils.showShortToast(R.string.main_reset_success);
                        mActivity.finish();
                    }

                    @Override
                    public void onError(String message) {
                        TLog.d(TAG, message);
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                        TLog.d(TAG, "resetPassword onComplete");
                    }
                }, getClass()));
    }

    /**
     * Accepts exactly 11 digits whose first three match one of the listed prefixes, such as 138
     * followed by 8 digits. 154 is rejected because the 15 group excludes 4. Empty or null input
     * returns false before the pattern is compiled.
     */
    private boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        Pattern p = Pattern.compile("^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
