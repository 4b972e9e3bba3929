/*
 * Shows the same page as BrowserFragment but with its own layout and the X5 WebView class.
 * initShow repeats the parent's steps with the X5 view type, while the title bar and getUrl are
 * inherited.
 */
package com.c503.module.common.base.browser;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 简述 ：网页页面 (腾讯 X5 内核)
 * 参数同 {@link BrowserFragment}
 */
@Route(path = "/module_common/TbsBrowserFragment")
public class TbsBrowserFragment extends BrowserFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_tbs_browser;
    }

    @Override
    public void initShow() {
        WebView webView = (WebView) getRootLayout().findViewById(R.id.common_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getUrl());
    }
}
