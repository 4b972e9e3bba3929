/*
 * Shows and hides its content with a height animation. expand makes the view visible, measures its
 * natural height and animates from 0 up to it; collapse animates from the current height down to
 * 0. Starting a new animation cancels the previous one without running its end listener. When an
 * animation ends, the height returns to wrap_content and visibility follows mExpanded.
 */
package com.c503.module.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 可展开收起的布局（如列表的筛选面板），初始为收起状态
 */
public class ExpandableLayout extends LinearLayout {

    private static final int DURATION = 300;

    /**
     * Flips when an animation starts, not when it ends, so calling the opposite method
     * mid-animation reverses the motion instead of being ignored.
     */
    private boolean mExpanded = false;
    private ValueAnimator mAnimator;

    public ExpandableLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        if (mExpanded) {
            return;
        }
        mExpanded = true;
        setVisibility(VISIBLE);
        // Measures at most the parent's width, so wrapped content reports the height it will have
        // on screen; if there is no parent width yet, the width is left unbounded.
        int parentWidth = getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED height lets the content report its full height, whatever the current
        // layout params say.
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(0, getMeasuredHeight());
    }

    public void collapse() {
        if (!mExpanded) {
            return;
        }
        mExpanded = false;
        // getHeight is the current on-screen height, which is partway through any running
        // expansion, so the collapse starts from there.
        animateHeight(getHeight(), 0);
    }

    private void animateHeight(int from, int to) {
        // The listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise reset the height and visibility in the middle of the switch.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // Needs layout params, so the view must already sit in a layout; the same params object is
        // updated on every frame.
        final ViewGroup.LayoutParams params = getLayoutParams();
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content so the content can still change size; collapsed means gone.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                setVisibility(mExpanded ? VISIBLE : GONE);
            }
        });
        mAnimator.start();
    }
}
