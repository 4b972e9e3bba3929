/*
 * Lets a user change the password with three fields: the old password, the new one and the new one
 * again. The save entry in the title bar runs the checks in checkEdit; only if all of them pass
 * does it send the trimmed old and new passwords to the server. When the server reports success,
 * the code closes every activity, opens the login route and logs out the current user.
 */
package com.cyvovik.zhlng.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.TitleModel;
import com.cyvovik.zhlng.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_main/fragment/ModifyPasswordFragment")
public class ModifyPasswordFragment extends RootFragment {
    @BindView(R.id.main_save_btn)
    Button mBtnSave;
    @BindView(R.id.main_please_input_old_password_edt)
    EditText mEdtOld;
    @BindView(R.id.main_please_input_new_password_edt)
    EditText mEdtNew;
    @BindView(R.id.main_please_again_input_new_password_edt)
    EditText mEdAgainNew;


    /**
     * Accepts 6 to 20 characters made of letters, digits and !@#$%^&*; the lookaheads reject text
     * made only of letters, only of digits or only of those symbols, so "abcdef" fails, "abc123"
     * passes and "abc 123" fails because of the space.
     */
    private String regex = "^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$";


    @Override
    protected int getLayoutId() {
        return R.layout.mian_fragment_modify_password;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // The default centre view is replaced by a text title, and a right-side text view becomes
        // the save control.
        titleModel.getCenterView(0).setVisibility(View.GONE);
        TextView tv_title = titleModel.creatCenterView(TextView.class);

        TextView tv_save = titleModel.creatRightView(TextView.class);
        tv_title.setText(getString(R.string.main_modify_password_title));
        tv_save.setText(getString(R.string.main_save));
        tv_save.setOnClickListener(mSaveClickListener);
        titleModel.submit();
    }

    private View.OnClickListener mSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation runs first, and both values are trimmed before they are sent.
            if (checkEdit()) {
                updatePassword(mEdtOld.getText().toString().trim(),  mEdtNew.getText().toString().trim());
            }
        }
    };


    /**
     * 校验各出入框的值输入是否合理
     */
    private boolean checkEdit() {

        // The checks run in order and the first failure shows its own toast and returns, so at
        // most one message appears; the old password is trimmed, so text made only of spaces
        // counts as empty.
        if (mEdtOld.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_please_input_old_password);
            return false;
        }
        // The new password is not trimmed for these checks, so "  abc123" passes the length check
        // (8) but then fails the regex because of its spaces.
        if (mEdtNew.getText().toString().isEmpty()) {
            ToastUtils.showLongToast(R.string.main_please_input_new_password_not_empty);
            return false;
        }
        if (mEdAgainNew.getText().toString().isEmpty()) {
            ToastUtils.showLongToast(R.string.main_please_again_input_new_password);
            return false;
        }
        // This repeats the regex's 6 to 20 limit but gives a more specific message: "ab1" (length
        // 3) gets the length tip and not the character tip.
        if (mEdtNew.getText().toString().length() < 6 || mEdtNew.getText().toString().length() > 20) {
            ToastUtils.showShortToast(R.string.main_password_length_tip);
            return false;
        }
        if(!mEdtNew.getText().toString().matches(regex)){
            ToastUtils.showShortToast(R.string.main_password_chart_tip);
            return false;
        }
        // Only the confirmation is trimmed; the regex has already ruled out spaces in the new
        // password, so "abc123 " typed as confirmation still matches "abc123".
        if (!mEdtNew.getText().toString().equals(mEdAgainNew.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.main_password_different);
            return false;
        }

        return true;
    }

    /**
     * 修改密码
     */
    private void updatePassword(String oldPassword, String newPassword) {
        // The dialog is hidden in onError or onComplete, not in onNext.
        showWaitDialog(R.string.main_password_saving);
        BaseApplication.getAppComponent().getSystemService().updatePassword(oldPassword,  newPassword)
                .map(new ApiDataMapFunction<HttpResult<String>>(){})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // On code 1 the code shows a toast, closes all activities, opens the login
                        // screen by route and then logs out using the stored user info.
                        if (result.getCode() == 1) {
                            ToastUtils.showShortToast(getString(R.string.main_modify_password_success));
                            AppManager.finishAllActivity();
                            ARouter.getInstance().build("/lng_main/activity/LoginActivity").navigation();
                            BaseApplication.getIns().outLoginV2(BaseApplication.getIns().getUserInfoV2());
                        } else {
                            // A failure shows the toString text of the whole result, not just its
                            // message.
                            ToastUtils.showShortToast(result.toString());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                },getClass()));
    }
}
