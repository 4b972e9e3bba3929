/*
 * Bundles one tab page's fragment, title text and int resource id. Each has a plain getter and
 * setter with no checks, so any field may be null or 0 until it is set.
 */
package com.c503.module.common.bean;

import android.support.v4.app.Fragment;

/**
 * 标签页信息：页面、标题、图标
 */
public class FragementInfoBean {
    private Fragment fragment;
    private String title;
    private int resId;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
