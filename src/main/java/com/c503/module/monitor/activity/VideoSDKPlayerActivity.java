/*
 * Plays one video channel through a PlaySurfaceView laid over the activity's content. The routed
 * bundle must hold a VideoInfo under "videoInfo". initView calls initData, which titles the screen
 * with the channel name, makes sure the static playView belongs to this activity, and starts a
 * preview with the VideoInfo's user id and channel number. onDestroy stops and clears playView
 * only when this activity owns it.
 */
package com.c503.module.monitor.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.bean.VideoInfo;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.widget.PlaySurfaceView;

@Route(path = "/lng_monitor/activity/VideoSDKPlayerActivity")
public class VideoSDKPlayerActivity extends RootActivity implements SurfaceHolder.Callback {
    private static final String TAG = "VideoSDKPlayerActivity";

    @Autowired(name = "bundle")
    Bundle bundle;

    @BindView(R2.id.mnt_video_back_img)
    ImageView mBackView;

    @BindView(R2.id.mnt_video_title_tv)
    TextView mTvTitle;

    @BindView(R2.id.Sur_Player)
    SurfaceView mSurfaceView;

    private SurfaceHolder surfaceHolder;

    /**
     * Static, so shared by every instance. It is created while null or owned by another instance,
     * and reset to null in its owner's onDestroy.
     */
    private static PlaySurfaceView playView = null;

    private VideoInfo videoInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.mnt_activity_video;
    }

    @Override
    protected void initView() {
        super.initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        videoInfo = new VideoInfo();

        // Replaces the instance made on the line above; the bundle must contain a VideoInfo under
        // "videoInfo", or the title line fails.
        videoInfo = (VideoInfo) bundle.getSerializable("videoInfo");

        mTvTitle.setText(videoInfo.getChanName());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Example: activity A creates playView. When B opens, B stops A's preview and makes its
        // own. When A is later destroyed, playView's context is B, so A's onDestroy leaves it
        // running.
        if (playView == null || playView.getContext() != this) {
            if (playView != null) {
                playView.stopPreview();
            }
            playView = new PlaySurfaceView(VideoSDKPlayerActivity.this);
            // Sized to the full display in pixels, then added centred over the existing content
            // with a 90 px top margin and a 25 px bottom margin.
            playView.setViewSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 90;
            params.bottomMargin = 25;
            params.gravity = Gravity.CENTER;
            addContentView(playView, params);
        }

        // Runs on every initData call, including when an existing playView owned by this activity
        // is reused.
        playView.startPreview(videoInfo.getUserId(), videoInfo.getChanNumber());

    }

    @OnClick(R2.id.mnt_video_back_img)
    public void onClick(View v) {
        if (v.getId() == R.id.mnt_video_back_img) {
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "Player setVideoWindow release!");
        // Losing the surface closes the activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ownership check keeps an older instance's destruction from stopping a newer
        // instance's preview.
        if (playView != null && playView.getContext() == this) {
            playView.stopPreview();
            playView = null;
        }
    }
}
