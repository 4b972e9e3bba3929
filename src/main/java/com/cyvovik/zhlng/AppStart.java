/*
 * Picks the first screen at launch: after injection it sends a logged-in user to the main screen
 * and anyone else to the login screen, then finishes itself. When the launching intent has extras,
 * toMainActivity copies all of them onto the route to the main screen.
 */
package com.cyvovik.zhlng;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootActivity;
import com.cyvovik.zhlng.components.DaggerAppActivityComponent;
import com.cyvovik.zhlng.mvp.statistics.AppStartContract;

/**
 * 启动页：已登录进入主页，否则进入登录页；由通知打开时把消息参数交给主页
 */
@Route(path = "/lng_main/activity/AppStart")
public class AppStart extends RootActivity implements AppStartContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_app_start;
    }

    @Override
    public void initShow() {
        // Injection runs before the login check, so injected fields are set before any navigation
        // happens.
        DaggerAppActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .build()
                .inject(this);
        if (BaseApplication.getIns().isLogin()) {
            toMainActivity();
        } else {
            ARouter.getInstance().build("/lng_main/activity/LoginActivity").navigation(this);
        }
        // Finishing removes the start page from the back stack, so Back from the next screen does
        // not return here.
        finish();
    }

    @Override
    public void toMainActivity() {
        Postcard postcard = ARouter.getInstance().build("/lng_main/activity/MainActivity");
        if (getIntent().getExtras() != null) {
            // uMessage, isNotify, messageType
            postcard.with(getIntent().getExtras());
        }
        postcard.navigation(this);
    }
}
