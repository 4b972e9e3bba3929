/*
 * Shows a fixed list of videos passed in through routing and opens a player for the one whose play
 * button is tapped. The list arrives in videoInfos before initAdapter copies it into the base
 * class's mDatas for the adapter. requestInterfaceData does nothing, so no data is fetched here. A
 * tap on the play button picks the player route from the video's type.
 */
package com.c503.module.monitor.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.VideoInfo;
import com.c503.module.monitor.R;
import com.c503.module.monitor.adapter.VideoRclAdapter;
import com.c503.module.monitor.util.VideoHelper;

import java.util.List;

@Route(path = "/lng_monitor/fragment/VideoListFragment")
public class VideoListFragment extends RootListFragment<VideoInfo> {
    public static final String TAG = "VideoListFragment";

    @Autowired(name = "videoInfos")
    List<VideoInfo> videoInfos;

    @Override
    protected void initAdapter() {
        // Copying into mDatas lets the adapter and the click handler work from the same list by
        // position.
        mDatas.addAll(videoInfos);
        mAdapter = new VideoRclAdapter(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initShow() {
        super.initShow();
    }

    @Override
    protected int getTitleId() {
        return R.string.mnt_video_list_title;
    }

    @Override
    protected void requestInterfaceData() {

    }

    @Override
    protected void itemClick(View view, int position) {

    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        if (view.getId() == R.id.mnt_video_play_img) {
            VideoInfo videoInfo = videoInfos.get(position);
            Bundle bundle = new Bundle();
            // 1: Hik SDK playback, 2: stream playback
            switch (videoInfo.getVideoType()) {
                case 1:
                    if (VideoHelper.isSupportHik()) {
                        // The chosen VideoInfo goes to the player activity serialized in a bundle
                        // under "videoInfo", and that bundle is passed under "bundle".
                        bundle.putSerializable("videoInfo", mDatas.get(position));
                        ARouter.getInstance().build("/lng_monitor/activity/VideoSDKPlayerActivity")
                                .withBundle("bundle", bundle)
                                .navigation();
                    } else {
                        VideoHelper.toastNotSupportHik();
                    }
                    break;
                case 2:
                    bundle.putSerializable("videoInfo", mDatas.get(position));
                    ARouter.getInstance().build("/lng_monitor/activity/VideoStreamPlayerActivity")
                            .withBundle("bundle", bundle)
                            .navigation();
                    break;
            }
        }
    }

    @Override
    protected boolean idFreshen() {
        return false;
    }

    @Override
    protected boolean idLoadMore() {
        return false;
    }
}
