/*
 * Keeps the Application as a static context for the other helpers. init must run before
 * getContext, which throws NullPointerException if it has not.
 */
package com.c503.module.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 工具类初始化：保存应用程序Context
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    /**
     * 初始化工具类，在Application的onCreate中调用
     */
    public static void init(Application application) {
        // Storing the Application rather than an Activity keeps this static field from holding a
        // screen in memory.
        context = application;
    }

    /**
     * 获取ApplicationContext
     */
    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("Utils.init() must be called first");
        }
        return context;
    }

    /**
     * 是否是debug版本
     */
    public static boolean isAppDebug() {
        ApplicationInfo info = getContext().getApplicationInfo();
        // FLAG_DEBUGGABLE reflects the debuggable attribute in the manifest.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
