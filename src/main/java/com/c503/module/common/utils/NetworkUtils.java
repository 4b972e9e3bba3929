/*
 * Reports whether the device has a connected active network, using the ConnectivityManager reached
 * through the application context that Utils holds.
 */
package com.c503.module.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具
 */
public class NetworkUtils {

    /**
     * 网络是否可用：不发ping，以系统连接状态为准
     */
    public static boolean isAvailableByPing() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
