/*
 * Runs the login screen. Username and password login goes through the system service, and QQ or
 * WEIXIN sign-in goes through the share SDK's auth flow. `initShow` first starts a server version
 * check, which may show an update prompt, then fills the fields from a cached `CacheUser`. Each
 * login path ends in `loginSuccess`, which opens the main activity, hands the user info to the
 * application and finishes this screen. A hidden five-tap gesture shows two buttons for choosing
 * an API environment or server addresses, which are stored in app preferences and take effect
 * after a restart.
 */
package com.cyvovik.zhlng;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseActivity;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.cache.CacheManager;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.utils.AppPreferencesUtils;
import com.c503.module.common.utils.EditTextUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.Utils;
import com.c503.module.common.utils.VersionCompareUtil;
import com.c503.module.common.widget.BaseDialog;
import com.cyvovik.zhlng.bean.CacheUser;
import com.cyvovik.zhlng.bean.VersionInfo;
import com.cyvovik.zhlng.components.DaggerAppActivityComponent;
import com.cyvovik.zhlng.mvp.presenter.LoginPresenter;
import com.cyvovik.zhlng.mvp.statistics.LoginContract;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

@Route(path = "/lng_main/activity/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Stays null unless `checkVersion` finds a newer server version, so `onDestroy` must
     * null-check it before touching its dialog listener.
     */
    private DownloadBuilder builder;
    /**
     * Holds the credentials last read from or written to the cache under `getCacheKey()`.
     */
    private CacheUser cacheUser;
    /**
     * Uptime stamps of the last five taps on `rl_hide`, oldest at index 0. It starts as all zeros,
     * so the gesture cannot fire before five real taps.
     */
    private long[] mHits = new long[5];
    /**
     * Shared update-prompt data: `checkVersion` fills it, and `onDestroy` passes it back to the
     * dialog listener.
     */
    private UIData uiData;

    @BindView(R.id.et_user)
    EditText mEdtUser;
    @BindView(R.id.et_pwd)
    EditText mEdtPass;
    @BindView(R.id.main_remember_password)
    CheckBox mCBRemember;
    @BindView(R.id.btn_config)
    Button mBtnConfig;
    @BindView(R.id.btn_en_config)
    Button mBtnEnvConfig;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the application component and injects the fields of
        // this activity.
        DaggerAppActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Makes the window full-screen. Clearing `FLAG_FORCE_NOT_FULLSCREEN` keeps that flag from
     * overriding the full-screen request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//      全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //取消强制非全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @Override
    public void initShow() {
        // Blocks space characters in both fields, so typed credentials cannot contain them.
        EditTextUtils.setEditTextInhibitInputSpace(mEdtUser);
        EditTextUtils.setEditTextInhibitInputSpace(mEdtPass);

        // Must be created before `checkVersion`, because its response callback writes the download
        // URL, content and title into this object.
        uiData = UIData.create();
        checkVersion();
        initLoginInfo();
    }

    private void initLoginInfo() {
        // Does nothing when no cache entry exists, leaving the fields empty and the checkbox at
        // its layout default.
        cacheUser = getCacheUser();
        if (cacheUser != null) {
            mEdtUser.setText(cacheUser.getUserName());
            // Puts the cursor after the restored username rather than at position 0.
            mEdtUser.setSelection(mEdtUser.length());
            mEdtPass.setText(cacheUser.getPassword());
            mCBRemember.setChecked(isRemember(cacheUser));
        }
    }

    private boolean isRemember(CacheUser cacheUser) {
        if (cacheUser == null) {
            return false;

        } else {
            // The cache stores 0 for remembered and 1 for not remembered, so 0 maps to `true`
            // here.
            return cacheUser.getIsRemember() == 0 ? true : false;
        }
    }

    private CacheUser getCacheUser() {
        // The cached object is read back and cast to `CacheUser`, under the same key that
        // `doLogin` saves to and deletes.
        return (CacheUser) CacheManager.readObject(this, getCacheKey());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with `MobclickAgent.onResume` so the analytics SDK can time how long this page is
        // in the foreground.
        MobclickAgent.onPause(this);
        // Hides any pending wait dialog when the screen leaves the foreground; `onStop` repeats
        // this.
        hideWaitDialog();
        TLog.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideWaitDialog();
        TLog.d(TAG, "onStop");
    }

    /* 在前台显示的onResume */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        TLog.d(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TLog.d(TAG, "onDestroy");
        // The guard is needed because `builder` and its listener exist only after a successful
        // update check.
        if (builder != null && builder.getCustomVersionDialogListener() != null) {
            builder.getCustomVersionDialogListener().getCustomVersionDialog(getApplicationContext(), uiData).dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that QQ or WEIXIN auth screens can report
        // back to `umAuthListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gas_main_activity_login;
    }

    @OnClick({R.id.btn_login, R.id.main_qq_login_img, R.id.main_wechat_login_img,
            R.id.btn_config, R.id.rl_hide, R.id.main_tv_register, R.id.main_tv_forget_password, R.id.btn_en_config})
    public void onClick(View view) {
        // All clickable views in the layout share this handler and are told apart by view id.
        if (view.getId() == R.id.rl_hide) {//显示环境配置
            showEnvConfig();
        } else if (view.getId() == R.id.btn_config) {//显示IP配置修改
            showServiceCfgDialog();
        } else if (view.getId() == R.id.btn_en_config) {
            showEnvCfgDialog();
        } else if (view.getId() == R.id.btn_login) {//登录
            doLogin();
        } else if (view.getId() == R.id.main_tv_register) {// 注册
            toRegister();
        } else if (view.getId() == R.id.main_tv_forget_password) {// 忘记密码
            forgetPassword();
        } else if (view.getId() == R.id.main_qq_login_img) {// QQ
            // 验证是否安装QQ客户端
            if (!UMShareAPI.get(Utils.getContext()).isInstall(this, SHARE_MEDIA.QQ)) {
                ToastUtils.showShortToast(R.string.main_no_install_qq);
                return;
            }
            showWaitDialog();
            // 验证是否已经认证，如果是则清除数据重新认证
            if (UMShareAPI.get(Utils.getContext()).isAuthorize(this, SHARE_MEDIA.QQ)) {
                UMShareAPI.get(Utils.getContext()).deleteOauth(this, SHARE_MEDIA.QQ, umAuthListener);
            }
            UMShareAPI.get(Utils.getContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
        } else if (view.getId() == R.id.main_wechat_login_img) {// 微信
            // 验证是否安装微信客户端
            if (!UMShareAPI.get(Utils.getContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showShortToast(R.string.main_no_install_wx);
                return;
            }
            showWaitDialog();
            // 验证是否已经认证，如果是则清除数据重新认证
            if (UMShareAPI.get(Utils.getContext()).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
                UMShareAPI.get(Utils.getContext()).deleteOauth(this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
            UMShareAPI.get(Utils.getContext()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        // Opens the routed fragment inside `SimpleBackActivity`; the same call in `toRegister`
        // opens the registration fragment.
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/ForgetPasswordFragment", 0, true, null);
    }

    /**
     * 注册
     */
    private void toRegister() {
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/RegisterFragment", 0, true, null);
    }

    /**
     * login
     */
    private void doLogin() {
        // `loginIsEmpty` has already shown a toast when it returns true, so this just stops.
        if (loginIsEmpty()) return;
        // A checked box saves the trimmed credentials. An unchecked box deletes the cache entry,
        // so the next launch shows empty fields.
        if (mCBRemember.isChecked()) {
            cacheUser = new CacheUser();
            cacheUser.setPassword(mEdtPass.getText().toString().trim());
            cacheUser.setUserName(mEdtUser.getText().toString().trim());
            // This branch runs only when the box is checked, so this always stores 0, the
            // remembered value.
            cacheUser.setIsRemember(mCBRemember.isChecked() ? 0 : 1); // 0 勾选 1不勾选
            CacheManager.saveObject(this, cacheUser, getCacheKey());
        } else {
            CacheManager.deleteCacheData(this, getCacheKey());
        }
        // Sends the same trimmed values that were cached, so the stored and submitted credentials
        // match.
        login(mEdtUser.getText().toString().trim(), mEdtPass.getText().toString().trim());

    }

    /* 切换App环境*/
    private void showEnvCfgDialog() {
        Dialog envDialog = new Dialog(this);
        envDialog.setContentView(R.layout.dialog_env_change_config);
        envDialog.setTitle("切换App环境");
        RadioGroup rg_env = (RadioGroup) envDialog.findViewById(R.id.rg_env_select);
        RadioButton rb_development = (RadioButton) envDialog.findViewById(R.id.rb_dev);
        RadioButton rb_test = (RadioButton) envDialog.findViewById(R.id.rb_test);
        RadioButton rb_online = (RadioButton) envDialog.findViewById(R.id.rb_line);
        // Pre-selects the radio button for `BaseApplication.CurrentEnv`. Opening the dialog also
        // writes that environment to `app_environment`. An unmatched value checks no button and
        // writes nothing.
        switch (BaseApplication.CurrentEnv) {
            case ApiServiceBean.DEV_ENV:
                rb_development.setChecked(true);
                AppPreferencesUtils.saveConfig("app_environment", String.valueOf(ApiServiceBean.DEV_ENV));
                break;
            case ApiServiceBean.TEST_ENV:
                rb_test.setChecked(true);
                AppPreferencesUtils.saveConfig("app_environment", String.valueOf(ApiServiceBean.TEST_ENV));
                break;
            case ApiServiceBean.SUB_LINE_ENV:
                rb_online.setChecked(true);
                AppPreferencesUtils.saveConfig("app_environment", String.valueOf(ApiServiceBean.SUB_LINE_ENV));
                break;
            default:
                break;
        }
        Button btn_confirm = (Button) envDialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all app config before saving the chosen environment. The toast asks for a
                // restart because the new value is only read on the next launch.
                AppPreferencesUtils.clearAppConfig();
                if (rb_development.isChecked()) {
                    AppPreferencesUtils.saveConfig("app_environment", String.valueOf(ApiServiceBean.DEV_ENV));
                } else if (rb_test.isChecked()) {
                    AppPreferencesUtils.saveConfig("app_environment", String.valueOf(ApiServiceBean.TEST_ENV));
                } else if (rb_online.isChecked()) {
                    AppPreferencesUtils.saveConfig("app_environment", String.valueOf(ApiServiceBean.SUB_LINE_ENV));
                }
                ToastUtils.showShortToast("请杀进程的方式 重启应用");
                envDialog.dismiss();
            }
        });
        envDialog.show();
    }

    /* 配置Ip地址*/
    private void showServiceCfgDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_config);
        dialog.setTitle("进行App地址服务配置");
        final EditText et_mock_url = (EditText) dialog.findViewById(R.id.et_mock_url);
        final EditText et_station_manager_url = (EditText) dialog.findViewById(R.id.et_conscription_url);
        final EditText et_system_url = (EditText) dialog.findViewById(R.id.et_system_url);
        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferencesUtils.clearAppConfig();
                if (!StringUtils.isEmpty(et_mock_url.getText().toString().trim())) {
                    AppPreferencesUtils.saveDomainConfig("warn_manager_service_key", "http://" + et_mock_url.getText().toString().trim());
                }
                if (!StringUtils.isEmpty(et_system_url.getText().toString().trim())) {
                    AppPreferencesUtils.saveDomainConfig("system_server_key", "http://" + et_system_url.getText().toString().trim());
                }
                if (!StringUtils.isEmpty(et_station_manager_url.getText().toString().trim())) {
                    AppPreferencesUtils.saveDomainConfig("station_manager_service_key", "http://" + et_station_manager_url.getText().toString().trim());
                }
                ToastUtils.showShortToast("请杀进程的方式 重启应用");
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /*连续点击5次（2秒内）显示配置按钮*/
    private void showEnvConfig() {
        //将mHits数组内容整体前移一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //获得当前系统已经启动的时间
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();//最早一次点击在2秒内则执行
        // Fires when the oldest of the five stored taps happened within 2000 ms of now. For
        // example, taps at 1000, 1400, 1800, 2200 and 2600 give 1000 >= 600, so the buttons
        // appear. A sixth tap at 3300 gives 1400 >= 1300 and fires again.
        if (mHits[0] >= (SystemClock.uptimeMillis() - 2000)) {
            // In `PRODUCTION_ENV` the gesture only logs, so the config buttons stay hidden there.
            if (BaseApplication.CurrentEnv != ApiServiceBean.PRODUCTION_ENV) {
                mBtnConfig.setVisibility(View.VISIBLE);
                mBtnEnvConfig.setVisibility(View.VISIBLE);
            } else {
                TLog.d("is not AppDebug");
            }

        }
    }

    /**
     * 返回登录界面是否为空
     *
     * @return 为空时返回true
     */
    private boolean loginIsEmpty() {
        // Checks the username before the password, so only the first empty field is reported.
        if (mEdtUser.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast("用户名不能为空");
            return true;
        }
        if (mEdtPass.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast("密码不能为空");
            return true;
        }
        return false;
    }

    /** login */
    public void login(String name, String psw) {
        // Shows the wait dialog, calls the system service login with platform "ANDROID", and
        // unwraps the `HttpResult` through `ApiDataMapFunction`. Results are delivered on the main
        // thread so the callbacks can touch views.
        showWaitDialog(R.string.main_logining);
        BaseApplication.getAppComponent().getSystemService()
                .login(name, psw, "ANDROID")
                .map(new ApiDataMapFunction<HttpResult<NewUserInfo>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<NewUserInfo>>() {
                    @Override
                    public void onNext(HttpResult<NewUserInfo> resp) {
                        // Moves to the main screen with the returned user info. The wait dialog is
                        // hidden in `onComplete`.
                        loginSuccess(resp.getData());
                    }

                    @Override
                    public void onComplete() {
                        TLog.d(TAG, "login onComplete");
                        hideWaitDialog();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Shows the error text and closes the wait dialog, since `onComplete` is
                        // not part of this path.
                        ToastUtils.showShortToast(errorMessage);
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    private void loginSuccess(NewUserInfo data) {
        // Navigates to the main activity, passes the user info to
        // `BaseApplication.loginSuccessV2`, then finishes this activity so Back does not return to
        // the login screen.
        ARouter.getInstance().build("/lng_main/activity/MainActivity").navigation();
        BaseApplication.getIns().loginSuccessV2(data);
        finish();
    }

    /**
     * Shared by the QQ and WEIXIN branches of `onClick`. The platform's profile map decides which
     * server login runs.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            TLog.d("UMShareAPI onStart SHARE_MEDIA", share_media.getName());
        }

        @Override
        public void onComplete(final SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map does nothing. Otherwise `iconurl`, `name` and `uid` are packed into a
            // bundle for a possible account-binding screen.
            if (map != null) {
                TLog.d("UMShareAPI onComplete map=>", map.toString());
                String iconurl = map.get("iconurl");
                String name = map.get("name");
                String openid = map.get("openid");
                String uid = map.get("uid");
                String unionid = map.get("unionid");// 微信
                Bundle bundle = new Bundle();
                bundle.putString("iconurl", iconurl);
                bundle.putString("name", name);
                bundle.putString("uid", uid);
                // The choice depends on which keys are present, not on which platform was used: a
                // non-empty `unionid` wins and goes to `wxLogin`, otherwise a non-empty `openid`
                // goes to `qqLogin`, and if both are empty a toast is shown.
                if (!TextUtils.isEmpty(unionid)) {
                    wxLogin(unionid, bundle);
                } else if (!TextUtils.isEmpty(openid)) {
                    qqLogin(openid, bundle);
                } else {
                    ToastUtils.showShortToast(R.string.main_uid_is_empty);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Auth errors and cancellations are only logged here.
            TLog.d("UMShareAPI  onError", throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            TLog.d("UMShareAPI  SHARE_MEDIA onCancel", share_media.getName());
        }

        /* QQ登录*/
        private void qqLogin(final String openId, final Bundle bundle) {
            // Asks the server for an account linked to this `openid`. When there is none, the user
            // is sent to bind one.
            showWaitDialog();
            BaseApplication.getAppComponent().getSystemService()
                    .qqLogin(openId)
                    .map(new ApiDataMapFunction<HttpResult<NewUserInfo>>() {})
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<NewUserInfo>>() {
                        @Override
                        public void onNext(HttpResult<NewUserInfo> resp) {
                            // A null payload means no account is bound to this `openid`. The
                            // bundle is tagged with login type `QQ` and opens the bind fragment;
                            // otherwise login completes normally.
                            if (resp.getData() == null) {
                                // 跳转 第三方登录绑定
                                bundle.putString("loginType", "QQ");
                                SimpleBackActivity.SimpleBackView("/lng_main/fragment/BindUserFragment", 0, true, bundle);
                            } else {
                                loginSuccess(resp.getData());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String errorMessage) {
                            // Closes the wait dialog opened in `qqLogin` before showing the error.
                            hideWaitDialog();
                            ToastUtils.showShortToast(errorMessage);
                        }
                    }, getClass()));
        }

        /* 微信登录*/
        private void wxLogin(final String unionId, final Bundle bundle) {
            // Mirrors `qqLogin`, using `unionId` and the `wxLogin` endpoint.
            showWaitDialog();
            BaseApplication.getAppComponent().getSystemService()
                    .wxLogin(unionId)
                    .map(new ApiDataMapFunction<HttpResult<NewUserInfo>>() {})
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<NewUserInfo>>() {
                        @Override
                        public void onNext(HttpResult<NewUserInfo> resp) {
                            if (resp.getData() == null) {
                                // Tags the bundle with login type `WX` so the bind fragment knows
                                // which identity it links.
                                bundle.putString("loginType", "WX");
                                SimpleBackActivity.SimpleBackView("/lng_main/fragment/BindUserFragment", 0, true, bundle);
                            } else {
                                loginSuccess(resp.getData());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String errorMessage) {
                            hideWaitDialog();
                            ToastUtils.showShortToast(errorMessage);
                        }
                    }, getClass()));
        }
    };

    /* 缓存Key值*/
    public String getCacheKey() {
        // Builds the key from the class simple name, so this class yields
        // "LoginActivity_cacheUser". The read, save and delete calls in this file all use it.
        return new StringBuilder(getCacheKeyPrefix()).append("_").append("cacheUser").toString();
    }

    public String getCacheKeyPrefix() {
        // Uses the runtime class, so a subclass would get its own prefix and its own cache entry.
        return this.getClass().getSimpleName();
    }

    private void checkVersion() {
        // Shows the wait dialog and asks the server for the "Android" version info. Only the
        // callbacks below close it.
        showWaitDialog();
        BaseApplication.getAppComponent().getSystemService()
                .getVersionCode("Android")
                .map(new ApiDataMapFunction<HttpResult<VersionInfo>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<VersionInfo>>() {
                    @Override
                    public void onNext(HttpResult<VersionInfo> resp) {
                        // A missing payload skips the comparison, and `onComplete` then hides the
                        // dialog.
                        if (resp.getData() == null) return;
                        PackageManager packageManager = Utils.getContext().getPackageManager();
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = packageManager.getPackageInfo(Utils.getContext().getPackageName(), 1);
                            try {
                                // 比较版本
                                TLog.d("versionName:" + packageInfo.versionName);
                                TLog.d("versionInfo.getAppVersion:" + resp.getData().getAppVersion());
                                // Builds an update prompt only when comparing the installed
                                // `versionName` with the server's app version gives a negative
                                // result.
                                if (VersionCompareUtil.compareVersion(packageInfo.versionName, resp.getData().getAppVersion()) < 0) {
                                    uiData.setDownloadUrl(resp.getData().getLocalUrl());
                                    uiData.setContent(resp.getData().getDescription());
                                    uiData.setTitle(getResources().getString(R.string.app_version_update_tips_title));
                                    builder = AllenVersionChecker
                                            .getInstance()
                                            .downloadOnly(uiData);
                                    // Turns off the library's downloading dialog and supplies a
                                    // custom prompt through the listener below.
                                    builder.setShowDownloadingDialog(false);
                                    builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                                        @Override
                                        public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                                            // Inflates the update layout, shows the
                                            // server-provided description and makes the prompt
                                            // non-cancelable, so the user cannot dismiss it with
                                            // Back.
                                            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.commom_update_pop);
                                            TextView textView = baseDialog.findViewById(R.id.common_update_message_tv);
                                            textView.setText(versionBundle.getContent());
                                            baseDialog.setCancelable(false);
                                            return baseDialog;
                                        }
                                    });
                                    // Starts the version check and download flow with the
                                    // application context, not the activity.
                                    builder.excuteMission(getApplicationContext());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while comparing or building the prompt is routed
                                // through `onError`, which hides the wait dialog and logs the
                                // message.
                                onError(e.toString());
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the wait dialog opened at the start of `checkVersion` after a
                        // normal completion.
                        hideWaitDialog();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        hideWaitDialog();
                        TLog.d(TAG + "getVersionCode", errorMessage);
                    }
                }, getClass()));
    }
}
