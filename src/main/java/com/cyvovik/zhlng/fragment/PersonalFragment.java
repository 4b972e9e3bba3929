/*
 * Drives the signed-in user's profile screen, which shows the installed version, avatar, name and
 * phone. It also shows permission-gated rows, a marker for a newer server version, and a badge
 * counting equipment awaiting inspection. initShow runs on every onResume, reads the user from
 * BaseApplication, and sets permissionIds, which getInspectunEquipCount needs before it can run.
 * The version check runs at most once per view creation, through lazyLoad, once both onViewCreated
 * and a true visible hint have happened in either order. A local broadcast refreshes the badge,
 * and clicks open other screens, show the update dialog or log out.
 */
package com.cyvovik.zhlng.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.Utils;
import com.c503.module.common.utils.VersionCompareUtil;
import com.c503.module.common.widget.BadgeView;
import com.c503.module.common.widget.BaseDialog;
import com.c503.module.common.widget.TitleModel;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.R2;
import com.cyvovik.zhlng.bean.VersionInfo;
import com.cyvovik.zhlng.widget.CircleImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registered with ARouter under this path, so it can be opened by path from other screens.
 */
@Route(path = "/lng_main/fragment/PersonalFragment")
public class PersonalFragment extends RootFragment {

    @BindView(R2.id.main_circleview)
    CircleImageView mCircleImageView;
    @BindView(R2.id.main_user_name_tv)
    TextView mTvUserName;
    @BindView(R2.id.main_user_phone_tv)
    TextView mTvPhone;
    @BindView(R2.id.main_version_tv)
    TextView mTvVersion;
    @BindView(R2.id.main_version_new_img)
    ImageView mImgVersion;
    @BindView(R2.id.mian_relative_message_setting)
    RelativeLayout mRMessageSet;
    @BindView(R2.id.mian_relative_modify_password)
    RelativeLayout mRPasswordSet;
    @BindView(R2.id.main_relative_inspect_rl)
    RelativeLayout mRInspect;
    @BindView(R2.id.main_badge_view)
    BadgeView mBadgeView;

    /**
     * Assigned in initShow; its versionName is shown, compared with the server version in
     * checkVersion, and quoted in the about toast.
     */
    private PackageInfo pi;
    /**
     * Replaced on every initShow and filled in by showDownloadDialog just before the dialog is
     * built.
     */
    private UIData uiData;
    /**
     * Assigned only in checkVersion and only to true, so once a newer version is seen it stays
     * true for this fragment instance.
     */
    private boolean haveNewVersion = false;
    /**
     * The last version record with code 1 from the server; showDownloadDialog reads its URL and
     * description.
     */
    private VersionInfo mVersionInfo;
    /**
     * Set by onViewCreated and cleared by lazyLoad after the version check, so the check is not
     * repeated until the view is created again.
     */
    private boolean isViewCreated = false;
    /**
     * Assigned in initShow, which must run before getInspectunEquipCount reads it.
     */
    private Set<Integer> permissionIds;
    /**
     * Registered in initBroadReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver mLocalReceiver;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TLog.d(TAG, "onViewCreated");
        isViewCreated = true;
        // If the fragment is already marked visible, the version check starts now; otherwise it
        // starts later from setUserVisibleHint.
        lazyLoad();
        initBroadReceiver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_personal;
    }

    @Override
    public void initShow() {
        PackageManager pm = Utils.getContext().getPackageManager();
        try {
            // If the package lookup fails, the exception is only printed, pi keeps its previous
            // value and the version text is left unchanged.
            pi = pm.getPackageInfo(Utils.getContext().getPackageName(), PackageManager.GET_ACTIVITIES);
            mTvVersion.setText(getString(R.string.main_versional) + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        NewUserInfo user = BaseApplication.getIns().getUserInfoV2();

        // The avatar is loaded only when it is non-null and non-empty; otherwise the image view
        // keeps what it already shows.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            Glide.with(getContext()).load(user.getAvatar()).into(mCircleImageView);
        }
        mTvUserName.setText(user.getUsername());
        mTvPhone.setText(user.getPhone());

        // A fresh UIData each time, so nothing set for an earlier dialog carries over.
        uiData = UIData.create();
        //设置权限
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Each row is only ever switched to visible here when its permission id is present;
        // nothing in this method hides it again.
        if (permissionIds.contains(PermissionGlobelConstant.MY_LNG_CENTER_MSG_SET)) {
            mRMessageSet.setVisibility(View.VISIBLE);
        }
        if (permissionIds.contains(PermissionGlobelConstant.MY_LNG_CENTER_PASSWORD_SET)) {
            mRPasswordSet.setVisibility(View.VISIBLE);
        }
        // Permission 301 both reveals the inspection row and starts the badge count request.
        if (permissionIds.contains(301)) {
            mRInspect.setVisibility(View.VISIBLE);
            getInspectunEquipCount();
        }
    }

    @Override
    public void dynamicsRefresh() {
        super.dynamicsRefresh();
        // Re-fetches the badge count after the base refresh, subject to the permission check
        // inside.
        getInspectunEquipCount();
    }

    private void checkVersion() {
        // Requests the Android version record and observes the result on the main thread. Any code
        // other than 1 is only logged, and a null record ends the handling quietly. On success,
        // the record is stored and compared with the installed versionName.
        BaseApplication.getAppComponent()
                .getSystemService()
                .getVersionCode("Android")
                .map(new ApiDataMapFunction<HttpResult<VersionInfo>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<VersionInfo>>() {
                    @Override
                    public void onNext(HttpResult<VersionInfo> data) {
                        if (data.getCode() != 1) {
                            TLog.d("PersonalFragment  getVersionCode  data.getMessage", data.getMessage());
                            return;
                        }
                        mVersionInfo = data.getData();
                        if (mVersionInfo == null) {
                            return;
                        }
                        try {
                            // A negative result from compareVersion sets haveNewVersion and shows
                            // the new-version marker; an exception during the comparison is
                            // printed and leaves both unchanged.
                            if (VersionCompareUtil.compareVersion(pi.versionName, mVersionInfo.getAppVersion()) < 0) {
                                haveNewVersion = true;
                                mImgVersion.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        TLog.d("PersonalFragment getVersionCode  msg", msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    @Override
    protected void initTitle(TitleModel model) {
        super.initTitle(model);
        // Hides the default left and centre title views, adds a new centre text view showing the
        // "me" title, then calls submit.
        model.getLeftView(0).setVisibility(View.GONE);
        model.getCenterView(0).setVisibility(View.GONE);

        model.creatCenterView(TextView.class).setText(getString(R.string.main_me));
        model.submit();
    }

    @OnClick({R2.id.main_relative_personal, R2.id.mian_relative_modify_password, R2.id.mian_relative_message_setting,
            R2.id.mian_relative_about_lng, R2.id.main_tv_login_out, R2.id.main_relative_inspect_rl})
    public void onClick(View view) {
        // Every bound row arrives here and is dispatched by view id; navigation rows open their
        // fragment route through SimpleBackActivity.
        int vid = view.getId();
        if (vid == R.id.main_relative_personal) {
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/PersonalDetailFragment", 0, true, null);
        } else if (vid == R.id.mian_relative_modify_password) {
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/ModifyPasswordFragment", 0, true, null);
        } else if (vid == R.id.mian_relative_message_setting) {
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/MessageSettingFragment", 0, true, null);
        } else if (vid == R.id.mian_relative_about_lng) {
            // While an APK download is in progress, the about row only shows a toast, so no second
            // download dialog is opened from here.
            if (BaseApplication.getIns().isApkDownloading()) {
                ToastUtils.showShortToast(R.string.app_version_downloading);
                return;
            }
            if (haveNewVersion) {
                showDownloadDialog();
            } else {
                // Without a newer server version, the toast reports the installed versionName
                // instead.
                ToastUtils.showLongToast(getResources().getString(R.string.main_versional_tips, pi.versionName));
            }
        } else if (vid == R.id.main_tv_login_out) {
            logonOut();
        } else if (vid == R.id.main_relative_inspect_rl) {
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/TabInspectFragment", 0, true, null);
        }
    }

    private void showDownloadDialog() {
        // Returns quietly if no version record has arrived yet, even when haveNewVersion is true.
        if (mVersionInfo == null) {
            return;
        }
        uiData.setDownloadUrl(mVersionInfo.getLocalUrl());
        uiData.setContent(mVersionInfo.getDescription());
        uiData.setTitle(getResources().getString(R.string.app_version_update_tips_title));
        // Builds a download-only request from uiData, turns off the downloading dialog, and
        // supplies a custom dialog that shows the update description.
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(uiData);
        builder.setShowDownloadingDialog(false);
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog, R.layout.commom_update_pop);
                TextView tv = (TextView) dialog.findViewById(R.id.common_update_message_tv);
                tv.setText(versionBundle.getContent());
                // Not cancelable, so the back key cannot dismiss the update dialog.
                dialog.setCancelable(false);
                return dialog;
            }
        });
        builder.excuteMission(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        initShow();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that initBroadReceiver registered when the view was created.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mLocalReceiver);
        super.onDestroy();
    }

    /**
     * Passed to both deleteOauth calls made during logout; every callback only logs.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        /**
         * 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA media) {
            TLog.d(TAG, "umAuthListener onStart");
        }

        /**
         * 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
            TLog.d(TAG, "umAuthListener onComplete");
        }

        /**
         * 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable t) {
            TLog.d(TAG, "umAuthListener onError");
        }

        /**
         * 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
            TLog.d(TAG, "umAuthListener onCancel");
        }
    };

    private void logonOut() {
        // The wait dialog shown here is hidden in onError or onComplete. onNext does not hide it,
        // so it stays up until the stream finishes.
        showWaitDialog();

        BaseApplication.getAppComponent()
                .getSystemService()
                .loginOut()
                .map(new ApiDataMapFunction<HttpResult<Object>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> data) {
                        // On code 1, the QQ and WeChat authorizations are removed, the login
                        // screen is requested, AppManager.finishAllActivity is called, and then
                        // outLoginV2 receives the current user; any other code only shows the
                        // server message.
                        if (data.getCode() == 1) {
                            UMShareAPI.get(Utils.getContext()).deleteOauth(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                            UMShareAPI.get(Utils.getContext()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                            ARouter.getInstance().build("/lng_main/activity/LoginActivity").navigation();
                            AppManager.finishAllActivity();

                            BaseApplication.getIns().outLoginV2(BaseApplication.getIns().getUserInfoV2());
                            ToastUtils.showShortToast(data.getMessage());
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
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
                }, getClass()));
    }

    /**
     * 获取待巡检设备数
     */
    private void getInspectunEquipCount() {
        // Checked again here because dynamicsRefresh and the broadcast receiver call this method
        // without checking the permission themselves.
        if (!permissionIds.contains(301)) {
            return;
        }
        // The request is sent with an empty parameter map.
        HashMap<String, String> hashMap = new HashMap<>();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getInspectunEquipCount(hashMap)
                .map(new ApiDataMapFunction<HttpResult<String>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        // A failure code shows the server message and leaves the badge unchanged.
                        if (data.getCode() != 1) {
                            ToastUtils.showShortToast(data.getMessage());
                            return;
                        }
                        // Non-numeric data maps to -1 and is ignored. Any other count, 0 included,
                        // updates the badge.
                        int count = StringUtils.toInt(data.getData(), -1);
                        if (count == -1) {
                            return;
                        }
                        mBadgeView.setBadgeCount(count);
                    }

                    @Override
                    public void onError(String msg) {
                        // Network or mapping errors are only shown as a toast, and the badge keeps
                        // its last count.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Requires both a created view and a true hint. If the hint arrives first, the check runs
        // in onViewCreated; if the view is created while hidden, it runs when the hint turns true.
        // Clearing the flag afterwards stops later visibility changes from repeating it.
        if (isViewCreated && getUserVisibleHint()) {
            checkVersion();
            isViewCreated = false;
        }
    }

    private void initBroadReceiver() {
        // Any intent with the waiting inspection action refreshes the badge; the permission check
        // still applies inside getInspectunEquipCount.
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getInspectunEquipCount();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("waiting_inspect_notification_action");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLocalReceiver, intentFilter);
    }
}
