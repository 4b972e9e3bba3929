/*
 * Application class that builds the shared dependency component at startup and sets up routing,
 * crash handling, map, browser core, analytics and push SDKs. Logging in wipes stored user keys,
 * saves the new user as properties, sets a login flag in preferences and registers a push alias,
 * retrying through a main-thread handler. Logging out clears the cached user, drops the alias,
 * broadcasts LOGIN_GUT and removes the flag and keys. getUserInfoV2 rebuilds the user from those
 * stored properties, and lifecycle callbacks keep a count of started activities.
 */
package com.c503.module.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.c503.module.common.api.remote.MyPushService;
import com.c503.module.common.app.AppConfig;
import com.c503.module.common.app.AppException;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.di.components.DaggerAppComponent;
import com.c503.module.common.di.modules.ApiServiceModule;
import com.c503.module.common.di.modules.AppModule;
import com.c503.module.common.di.modules.JsonAnalysisModule;
import com.c503.module.common.di.modules.OkHttpClientModule;
import com.c503.module.common.utils.AppPreferencesUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.List;
import java.util.Properties;
import java.util.Set;

public class BaseApplication extends Application {

    /**
     * Set in onCreate and returned by getAppComponent. BaseActivity and the Gson calls below read
     * it, so it must be built before any of them run.
     */
    private static AppComponent appComponent;


    /**
     * Starts at 3 and is replaced in onCreate by the int parsed from the string stored under
     * APP_ENVIRONMENT. The current value is passed as the default when nothing is stored.
     */
    public static int CurrentEnv = 3;

    /**
     * Assigned in onCreate, so getIns returns null if called earlier.
     */
    private static BaseApplication sInstance;

    public static final String ROOT_PACKAGE = "com.c503.module";

    public static BaseApplication getIns() {
        return sInstance;
    }

    /**
     * These are the what codes handled by mHandler. SUCCESS restores the retry budget, and the
     * waiting code asks for another alias attempt.
     */
    public static final int ALIAS_SET_SUCCESS = 1;
    public static final int ALIAS_SET_FAILED = 2;
    public static final int AliAS_SET_WAITING = 3;

    /**
     * Created during construction on the main thread, so messages run on the main looper. A failed
     * addAlias posts WAITING; each WAITING retries and lowers aliasRetriesLeft. From 5 that is up to
     * five retries, six addAlias calls in all. At 0, or once logged out, it posts SUCCESS instead,
     * which resets aliasRetriesLeft to 5 for the next login.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AliAS_SET_WAITING:
                    // The mNewUserInfo null check also keeps setAlias from dereferencing a user
                    // that outLoginV2 has already cleared.
                    if (aliasRetriesLeft == 0 || !isLogin() || mNewUserInfo == null) {
                        mHandler.sendEmptyMessageDelayed(ALIAS_SET_SUCCESS, 1000);
                    } else {
                        aliasRetriesLeft--;
                        setAlias();
                    }
                    break;
                case ALIAS_SET_SUCCESS:
                    aliasRetriesLeft = 5;
                    break;
                default:
                    break;
            }
        }
    };

    private final String TAG = "BaseApplication";

    public BaseApplication() {}

    @Override
    public void onCreate() {
        super.onCreate();
        // count counts onCreate calls on this instance and is only used in the log line.
        count++;
        Log.d(TAG, "onCreate" + count);
        // The modules are passed in by hand. Everything reached through getAppComponent depends on
        // this step, including the Gson used to store user info.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(BaseApplication.this))
                .jsonAnalysisModule(new JsonAnalysisModule())
                .okHttpClientModule(new OkHttpClientModule())
                .apiServiceModule(new ApiServiceModule())
                .build();

        sInstance = this;

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d(TAG, "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(TAG, "onActivityStarted");
                // Incremented on start and decremented on stop, so it equals the activities
                // started and not yet stopped. For example, A starts, B starts and A stops, which
                // leaves 1.
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(TAG, "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d(TAG, "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(TAG, "onActivityStopped");
                mActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d(TAG, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG, "onActivityDestroyed");
            }
        });

        //初始化tools
        Utils.init(this);

        //环境变量读取
        CurrentEnv = Integer.parseInt(AppPreferencesUtils.getConfig(BaseGlobelConstant.APP_ENVIRONMENT, String.valueOf(CurrentEnv)));
        // ARouter expects openDebug and openLog before init, so this block stays ahead of the init
        // call.
        if (Utils.isAppDebug()) {
            //开启debug模式
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(BaseApplication.this);

        //初始化异常处理
        if (!Utils.isAppDebug()) {
            // Only non-debug builds replace the default uncaught exception handler; debug builds
            // keep the platform behaviour.
            Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
        }

        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);

        initX5();

        UMConfigure.init(this, 1, "YOUR_UMENG_APP_KEY");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //关闭统计时长自动采集功能
        MobclickAgent.openActivityDurationTrack(false);

        // The push agent is registered after UMConfigure.init has configured the common SDK.
        initPush();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Retry budget for alias registration. Only the handler changes it: it decrements on each
     * retry and resets to 5 on SUCCESS.
     */
    private int aliasRetriesLeft = 5;
    private int mActivityCount = 0;
    private int count = 0;

    /**
     * 当前登录用户信息
     */
    private NewUserInfo mNewUserInfo;

    /**
     * Order matters here. Stored keys are wiped first so that fields the new user leaves empty,
     * which setUserInfoV2 skips, cannot keep the previous user's values. The login flag is saved
     * before setAlias because the retry loop stops once isLogin reads false. newUserInfo must be
     * non-null.
     */
    public void loginSuccessV2(NewUserInfo newUserInfo) {
        removeUserInfo();
        mNewUserInfo = newUserInfo;
        setUserInfoV2(newUserInfo);
        //保存登录状态
        AppPreferencesUtils.saveConfig(BaseGlobelConstant.USER_LOGIN_STATUS, true);
        setAlias();
    }


    /**
     * Registers the current user's id as an alias of type LngPush. The callback answers through
     * mHandler after a one-second delay, so retries run on the main looper. mNewUserInfo must be
     * non-null when this is called.
     */
    private void setAlias() {
        //注册别名
        PushAgent.getInstance(BaseApplication.this).addAlias(mNewUserInfo.getUserId(), "LngPush", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuc, String message) {
                TLog.d("addAlias", (isSuc ? "Success" : "Failed") + " " + message);
                if (isSuc) {
                    mHandler.sendEmptyMessageDelayed(ALIAS_SET_SUCCESS, 1000);
                } else {
                    mHandler.sendEmptyMessageDelayed(AliAS_SET_WAITING, 1000);
                }
            }
        });
    }

    /**
     * Drops the alias for the given id. The result is only logged, and a failure is not retried.
     */
    private void removeAlias(String userid) {
        PushAgent.getInstance(Utils.getContext()).removeAlias(userid, "LngPush", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuc, String message) {
                TLog.d("removeAlias", message);
            }
        });
    }

    /**
     * Clearing mNewUserInfo first makes any pending alias retry end at its next check. The alias
     * is then removed using the passed user's id, the logout action is broadcast locally, the flag
     * is cleared and every stored user key is deleted. newUserInfo must be non-null.
     */
    public void outLoginV2(NewUserInfo newUserInfo) {
        mNewUserInfo = null;
        removeAlias(newUserInfo.getUserId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BaseGlobelConstant.LOGIN_GUT));
        AppPreferencesUtils.saveConfig(BaseGlobelConstant.USER_LOGIN_STATUS, false);
        removeUserInfo();
    }

    /**
     * 获取登陆用户的信息
     *
     * @return 获取登陆用户
     */
    public synchronized NewUserInfo getUserInfoV2() {
        // While the login flag is set, every call builds a new object from storage, so earlier
        // returned objects are not updated. When logged out, a cached object is returned as is. A
        // null cache is rebuilt from storage, which holds no user keys after outLoginV2, so the
        // fields come back null.
        if (isLogin() || mNewUserInfo == null) {
            mNewUserInfo = new NewUserInfo();
            //已登录或mNewUserInfo为空时，从配置中重新读取mNewUserInfo。
            mNewUserInfo.setToken(AppConfig.getAppConfig(this).get("userInfoV2.token"));
            mNewUserInfo.setAvatar(AppConfig.getAppConfig(this).get("userInfoV2.avatar"));
            mNewUserInfo.setPhone(AppConfig.getAppConfig(this).get("userInfoV2.phone"));
            mNewUserInfo.setUserId(AppConfig.getAppConfig(this).get("userInfoV2.userId"));
            mNewUserInfo.setUsername(AppConfig.getAppConfig(this).get("userInfoV2.userName"));
            // A missing privilege key reads as 0; otherwise the stored text is parsed as an int.
            mNewUserInfo.setPrivilege(AppConfig.getAppConfig(this).get("userInfoV2.privilege") == null ? 0 : Integer.parseInt(AppConfig.getAppConfig(this).get("userInfoV2.privilege")));
            mNewUserInfo.setRoleId(AppConfig.getAppConfig(this).get("userInfoV2.roleId"));
            mNewUserInfo.setRoleId(AppConfig.getAppConfig(this).get("userInfoV2.roleId"));
            mNewUserInfo.setRealName(AppConfig.getAppConfig(this).get("userInfoV2.realName"));
            mNewUserInfo.setAppBackground(AppConfig.getAppConfig(this).get("userInfoV2.appBackground"));
            // Gson returns null for a missing key, and setUserInfoV2 stores an empty permission
            // set but no empty ID list. An empty ID list therefore reads back as null, not as an
            // empty collection.
            Set<Integer> permissionIds = getAppComponent().getGson().fromJson(AppConfig.getAppConfig(this).get("userInfoV2.permissionIds"),
                    new TypeToken<Set<Integer>>() {
                    }.getType());
            List<String> companyIds = getAppComponent().getGson().fromJson(AppConfig.getAppConfig(this).get("userInfoV2.companyIds"),
                    new TypeToken<List<String>>() {
                    }.getType());
            List<String> organizationIds = getAppComponent().getGson().fromJson(AppConfig.getAppConfig(this).get("userInfoV2.organizationIds"),
                    new TypeToken<List<String>>() {
                    }.getType());
            List<String> stationIds = getAppComponent().getGson().fromJson(AppConfig.getAppConfig(this).get("userInfoV2.stationIds"),
                    new TypeToken<List<String>>() {
                    }.getType());
            mNewUserInfo.setPermissionIds(permissionIds);
            mNewUserInfo.setCompanyIds(companyIds);
            mNewUserInfo.setOrganizationIds(organizationIds);
            mNewUserInfo.setStationIds(stationIds);
        }
        return mNewUserInfo;
    }

    /**
     * 设置用户信息
     */
    public void setUserInfoV2(final NewUserInfo userInfoV2) {
        // Collects the fields into a Properties object through an anonymous initializer block and
        // saves them with one setProperties call. Skipped fields leave any stored value untouched.
        // Strings are skipped when empty, privilege when negative, the permission set when null,
        // and each ID list when null or empty. For example, a privilege of -1 writes nothing and
        // later reads as 0 only if the key was absent.
        setProperties(new Properties() {
            {
                if (!StringUtils.isEmpty(userInfoV2.getToken())) {
                    setProperty("userInfoV2.token", userInfoV2.getToken());
                }
                if (!StringUtils.isEmpty(userInfoV2.getAvatar())) {
                    setProperty("userInfoV2.avatar", userInfoV2.getAvatar());
                }
                if (!StringUtils.isEmpty(userInfoV2.getAppBackground())) {
                    setProperty("userInfoV2.appBackground", userInfoV2.getAppBackground());
                }
                if (!StringUtils.isEmpty(userInfoV2.getPhone())) {
                    setProperty("userInfoV2.phone", userInfoV2.getPhone());
                }
                if (!StringUtils.isEmpty(userInfoV2.getUserId())) {
                    setProperty("userInfoV2.userId", userInfoV2.getUserId());
                }
                if (!StringUtils.isEmpty(userInfoV2.getUsername())) {
                    setProperty("userInfoV2.userName", userInfoV2.getUsername());
                }
                if (userInfoV2.getPrivilege() >= 0) {
                    setProperty("userInfoV2.privilege", String.valueOf(userInfoV2.getPrivilege()));
                }
                if (!StringUtils.isEmpty(userInfoV2.getRoleId())) {
                    setProperty("userInfoV2.roleId", userInfoV2.getRoleId());
                }
                if (!StringUtils.isEmpty(userInfoV2.getRealName())) {
                    setProperty("userInfoV2.realName", userInfoV2.getRealName());
                }
                if (userInfoV2.getPermissionIds() != null) {
                    setProperty("userInfoV2.permissionIds", getAppComponent().getGson().toJson(userInfoV2.getPermissionIds()));
                }
                if (userInfoV2.getCompanyIds() != null && userInfoV2.getCompanyIds().size() > 0) {
                    setProperty("userInfoV2.companyIds", getAppComponent().getGson().toJson(userInfoV2.getCompanyIds()));
                }
                if (userInfoV2.getOrganizationIds() != null && userInfoV2.getOrganizationIds().size() > 0) {
                    setProperty("userInfoV2.organizationIds", getAppComponent().getGson().toJson(userInfoV2.getOrganizationIds()));
                }
                if (userInfoV2.getStationIds() != null && userInfoV2.getStationIds().size() > 0) {
                    setProperty("userInfoV2.stationIds", getAppComponent().getGson().toJson(userInfoV2.getStationIds()));
                }
            }
        });
    }

    /**
     * Lists the same thirteen keys setUserInfoV2 can write and removes them in one call.
     */
    public void removeUserInfo() {
        String[] keys = {"userInfoV2.token", "userInfoV2.avatar", "userInfoV2.appBackground", "userInfoV2.phone", "userInfoV2.userId", "userInfoV2.userName",
                "userInfoV2.privilege", "userInfoV2.roleId", "userInfoV2.realName", "userInfoV2.permissionIds", "userInfoV2.companyIds",
                "userInfoV2.organizationIds", "userInfoV2.stationIds"
        };
        AppConfig.getAppConfig(BaseApplication.this).remove(keys);
    }

    /**
     * 保存属性
     */
    public void setProperties(Properties p) {
        AppConfig.getAppConfig(this).set(p);
    }

    /**
     * Reads the flag that loginSuccessV2 sets and outLoginV2 clears. It is false if the flag was
     * never saved.
     */
    public boolean isLogin() {
        return AppPreferencesUtils.getConfig(BaseGlobelConstant.USER_LOGIN_STATUS, false);
    }

    /**
     * Defaults to false when unset; no method shown in this class writes this flag.
     */
    public boolean isApkDownloading() {
        return AppPreferencesUtils.getConfig(BaseGlobelConstant.APK_DOWNLOAD_STATUS, false);
    }

    /**
     * Reports the result of the last registration in initPush and is false until one succeeds.
     */
    public boolean isUmengRegister() {
        return AppPreferencesUtils.getConfig(BaseGlobelConstant.UMENG_REGISTER_STATUS, false);
    }

    /**
     * Starts the X5 browser core. The callbacks only log that the view and core finished loading.
     */
    private void initX5() {
        //初始化X5内核
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("app", " onCoreInitFinished is ");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * The package name, notification sound and intent service are set on the agent before register
     * is called. The registration outcome is then saved to preferences for isUmengRegister.
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setResourcePackageName(ROOT_PACKAGE);
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setPushIntentServiceClass(MyPushService.class);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "device token: " + deviceToken);
                TLog.d("initPush() onSuccess deviceToken", deviceToken);
                //保存注册状态
                AppPreferencesUtils.saveConfig(BaseGlobelConstant.UMENG_REGISTER_STATUS, true);
            }

            @Override
            public void onFailure(String s, String s1) {
                TLog.d("initPush() onFailure", "s=" + s + "s1=" + s1);
                //保存注册状态
                AppPreferencesUtils.saveConfig(BaseGlobelConstant.UMENG_REGISTER_STATUS, false);
            }
        });
    }

    /**
     * 打开推送
     */
    public void openPush() {
        // The enable result is only logged, and no state is saved.
        PushAgent.getInstance(BaseApplication.this).enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                TLog.d("enable onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                TLog.d("enable onFailure");
                TLog.d("initPush() onFailure", "s=" + s + "s1=" + s1);
            }
        });
    }

    /**
     * 关闭推送
     */
    public void closePush() {
        // The disable result is only logged, and no state is saved.
        PushAgent.getInstance(BaseApplication.this).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                TLog.d("disable onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                TLog.d("disable onFailure");
            }
        });
    }

    /**
     * Returns the count kept by the lifecycle callbacks; 0 means no activity is currently started.
     */
    public int getActivityCount() {
        TLog.d(TAG, "activityCount=" +  mActivityCount);
        return mActivityCount;
    }

}
