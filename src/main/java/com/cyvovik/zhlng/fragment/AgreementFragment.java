/*
 * Shows the user agreement by loading a bundled HTML page into a WebView when the fragment is
 * shown.
 */
package com.cyvovik.zhlng.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.RootFragment;
import com.cyvovik.zhlng.R;

/**
 * 用户协议
 */
@Route(path = "/lng_main/fragment/AgreementFragment")
public class AgreementFragment extends RootFragment {

    /**
     * Bound by ButterKnife, so the binding must be done before initShow uses it.
     */
    @BindView(R.id.main_web_view)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_agreement;
    }

    @Override
    public void initShow() {
        // 协议页面放在 assets 中
        mWebView.loadUrl("file:///android_asset/agreement.html");
    }
}
