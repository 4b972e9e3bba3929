/*
 * Holds one lazily loaded JNA binding to the native hcnetsdk library, shared through the static
 * getInstance.
 */
package com.c503.module.monitor.jna;

import com.sun.jna.Native;

public enum HCNetSDKJNAInstance {
    CLASS;

    /**
     * 单例资源
     */
    private static volatile HCNetSDKByJNA netSdk = null;

    /**
     * 首次调用时加载 hcnetsdk 库
     *
     * @return SDK实例
     */
    public static HCNetSDKByJNA getInstance() {
        // The volatile field and the second null check inside the lock make concurrent first
        // callers load the library only once.
        if (netSdk == null) {
            synchronized (HCNetSDKByJNA.class) {
                if (netSdk == null) {
                    netSdk = Native.loadLibrary("hcnetsdk", HCNetSDKByJNA.class);
                }
            }
        }

        return netSdk;
    }
}
