/*
 * Application class that sets up multidex support and initialises VideoRxUtil at start-up when
 * VideoHelper reports support.
 */
package com.c503.module;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.monitor.util.VideoHelper;
import com.c503.module.monitor.util.VideoRxUtil;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        VideoHelper.checkSupportHik();
        if (VideoHelper.isSupportHik()) {
            VideoRxUtil.getInstance().init();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //添加方法数多dex支持
        MultiDex.install(this);
    }
}
