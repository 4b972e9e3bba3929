/*
 * Connects StatisAnalysisActivity to its layout. The constructor looks up the web view, back image
 * and progress bar under a root view and stores them in the activity's fields. It also gives the
 * back image a click listener that forwards to the activity's onClick. unbind reverses this and
 * may run only once per binding.
 */
package com.c503.analysis.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.analysis.R;

public class StatisAnalysisActivity_ViewBinding implements Unbinder {
    private StatisAnalysisActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's mImgBack field has
     * been nulled.
     */
    private View mBackView;

    @UiThread
    public StatisAnalysisActivity_ViewBinding(StatisAnalysisActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // must already be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisAnalysisActivity_ViewBinding(final StatisAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.mnt_video_back_img, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.mnt_video_back_img, "field 'mImgBack'", ImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mImgBack = null;
        target.progressBar = null;

        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
