/*
 * Shows a web page inside an activity: initShow turns on JavaScript and DOM storage for the bound
 * WebView and ties the progress bar to the page's load progress. It then decodes the "mUrl" extra
 * with the app's shared Gson into a URL and loads it. The back image only finishes the activity.
 */
package com.c503.analysis.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.c503.analysis.R;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootActivity;

import java.net.URL;

/**
 * 统计分析 H5 页面：加载传入的 "mUrl"（URL 的 Gson 字符串，与首页 H5 页面的传参相同）
 */
public class StatisAnalysisActivity extends RootActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.mnt_video_back_img)
    ImageView mImgBack;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis_analysis;
    }

    @Override
    public void initShow() {
        super.initShow();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 页面内跳转仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at exactly 100; any lower value, such as 40 for a new
                // navigation, shows it again.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        URL url = BaseApplication.getAppComponent().getGson().fromJson(getIntent().getStringExtra("mUrl"), URL.class);
        // Gson returns null for a missing or JSON-null extra, so the page then stays blank and
        // nothing is thrown.
        if (url != null) {
            mWebView.loadUrl(url.toString());
        }
    }

    @OnClick(R.id.mnt_video_back_img)
    public void onClick(View view) {
        finish();
    }
}
