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

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend replacement (stubs/backend) for one test, freshly seeded, and points the app
 * at it through its own domain settings, the ones ApiServiceBean reads. It counts the app's Rx
 * tasks, so that a new login and the test's end wait for the requests still out: the backend gives
 * one token a user, and a request of the earlier session answered after a new login is a 401 that
 * ends the new session.
 */
public class Backend extends ExternalResource {
    /** The Rx tasks (the app's requests on io threads, their answers on the main thread) scheduled and not yet run. */
    private static final Set<Object> PENDING = ConcurrentHashMap.newKeySet();
    /** What the app's Rx tasks threw with nothing to handle it; on a device, each is a crash. */
    private static final List<Throwable> CRASHES = new CopyOnWriteArrayList<>();

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        PENDING.clear();
        CRASHES.clear();
        RxJavaPlugins.setErrorHandler(CRASHES::add);
        RxJavaPlugins.setScheduleHandler(task -> {
            Object token = new Object();
            PENDING.add(token);
            return () -> {
                try {
                    task.run();
                } finally {
                    PENDING.remove(token);
                }
            };
        });
        server = BackendServer.start(0);
        for (String key : new String[] {ApiServiceBean.SYSTEM_SERVICE_KEY,
                ApiServiceBean.STATION_MANAGER_SERVICE_KEY, ApiServiceBean.WARN_MANAGER_SERVICE_KEY}) {
            AppPreferencesUtils.saveDomainConfig(key, server.baseUrl());
        }
    }

    @Override
    protected void after() {
        awaitRequests();
        RxJavaPlugins.setScheduleHandler(null);
        RxJavaPlugins.setErrorHandler(null);
        server.stop();
    }

    /** Logs in through the app's SystemService and keeps the user as the login screen does. */
    public NewUserInfo login(String user, String password) {
        awaitRequests();
        HttpResult<NewUserInfo> result = BaseApplication.getAppComponent().getSystemService()
                .login(user, password, "ANDROID")
                .map(new ApiDataMapFunction<HttpResult<NewUserInfo>>() {})
                .blockingFirst();
        BaseApplication.getIns().loginSuccessV2(result.getData());
        return result.getData();
    }

    /** What the app's Rx tasks threw since the test began and nothing handled. */
    public static List<Throwable> crashes() {
        return CRASHES;
    }

    /** Whether an Rx task of the app is scheduled and has not run yet. */
    public static boolean requestsOut() {
        return !PENDING.isEmpty();
    }

    /** Runs the main looper until the requests still out have answered (at most 5 s). */
    private static void awaitRequests() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (requestsOut() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second, while the app's requests answer (they run on Rx io threads). */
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
