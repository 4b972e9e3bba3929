// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): written from how this app calls it.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Player view without a decoder: it inflates getLayoutId(), finds its parts there by id name
 * (title, back, start, loading, thumb, layout_top, layout_bottom, bottom_progressbar, lock_screen,
 * fullscreen; a missing one is a detached stand-in view), keeps the url and options it is given
 * and shows each state's UI through the changeUiTo* hooks. Playback never starts: startPlayLogic
 * leaves it preparing. Full screen is a copy of this player laid over the activity content.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    private static final int FULLSCREEN_ID = 0x0ff5c001;

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected ImageView mFullscreenButton;

    protected int mCurrentState = -1;
    protected boolean mHadPlay;
    protected boolean mCache;
    protected File mCachePath;
    protected String mOriginUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected long mSaveChangeViewTIme;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    private void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        Map<String, View> views = new HashMap<>();
        collectViews(this, views);
        mTitleTextView = pick(views, "title", new TextView(context));
        mBackButton = pick(views, "back", new ImageView(context));
        mStartButton = pick(views, "start", new View(context));
        mLoadingProgressBar = pick(views, "loading", new View(context));
        mThumbImageViewLayout = pick(views, "thumb", new RelativeLayout(context));
        mTopContainer = pick(views, "layout_top", new FrameLayout(context));
        mBottomContainer = pick(views, "layout_bottom", new FrameLayout(context));
        mBottomProgressBar = pick(views, "bottom_progressbar", new ProgressBar(context));
        mLockScreen = pick(views, "lock_screen", new ImageView(context));
        mFullscreenButton = pick(views, "fullscreen", new ImageView(context));
    }

    private void collectViews(View view, Map<String, View> out) {
        if (view.getId() != NO_ID) {
            try {
                out.put(getResources().getResourceEntryName(view.getId()), view);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V pick(Map<String, View> views, String name, V fallback) {
        View view = views.get(name);
        return fallback.getClass().isInstance(view) ? (V) view : fallback;
    }

    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mTitleTextView.setText(title);
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        // This always returns true, whereas the library's setUp can return false and skip the
        // setup, for instance shortly after a switch between normal and full screen.
        return true;
    }

    /** Nothing can be decoded here, so the player stays in the preparing state. */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /**
     * Nothing in this stub calls onPrepared, onAutoCompletion or onCompletion. In the library, the
     * media manager calls them as playback advances.
     */
    public void onPrepared() {
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Only the four constants above reach a UI hook. Any other value is stored with no UI change,
     * so changeUiToPauseShow and changeUiToPlayingBufferingShow are never reached from here. The
     * library's version also handles pause, buffering and error states and starts or stops its
     * progress timer.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL) {
            changeUiToNormal();
        } else if (state == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        } else if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            changeUiToCompleteShow();
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // Per-state UI hooks; the player subclasses set their views' visibility here.
    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    /** No play/pause artwork in this stand-in. */
    protected void updateStartImage() {
    }

    protected void updatePauseCover() {
    }

    protected void releaseNetWorkState() {
    }

    protected void onClickUiToggle() {
    }

    protected void touchDoubleUp() {
    }

    /** Copies what the full-screen and the normal player share. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mMapHeadData = from.mMapHeadData;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mTitleTextView.setText(from.mTitle);
        to.setStateAndUi(from.mCurrentState);
    }

    /**
     * Lays a copy of this player (made by its (Context, Boolean) constructor) over the activity
     * content and reports it to onEnterFullscreen(url, title, player).
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here, whereas the library hides those bars
        // as they ask. This stub also never rotates the screen or animates, whatever
        // mRotateViewAuto, mLockLand or mShowFullAnimation hold.
        ViewGroup vp = contentOf(context);
        if (vp == null) {
            return null;
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            return null;
        }
        full.setId(FULLSCREEN_ID);
        cloneParams(this, full);
        vp.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves full screen if this player's copy is showing; returns whether it was. */
    public boolean backFromWindowFull() {
        ViewGroup vp = contentOf(getContext());
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYVideoPlayer)) {
            return false;
        }
        // This only removes the copy and copies its state back. The library's version also
        // restores the bars and the screen orientation that it changed on entering full screen.
        resolveNormalVideoShow(full, vp, (GSYVideoPlayer) full);
        return true;
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    private static ViewGroup contentOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (ViewGroup) ((Activity) context).findViewById(android.R.id.content) : null;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
