package com.cyvovik.zhlng.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.utils.AppPreferencesUtils;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend replacement (stubs/backend) for one test, freshly seeded, and points the app
 * at it through its own domain settings, the ones ApiServiceBean reads.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        for (String key : new String[] {ApiServiceBean.SYSTEM_SERVICE_KEY,
                ApiServiceBean.STATION_MANAGER_SERVICE_KEY, ApiServiceBean.WARN_MANAGER_SERVICE_KEY}) {
            AppPreferencesUtils.saveDomainConfig(key, server.baseUrl());
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs in through the app's SystemService and keeps the user as the login screen does. */
    public NewUserInfo login(String user, String password) {
        HttpResult<NewUserInfo> result = BaseApplication.getAppComponent().getSystemService()
                .login(user, password, "ANDROID")
                .map(new ApiDataMapFunction<HttpResult<NewUserInfo>>() {})
                .blockingFirst();
        BaseApplication.getIns().loginSuccessV2(result.getData());
        return result.getData();
    }

    /** Runs the main looper until the app's requests have answered (they run on Rx io threads). */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
