/*
 * Decides once whether the device can run the Hikvision video plugin and caches the answer in a
 * static flag. checkSupportHik must run before isSupportHik, which otherwise returns false.
 * Support needs an API level below P and an ARM ABI.
 */
package com.c503.module.monitor.util;

import android.os.Build;

import com.c503.module.common.utils.ToastUtils;

public final class VideoHelper {

    private static boolean isSupportHik;
    private VideoHelper() {
    }

    /**
     * 检查当前硬件是否支持海康视频插件工程
     */
    public static void checkSupportHik() {
        boolean standard = false;
        // Android 版本
        int apiVersion = Build.VERSION.SDK_INT;
        // 判断标准
        if (apiVersion < Build.VERSION_CODES.P) {
            // API 22 and up read the SUPPORTED_ABIS list; API 21 and below fall back to the single
            // CPU_ABI value.
            if (apiVersion > 21) {
                // 5.0 以上如果包含 armeabi 平台则支持
                String[] abis = Build.SUPPORTED_ABIS;
                if (abis != null) {
                    for (String model : abis) {
                        if (isArmeabi(model)) {
                            standard = true;
                            break;
                        }
                    }
                }
            } else {
                // 5.0 以下判断默认平台是否为 armeabi
                if (isArmeabi(Build.CPU_ABI)) {
                    standard = true;
                }
            }
        }
        isSupportHik = standard;
    }

    /**
     * 是否支持播放海康视频插件工程
     *
     * @return {@code true}: 支持<br>{@code false}: 不支持
     */
    public static boolean isSupportHik() {
        return isSupportHik;
    }

    /**
     * 吐司不支持视频插件工程
     */
    public static void toastNotSupportHik(){

            ToastUtils.showShortToast("当前设备不支持播放");

    }

    /**
     * 判断平台是否是 armeabi
     */
    private static boolean isArmeabi(String abi) {
        // The prefix test accepts "armeabi" and "armeabi-v7a" but not "arm64-v8a", and null gives
        // false.
        return (abi != null && abi.startsWith("armeabi"));
    }

}
