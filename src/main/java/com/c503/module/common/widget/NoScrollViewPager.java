/*
 * Swipe paging is gated by mPagerEnabled: while it is false, both touch hooks return false without
 * calling ViewPager's handlers, so the pager does not react to drags.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的 ViewPager；默认禁止，setPagerEnabled(true) 后可滑动。
 * 禁止时 setCurrentItem 仍然可以切换页面。
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mPagerEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerEnabled(boolean enabled) {
        this.mPagerEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagerEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also leaves child views free to take drags that ViewPager would
        // otherwise intercept while paging is disabled.
        return mPagerEnabled && super.onInterceptTouchEvent(ev);
    }
}
