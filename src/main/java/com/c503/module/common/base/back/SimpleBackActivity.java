/*
 * Hosts any routed fragment. SimpleBackView packs the fragment's path together with a bundle
 * holding the caller's arguments, a title resource and a title flag, then navigates here through
 * ARouter. initView builds the fragment from that path, passes the bundle as its arguments and
 * places it in the container. Back presses and activity results are then passed on to that
 * fragment.
 */
package com.c503.module.common.base.back;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.R;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.base.RootFragment;

/**
 * 简述 ：承载各模块 Fragment 路由的通用 Activity
 * extras: "path" 为 Fragment 的路由地址, "data" 为传给 Fragment 的参数
 */
@Route(path = "/common/simpleBackActivity")
public class SimpleBackActivity extends RootActivity {

    private Fragment mFragment;

    /**
     * 打开一个 Fragment 页面
     *
     * @param path        Fragment 路由地址
     * @param titleRes    标题资源 id, 0 为默认标题
     * @param isHaveTitle 是否显示标题
     * @param args        参数, 可为 null
     */
    public static void SimpleBackView(String path, int titleRes, boolean isHaveTitle, Bundle args) {
        // A null args gets a fresh bundle; a bundle supplied by the caller is changed in place by
        // the two puts below.
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("titleRes", titleRes);
        args.putBoolean("isHaveTitle", isHaveTitle);
        ARouter.getInstance().build("/common/simpleBackActivity")
                .withString("path", path)
                .withBundle("data", args)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_simple_back;
    }

    @Override
    protected void initView() {
        super.initView();
        mFragment = getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
        // After a configuration change the container already holds the restored fragment, so no
        // second fragment is created or stacked on top.
        if (mFragment == null) {
            String path = getIntent().getStringExtra("path");
            Bundle data = getIntent().getBundleExtra("data");
            mFragment = (Fragment) ARouter.getInstance().build(path).with(data).navigation(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.simple_back_container, mFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment can consume the back press by returning true; otherwise the normal back
        // handling runs.
        if (mFragment instanceof RootFragment && ((RootFragment) mFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 由 Activity 发起的请求 (高 16 位为 0) 交给当前 Fragment 处理
        if ((requestCode >> 16) == 0 && mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
