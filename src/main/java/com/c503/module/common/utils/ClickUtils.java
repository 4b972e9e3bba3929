/*
 * Throttles clicks app-wide with one shared timestamp, so any click within 500 ms of the last
 * accepted click is rejected.
 */
package com.c503.module.common.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Starting at minus the delay makes the first call pass even when elapsedRealtime is still
     * below 500 ms.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上次有效点击不足500毫秒时为快速点击
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long delta = time - lastClickTime;
        // Example: if the last accepted click was at 1000, a call at 1300 returns true and leaves
        // the mark unchanged; a call at 1500 passes and becomes the new mark.
        if (delta >= 0 && delta < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
