/*
 * Feeds a ViewPager from a fragment list supplied by the caller; the stored reference is read live
 * by getItem and getCount.
 */
package com.c503.module.manager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器；列表变化后调用 notifyDataSetChanged 重建全部页面
 */
public class ViewPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every existing page count as removed on notifyDataSetChanged, so all
        // pages are rebuilt from the current list.
        return POSITION_NONE;
    }
}
