/*
 * Lists video channels by name. The play icon in each row is registered as a child click target,
 * so the host handles playback through the adapter's child-click listener.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;

import com.c503.module.common.bean.VideoInfo;
import com.c503.module.monitor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoRclAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public VideoRclAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.mnt_activity_video_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        helper.setText(R.id.mnt_video_title_tv, item.getChanName());
        helper.addOnClickListener(R.id.mnt_video_play_img);
    }
}
