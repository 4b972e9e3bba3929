/*
 * Plays one video stream URL in a GSYVideoPlayer-based detail screen. onCreate sets the layout,
 * binds the views, lets ARouter fill bundle and reads a VideoInfo from it. It then makes the
 * stream path the only playlist entry, hides the player's own title and back button, registers the
 * activity for player callbacks and starts playback. The separate back button above the player
 * closes the screen.
 */
package com.c503.module.monitor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.bean.VideoInfo;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.widget.VideoStreamPlayerView;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lng_monitor/activity/VideoStreamPlayerActivity")
public class VideoStreamPlayerActivity extends GSYBaseActivityDetail<VideoStreamPlayerView> {


    @Autowired(name = "bundle")
    Bundle bundle;

    @BindView(R2.id.detail_player)
    VideoStreamPlayerView detailPlayer;

    @BindView(R2.id.mnt_video_title_tv)
    TextView mTvTitle;

    private VideoInfo videoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_deatil_player);
        ButterKnife.bind(this);
        // Must run before bundle is read below, because this call is what fills the field.
        routerData();

        initVideo();
        // The bundle must contain a VideoInfo under "videoInfo"; otherwise the URL and title lines
        // fail.
        videoInfo = (VideoInfo) bundle.getSerializable("videoInfo");

        //设置画面显示比例类型
        GSYVideoType.setShowType(-4);

        List<GSYVideoModel> urls = new ArrayList<>();
        // The playlist holds a single entry: the stream path from VideoInfo.
        urls.add(new GSYVideoModel(videoInfo.getVideoPath(), "标题1"));


        detailPlayer.setUp(urls, false, 0);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.xxx1);

        detailPlayer.setThumbImageView(imageView);
        detailPlayer.setOnKeyListener(null);

        resolveNormalVideoUI();

        //详情页不需要旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(false);

        // Sends the player's callbacks, such as onEnterFullscreen below, to this activity.
        detailPlayer.setVideoAllCallBack(this);

        detailPlayer.startPlayLogic();

        mTvTitle.setText(videoInfo.getChanName());
    }

    /**
     * The screen's own title view, mTvTitle, shows the channel name in place of the player's
     * hidden title.
     */
    private void resolveNormalVideoUI() {
        //隐藏标题和返回键
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public VideoStreamPlayerView getGSYVideoPlayer() {
        // Hands the bound player to the GSYBaseActivityDetail base class.
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }


    @OnClick(R2.id.mnt_video_back_img)
    public void onClick(View v) {
        if (v.getId() == R.id.mnt_video_back_img) {
            finish();
        }
    }


    /**
     * 进入全屏时隐藏全屏播放器的返回键
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // Expects a GSYVideoPlayer at objects[1]; any other type makes this cast throw.
        GSYVideoPlayer speedPlayer = (GSYVideoPlayer) objects[1];
        speedPlayer.getBackButton().setVisibility(View.GONE);
    }

    protected void routerData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void clickForFullScreen() {
    }

}
