/*
 * Extends the GSY standard player into a playlist player: setUp stores a list of GSYVideoModel
 * entries and an index, then passes the selected entry's URL and title to the base class's
 * single-URL setUp. When a clip ends on its own, onAutoCompletion advances through playNext, which
 * raises the index, reloads without a state change and starts playback. The list and index are
 * shared state that cloneParams copies into the fullscreen twin, so the title can be restored when
 * entering and leaving fullscreen. The completion, preparing, buffering, playing and pause
 * overrides keep the top and bottom bars hidden, and the tap and double-tap handlers do nothing.
 */
package com.c503.module.monitor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.c503.module.monitor.R;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moe.codeest.enviews.ENDownloadView;

public class VideoStreamPlayerView extends StandardGSYVideoPlayer {

    /**
     * Playlist set by setUp; cloneParams hands the same list reference to the other player.
     */
    protected List<GSYVideoModel> mUriList = new ArrayList<>();

    /**
     * Index into mUriList of the loaded entry; setUp calls uriList.get with it, so it must lie in
     * 0..size-1 or an IndexOutOfBoundsException is thrown.
     */
    protected int mPlayPosition;


    public VideoStreamPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoStreamPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoStreamPlayerView(Context context) {
        super(context);
    }

    /**
     * Loads uriList[playPosition] with no cache directory and empty request headers by way of the
     * six-argument overload.
     */
    public boolean setUp(List<GSYVideoModel> uriList, boolean cacheWithPlay, int playPosition) {
        return setUp(uriList, cacheWithPlay, playPosition, null, new HashMap<String, String>());
    }

    public boolean setUp(List<GSYVideoModel> uriList, boolean cacheWithPlay, int playPosition, File cachePath) {
        return setUp(uriList, cacheWithPlay, playPosition, cachePath, new HashMap<String, String>());
    }

    public boolean setUp(List<GSYVideoModel> uriList, boolean cacheWithPlay, int playPosition, File cachePath, Map<String, String> mapHeadData) {
        return setUp(uriList, cacheWithPlay, playPosition, cachePath, mapHeadData, true);
    }

    /**
     * Stores the list, index and headers before delegating, because playNext later rereads
     * mUriList, mPlayPosition and mMapHeadData. The public overloads pass changeState true and
     * playNext passes false. The title view is set only for a non-empty title, so a blank title
     * leaves the previous text.
     */
    protected boolean setUp(List<GSYVideoModel> uriList, boolean cacheWithPlay, int playPosition, File cachePath, Map<String, String> mapHeadData, boolean changeState) {
        mUriList = uriList;
        mPlayPosition = playPosition;
        mMapHeadData = mapHeadData;
        GSYVideoModel gsyVideoModel = uriList.get(mPlayPosition);
        boolean ret = setUp(
                gsyVideoModel.getUrl(),
                cacheWithPlay,
                cachePath,
                gsyVideoModel.getTitle(),
                changeState
        );
        if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
            mTitleTextView.setText(gsyVideoModel.getTitle());
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_stream_layout_view;
    }

    /**
     * Copies the index and list to the target player so that title lookups and playNext there see
     * the same entry; both casts require each player to be this class.
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        VideoStreamPlayerView sf = (VideoStreamPlayerView) from;
        VideoStreamPlayerView st = (VideoStreamPlayerView) to;
        st.mPlayPosition = sf.mPlayPosition;
        st.mUriList = sf.mUriList;
    }

    /**
     * After the base class builds the fullscreen player, copies the current entry's non-empty
     * title into that player's title view; a null result leaves nothing to update.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            VideoStreamPlayerView multiSampleVideo = (VideoStreamPlayerView) gsyBaseVideoPlayer;
            GSYVideoModel gsyVideoModel = mUriList.get(mPlayPosition);
            if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                multiSampleVideo.mTitleTextView.setText(gsyVideoModel.getTitle());
            }
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * Puts the current entry's title back on this player's own title view before the base
     * resolveNormalVideoShow runs; nothing is set when gsyVideoPlayer is null or the title is
     * empty.
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            VideoStreamPlayerView multiSampleVideo = (VideoStreamPlayerView) gsyVideoPlayer;
            GSYVideoModel gsyVideoModel = mUriList.get(mPlayPosition);
            if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                mTitleTextView.setText(gsyVideoModel.getTitle());
            }
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    public void onCompletion() {
        releaseNetWorkState();
        // releaseNetWorkState runs on every call, but the base onCompletion runs only when
        // mPlayPosition >= mUriList.size().
        if (mPlayPosition < mUriList.size()) {
        } else {
            super.onCompletion();
        }
    }

    @Override
    public void onAutoCompletion() {
        // playNext returns true when it has loaded a following entry; only on the last entry does
        // it return false and let the base auto-completion run. Example: with 3 entries at index
        // 2, 2 < 2 fails, so super.onAutoCompletion runs.
        if (playNext()) {

        } else {
            super.onAutoCompletion();
        }
    }

    /**
     * Empty override, so the base UI-toggle behaviour never runs for this player.
     */
    @Override
    public void onClickUiToggle() {
    }

    /**
     * Empty override, so the base double-tap handling never runs either.
     */
    @Override
    protected void touchDoubleUp() {
    }


    @Override
    protected void prepareVideo() {
        super.prepareVideo();
        // After a first play (mHadPlay), preparing again shows the loading view and starts its
        // animation when the view is an ENDownloadView.
        if (mHadPlay && mPlayPosition < mUriList.size()) {
            setViewShowState(mLoadingProgressBar, VISIBLE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Once something has played, the normal state becomes a loading look: the thumbnail, start
        // button, lock and both bars are hidden and only the loading view shows.
        if (mHadPlay && mPlayPosition < mUriList.size()) {
            setViewShowState(mThumbImageViewLayout, GONE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
            setViewShowState(mLoadingProgressBar, VISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
            setViewShowState(mLockScreen, GONE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock button shows only in fullscreen with mNeedLockFull set.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        // The loading view is hidden here, so its ENDownloadView animation is reset.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        // start() is guarded by getCurrentState() == 0, so it fires only from that one state of
        // the view and not on every call.
        if (mLoadingProgressBar instanceof ENDownloadView && ((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((ENDownloadView) mLoadingProgressBar).start();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        // Same guard as the preparing state.
        if (mLoadingProgressBar instanceof ENDownloadView && ((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((ENDownloadView) mLoadingProgressBar).start();
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
        // Unlike the playing state, pause also refreshes the pause cover after the start image.
        updatePauseCover();
    }

    /**
     * Advances only when another entry exists. Example: size 3 at index 1 gives 1 < 2, so the
     * index becomes 2 and that entry loads; at index 2, or with an empty list (0 < -1 fails), it
     * returns false and nothing changes. mSaveChangeViewTIme is cleared and setUp reuses mCache
     * and mMapHeadData with no cache directory and changeState false, then startPlayLogic begins
     * playback.
     */
    public boolean playNext() {
        if (mPlayPosition < mUriList.size() - 1) {
            mPlayPosition++;
            GSYVideoModel gsyVideoModel = mUriList.get(mPlayPosition);
            mSaveChangeViewTIme = 0;
            setUp(mUriList,
                    mCache,
                    mPlayPosition,
                    null,
                    mMapHeadData,
                    false);
            if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                mTitleTextView.setText(gsyVideoModel.getTitle());
            }
            startPlayLogic();
            return true;
        }
        return false;
    }

}
