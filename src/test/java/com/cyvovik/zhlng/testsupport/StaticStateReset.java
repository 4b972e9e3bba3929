package com.cyvovik.zhlng.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.utils.AppPreferencesUtils;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric reuses one class loader for all tests of an SDK, so statics outlive the test that
 * set them. Before each test this rule points AppPreferencesUtils (which keeps the context it first
 * saw) at the test's own Application, so no preference leaks in from an earlier test. After each
 * test it runs the main looper's pending tasks (among them ButterKnife's DebouncingOnClickListener
 * ENABLE_AGAIN, a static flag), finishes the app's activity stack, and calls ARouter.destroy() so
 * that the next Application.onCreate initialises ARouter again with its own Application.
 */
public class StaticStateReset extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        Field context = AppPreferencesUtils.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        AppManager.finishAllActivity();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialised) {
            // nothing to reset
        }
    }
}
