/*
 * Generic paged list fragment: a RecyclerView inside a pull-to-refresh frame, driven by a
 * BaseQuickAdapter that the subclass builds in initAdapter. Pull-to-refresh resets mPageNum to 1
 * and load-more increments it, and each then calls the subclass's requestInterfaceData. Results
 * come back through dataHandler, which replaces or appends to mDatas and decides from the page
 * size whether more pages remain, while loadError rolls the page number back. Subclasses can add a
 * header layout, turn off refresh or load-more, and change the layout manager or divider.
 */
package com.c503.module.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.c503.module.common.R;
import com.c503.module.common.bean.Base;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拓展 ：通用列表 Fragment
 */
public abstract class RootListFragment<T extends Base> extends RootFragment implements BaseListView {

    /**
     * One-based page number sent with each request; 1 means the first page.
     */
    protected int mPageNum = 1;
    /**
     * Also the threshold for the last page: a reply shorter than this ends load-more.
     */
    protected int mPageSize = 15;
    private RecyclerView mRecyclerList;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected PtrClassicFrameLayout mPtrcframeQuery;
    protected View mEmptyView;
    /**
     * dataHandler edits this list, so the adapter from initAdapter has to display it for
     * notifyDataSetChanged to show the change.
     */
    public ArrayList<T> mDatas = new ArrayList<>();
    // 头部布局
    protected ViewStub viewStubHead;

    public int getmPageSize() {
        return mPageSize;
    }

    public void setmPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public RecyclerView getmRecyclerList() {
        return mRecyclerList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_root_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        // The header stub is inflated before super.initView so ButterKnife can bind views inside
        // the header as well.
        viewStubHead = (ViewStub) getRootLayout().findViewById(R.id.view_stub_head);
        if (getHeadLayoutId() != 0) {
            viewStubHead.setLayoutResource(getHeadLayoutId());
            viewStubHead.inflate();
        }

        super.initView();
        // The adapter must exist before the listeners below are set, so initAdapter has to assign
        // mAdapter.
        initAdapter();
        mRecyclerList = (RecyclerView) getRootLayout().findViewById(R.id.recycler);
        mPtrcframeQuery = (PtrClassicFrameLayout) getRootLayout().findViewById(R.id.ptrcframe_query);
        mRecyclerList.setLayoutManager(setLayoutManager());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemChildrenClick(view, position);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(view, position);
            }
        });
        // Load-more is tied to the RecyclerView, which is why the view is looked up first.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pullToLoadMore();
            }
        }, mRecyclerList);
        mRecyclerList.setAdapter(mAdapter);
        mRecyclerList.addItemDecoration(setDecoration());
        mAdapter.setEnableLoadMore(idLoadMore());
        // Inflated with the list's parent only to get matching layout parameters, and not
        // attached; dataHandler hands it to the adapter when the first page is empty.
        mEmptyView = LayoutInflater.from(getContext()).inflate(
                R.layout.common_empty_view_rcl, (ViewGroup) getmRecyclerList().getParent(), false);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @LayoutRes
    public int getHeadLayoutId() {
        return 0;
    }

    @Override
    public void initShow() {
        // With refresh on, the first load comes from the auto-refresh, which fires onRefreshBegin
        // and so pullToRefresh; the 30 ms delay lets layout finish first.
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });
            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        } else {
            // With refresh off, pulling is disabled and the current page, 1 at first, is requested
            // at once.
            mPtrcframeQuery.setEnabled(false);
            requestInterfaceData();
        }
    }

    protected boolean idFreshen() {
        return true;
    }

    protected boolean idLoadMore() {
        return true;
    }

    /**
     * 初始化 适配器
     */
    protected abstract void initAdapter();

    @Override
    public void pullToRefresh() {
        TLog.d("pullToRefresh: " + mPageNum);
        // Resets to the first page so dataHandler clears the old rows before adding new ones.
        mPageNum = 1;
        requestInterfaceData();
    }

    @Override
    public void pullToLoadMore() {
        TLog.d("pullToLoadMore: " + mPageNum);
        // Moves to the next page before requesting; loadError undoes this if the request fails.
        mPageNum = mPageNum + 1;
        requestInterfaceData();
    }

    @Override
    public void loadFinish() {
        // Only ends the pull header; dataHandler does not call this, so a finished refresh has to
        // be reported here separately.
        mPtrcframeQuery.refreshComplete();
    }

    @Override
    public void loadError() {
        mPtrcframeQuery.refreshComplete();
        mAdapter.loadMoreFail();
        // Rolls back the increment from pullToLoadMore so the same page is asked for again.
        // Example: loading page 3 fails, mPageNum goes back to 2, and the next load-more asks for
        // 3 again; page 1 is never reduced.
        if (mPageNum > 1) {
            mPageNum = mPageNum - 1;
        }
    }

    /**
     * 通知 recyclerview 更新数据
     */
    protected void dataHandler(List<T> list) {
        if (mPageNum == 1) {
            // An empty first page shows the empty view and a toast; an empty later page just ends
            // load-more below.
            if (list.size() == 0) {
                mAdapter.setEmptyView(mEmptyView);
                ToastUtils.showShortToast(getString(R.string.common_no_data_rcl));
            }
            mDatas.clear();
        }
        // On later pages the new rows are appended after the earlier ones.
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
        // 加载完成 与 完毕
        if (list.size() < mPageSize) {
            // Example with mPageSize 15: 7 rows mean no more pages; exactly 15 allow one more
            // request, and if that returns 0 rows, load-more ends then.
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 发起请求
     */
    protected abstract void requestInterfaceData();

    /**
     * recyclerview item 中子 View 点击事件
     */
    protected void itemChildrenClick(View view, int position) {
    }

    /**
     * recyclerview item 点击事件
     */
    protected void itemClick(View view, int position) {
    }

    /**
     * 设置 布局管理器
     */
    protected RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 可以设置 一个 分隔布局
     */
    protected RecyclerView.ItemDecoration setDecoration() {
        return new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
    }


}
