/*
 * Shows an avatar and nickname passed in as arguments and collects a user name and password. It
 * sends them, with the passed uid and loginType, to the system service's associateUser call. A
 * click on the bind button first runs the blank-field check and calls associateUser only when both
 * fields hold non-blank text. A wait dialog opens before the request and closes in onError or
 * onComplete. When the response carries data, the app opens the main activity, records the login
 * and closes the login screens.
 */
package com.cyvovik.zhlng.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.utils.EditTextUtils;
import com.c503.module.common.utils.ToastUtils;
import com.cyvovik.zhlng.LoginActivity;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_main/fragment/BindUserFragment")
public class BindUserFragment extends RootFragment {
    @BindView(R.id.photo_view)
    CircleImageView mCircleImageView;
    @BindView(R.id.main_nick_name_tv)
    TextView mTvNickName;
    @BindView(R.id.et_user)
    EditText mEdtUser;
    @BindView(R.id.et_pwd)
    EditText mEdtPassword;

    @Autowired(name = "iconurl")
    String iconurl;

    @Autowired(name = "name")
    String name;

    /**
     * Defaults to QQ, but the injector assigns the argument value over this default.
     */
    @Autowired(name = "loginType")
    String loginType = "QQ";

    @Autowired(name = "uid")
    String uid;

    @Override
    public void initShow() {
        Glide.with(getContext()).load(iconurl).into(mCircleImageView);
        mTvNickName.setText(name);
        EditTextUtils.setEditTextInhibitInputSpace(mEdtUser);
        EditTextUtils.setEditTextInhibitInputSpace(mEdtPassword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_binduser;
    }

    @Override
    protected int getTitleId() {
        return R.string.main_bind_user_title;
    }

    @OnClick(R.id.main_bind_user_btn)
    public void onClick(View view) {

        int id = view.getId();

        // Only the bind button is wired to this handler, so any other id does nothing.
        if (id == R.id.main_bind_user_btn) {
            if (isEmpty()) {
                return;
            }
            associateUser();
        }
    }

    /**
     * Returns true and shows a toast for the first blank field, checking the user name before the
     * password. A value made only of spaces counts as blank because of trim.
     */
    private boolean isEmpty() {
        if (mEdtUser.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast("用户名不能为空");
            return true;
        }

        if (mEdtPassword.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast("密码不能为空");
            return true;
        }
        return false;
    }

    private void associateUser() {
        showWaitDialog();
        // Both inputs are trimmed again so the request carries the same values the blank check
        // saw. Results arrive on the main thread, so the callbacks may touch views.
        BaseApplication.getAppComponent().getSystemService().associateUser(mEdtUser.getText().toString().trim(), mEdtPassword.getText().toString().trim(), uid, loginType)
                .map(new ApiDataMapFunction<HttpResult<NewUserInfo>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<NewUserInfo>>
                        (new CustomDataCallback<HttpResult<NewUserInfo>>() {

                            @Override
                            public void onNext(HttpResult<NewUserInfo> newUserInfoHttpResult) {

                                // A response with data counts as success. The MainActivity route
                                // is opened before loginSuccessV2 stores the user. Then a
                                // LoginActivity on top of the stack is finished, and finally this
                                // fragment's own activity.
                                if (newUserInfoHttpResult.getData() != null) {

                                    ARouter.getInstance().build("/lng_main/activity/MainActivity").navigation();
                                    BaseApplication.getIns().loginSuccessV2(newUserInfoHttpResult.getData());
                                    if (AppManager.getTopActivity() instanceof LoginActivity) {
                                        AppManager.getTopActivity().finish();
                                    }
                                    mActivity.finish();
                                } else {
                                    ToastUtils.showShortToast(newUserInfoHttpResult.getMessage());
                                }
                            }

                            @Override
                            public void onError(String message) {
                                hideWaitDialog();
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            public void onComplete() {
                                hideWaitDialog();
                            }
                        }, getClass()));
    }
}
