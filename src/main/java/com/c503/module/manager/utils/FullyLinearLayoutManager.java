/*
 * Behaves as a plain LinearLayoutManager: it exposes only the context constructor and adds no
 * behaviour of its own.
 */
package com.c503.module.manager.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表用：按全部条目的高度测量（RecyclerView 的自动测量已做到）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
