/*
 * Thin wrappers over android.util.Log; String.valueOf makes a null message log as the text "null".
 */
package com.c503.module.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class TLog {

    private static final String LOG_TAG = "TLog";

    public static void d(String msg) {
        Log.d(LOG_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(LOG_TAG, String.valueOf(msg));
    }
}
