/*
 * An uncaught-exception handler that logs the thread name and stack trace, then passes the
 * exception on to the default handler that was installed when the single instance was first
 * created.
 */
package com.c503.module.common.app;

import android.util.Log;

/**
 * 应用程序异常处理：记录未捕获的异常后交给系统默认的处理器
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "AppException";

    private static AppException appException;

    /**
     * 替换前的默认异常处理器
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppException() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 获取APP异常崩溃处理对象
     */
    public static synchronized Thread.UncaughtExceptionHandler getAppExceptionHandler() {
        if (appException == null) {
            appException = new AppException();
        }
        return appException;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), ex);
        // The self check stops the handler from forwarding to itself, which would recurse without
        // end. With no earlier handler, the exception is only logged.
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
