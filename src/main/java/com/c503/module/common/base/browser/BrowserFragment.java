/*
 * Shows a web page in a fragment. initTitle builds a back button and a centred title from the
 * "title" argument. initShow turns on JavaScript for the layout's web view and loads the address
 * from getUrl, which decodes the "mUrl" argument from a Gson string into a URL; subclasses reuse
 * getUrl.
 */
package com.c503.module.common.base.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.R;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.widget.TitleModel;

import java.net.URL;

/**
 * 简述 ：网页页面
 * 参数: "mUrl" 为网页地址 (URL 的 Gson 字符串), "title" 为标题
 */
@Route(path = "/module_common/browser_fragment")
public class BrowserFragment extends RootFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_browser;
    }

    @Override
    protected void initTitle(TitleModel title) {
        ImageView view = title.creatLeftView(ImageView.class);
        view.setPadding(10, 0, 10, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button goes through the fragment's own onBackPressed rather than the
                // activity's.
                onBackPressed();
            }
        });
        title.creatCenterView(TextView.class).setText(getArguments().getString("title"));
        title.submit();
    }

    @Override
    public void initShow() {
        WebView webView = (WebView) getRootLayout().findViewById(R.id.common_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getUrl());
    }

    /**
     * 调用方传入的网页地址
     */
    protected String getUrl() {
        // Requires the "mUrl" argument: Gson returns null for a null string, and calling toString
        // on that null then throws.
        return BaseApplication.getAppComponent().getGson().fromJson(getArguments().getString("mUrl"), URL.class).toString();
    }
}
