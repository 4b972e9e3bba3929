// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): written from how this app calls it.
package com.shuyu.gsyvideoplayer;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Detail screen around one player: initVideo wires its full-screen button, and back leaves full
 * screen before it closes the screen.
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity implements VideoAllCallBack {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideo() {
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFull();
                clickForFullScreen();
            }
        });
    }

    public void showFull() {
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    @Override
    public void onBackPressed() {
        if (getGSYVideoPlayer() != null && getGSYVideoPlayer().backFromWindowFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
