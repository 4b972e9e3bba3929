/*
 * Pager adapter whose pages are the given Views. instantiateItem attaches page position to the
 * container and returns the View itself as the page key, so isViewFromObject is a plain identity
 * check. destroyItem detaches the view again. The list is kept by reference, and getCount follows
 * its current size.
 */
package com.c503.module.map.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以 View 为页面的 ViewPager 适配器
 */
public class ViewPageAdapter extends PagerAdapter {

    private List<View> mViewList;

    public ViewPageAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A View can have only one parent, so each list entry must be a distinct view that is not
        // attached elsewhere, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
