// Stand-in for chanven CommonPullToRefresh (com.chanven.lib.cptr), written from this app's calls.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one content view: a downward pull of the content at its top,
 * or autoRefresh(), starts a refresh through the PtrHandler; refreshComplete() ends it.
 */
public class PtrFrameLayout extends FrameLayout {

    private PtrHandler mPtrHandler;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mPulling;
    private final int mTouchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * This stub ignores atOnce, moves no header and only posts the start of the refresh. The
     * library scrolls its header into view as the refresh begins.
     */
    public void autoRefresh(boolean atOnce) {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    /**
     * This stub resets the pulled content at once. The library animates its header back.
     */
    public void refreshComplete() {
        mRefreshing = false;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private void startRefresh() {
        if (mRefreshing || mPtrHandler == null) {
            return;
        }
        mRefreshing = true;
        mPtrHandler.onRefreshBegin(this);
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mPtrHandler == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop
                        && mPtrHandler.checkCanDoRefresh(this, getContentView(), null)) {
                    mPulling = true;
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mPtrHandler == null) {
            return super.onTouchEvent(ev);
        }
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mPulling && dy > mTouchSlop && mPtrHandler.checkCanDoRefresh(this, content, null)) {
                    mPulling = true;
                }
                if (mPulling && content != null) {
                    content.setTranslationY(Math.max(0, dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                // 下拉超过 60dp 松手即刷新
                if (mPulling && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && ev.getY() - mDownY > 60 * getResources().getDisplayMetrics().density) {
                    startRefresh();
                }
                mPulling = false;
                break;
            default:
                break;
        }
        return true;
    }
}
