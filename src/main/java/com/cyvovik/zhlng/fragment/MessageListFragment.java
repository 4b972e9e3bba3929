/*
 * Shows the user's messages as a paged, pull-to-refresh list. A refresh resets mPageNum to 1; it
 * comes from a pull, the automatic one at start, or a "message_notification_action" local
 * broadcast. Scrolling to the end increments mPageNum, and both paths call getMessageList, whose
 * result dataHandler uses to replace or extend mDatas, the list the adapter displays. A failed
 * load steps the page number back so the next attempt asks for the same page. Row buttons delete a
 * message or open its detail screen, and opening an unread message first marks it read on the
 * server.
 */
package com.cyvovik.zhlng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.TitleModel;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.adapter.MessageAdapter;
import com.cyvovik.zhlng.bean.EMessageStatus;
import com.cyvovik.zhlng.bean.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/lng_main/fragment/MessageListFragment")
public class MessageListFragment extends RootFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bound by annotation, then looked up again in initView from the root layout.
     */
    @BindView(com.c503.module.common.R.id.ptrcframe_query)
    PtrClassicFrameLayout mPtrcframeQuery;
    @BindView(com.c503.module.common.R.id.recycler)
    RecyclerView mRecyclerList;

    private BaseItemDraggableAdapter mAdapter;

    /**
     * The 1-based page index sent to the server; only pullToRefresh, pullToLoadMore and the
     * failure rollback change it.
     */
    protected int mPageNum = 1;

    /**
     * Page size; a reply shorter than this ends load-more.
     */
    protected int mPageSize = 15;

    private View mEmptyView;

    /**
     * Backing list shared with MessageAdapter; it is changed in place and the adapter notified,
     * never replaced.
     */
    private ArrayList<Message> mDatas = new ArrayList<>();

    /**
     * Replaced in initTitle by the current user's permission ids, which decide whether the
     * settings button appears.
     */
    private Set<Integer> permissionIds = new HashSet<>();

    private BroadcastReceiver mLocalReceiver;

    /**
     * Bundle reused to carry the selected message to the detail screen; each open overwrites the
     * "message" key.
     */
    private Bundle data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_root_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the fragment's whole lifetime, not only while it is visible.
        initBroadReceiver();
        TLog.d("MessageListFragment", getClass().getName());
        data = new Bundle();
        mPtrcframeQuery = (PtrClassicFrameLayout) getRootLayout().findViewById(com.c503.module.common.R.id.ptrcframe_query);
        mRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mAdapter = new MessageAdapter(mDatas);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pullToLoadMore();
            }
        });
        mRecyclerList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pullToRefresh();
            }
        });
        // autoRefresh shows the refresh header and starts the handler above, so the first page is
        // loaded through pullToRefresh; posting it 30 ms later makes it run after initView
        // returns.
        mPtrcframeQuery.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrcframeQuery.autoRefresh(true);
            }
        }, 30);
        // Inflated against the RecyclerView's parent for layout parameters but not attached;
        // dataHandler hands it to the adapter when page 1 comes back empty.
        mEmptyView = LayoutInflater.from(getContext()).inflate(com.c503.module.common.R.layout.common_empty_view_rcl, (ViewGroup) mRecyclerList.getParent(), false);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initBroadReceiver() {
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                TLog.d(TAG, "收到消息广播，刷新列表");
                pullToRefresh();
            }
        };
        //注册本地广播，收到消息通知时刷新列表
        IntentFilter filter = new IntentFilter();
        filter.addAction("message_notification_action");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mLocalReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLocalReceiver);
    }

    /**
     * 下拉刷新 列表清空
     */
    private void pullToRefresh() {
        // Page 1 makes dataHandler clear the list before adding the result, so old rows disappear
        // only when the reply arrives.
        mPageNum = 1;
        getMessageList();
    }

    /**
     * 上拉刷新 列表中新增加数据
     */
    private void pullToLoadMore() {
        // Incremented before the request; if the request fails, getMessageList's callbacks undo
        // it.
        mPageNum++;
        getMessageList();
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Permissions are read here, so the settings button reflects the user at the time the
        // title is built.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // The default left and center views at index 0 are hidden, and a new center title is
        // created in their place.
        titleModel.getLeftView(0).setVisibility(View.GONE);
        titleModel.getCenterView(0).setVisibility(View.GONE);
        TextView mTvTitle = titleModel.creatCenterView(TextView.class);
        mTvTitle.setText(getString(R.string.main_message));
        if (permissionIds.contains(PermissionGlobelConstant.MY_LNG_CENTER_MSG_SET)) {
            TextView tvRight = titleModel.creatRightView(TextView.class);
            tvRight.setText(getString(R.string.main_message_setting));
            tvRight.setOnClickListener(this);
        }
        titleModel.submit();
    }

    protected void dataHandler(List<Message> message) {
        // Page 1 replaces the list: if a refresh returns 0 rows, mDatas is emptied and the empty
        // view is set, while a later page of 0 rows just ends load-more.
        if (mPageNum == 1) {
            mDatas.clear();
            if (message.isEmpty()) {
                mAdapter.setEmptyView(mEmptyView);
            }
        }
        mDatas.addAll(message);
        mAdapter.notifyDataSetChanged();
        // With mPageSize 15, a page of 15 rows means more may exist (loadMoreComplete) and 7 rows
        // means the list is finished (loadMoreEnd); a last page of exactly 15 needs one more,
        // empty, request to end.
        if (message.size() < mPageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void getMessageList() {
        // No extra filter parameters are sent, only the page number and size.
        HashMap<String, String> map = new HashMap<>();
        BaseApplication.getAppComponent().getStationManagerService().getMessageList(mPageNum, mPageSize, map)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Message>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<Message>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Message>> arrayListHttpResult) {
                        // Code 1 marks success; any other code is handled like a network error.
                        if (arrayListHttpResult.getCode() == 1) {
                            dataHandler(arrayListHttpResult.getData());
                        } else {
                            ToastUtils.showShortToast(arrayListHttpResult.getMessage());
                            // Rollback example: load-more moved the page from 2 to 3 and failed,
                            // so mPageNum returns to 2 and the next load-more asks for 3 again;
                            // page 1 is never lowered.
                            if (mPageNum > 1) {
                                mPageNum--;
                            }
                            mPtrcframeQuery.refreshComplete();
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        mPtrcframeQuery.refreshComplete();
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        // On the success path the refresh header is ended here rather than in
                        // onNext.
                        mPtrcframeQuery.refreshComplete();
                    }
                }, getClass()));
    }

    /**
     * 删除一条消息
     */
    private void deleteMessage(String messageId) {
        // Success does nothing and a failure only shows a toast; the caller has already removed
        // the row.
        BaseApplication.getAppComponent().getStationManagerService().deleteMessage(messageId)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        if (stringHttpResult.getCode() == 1) {

                        } else {
                            ToastUtils.showShortToast(stringHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * 更新消息状态
     */
    private void updateMessageStatus(String messageId) {
        // Same pattern as deleteMessage; the caller sets the local state to read before this
        // request, and a failure does not restore it.
        BaseApplication.getAppComponent().getStationManagerService().updateMessageStatus(messageId)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        if (stringHttpResult.getCode() == 1) {
                        } else {
                            ToastUtils.showShortToast(stringHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    @Override
    public void onClick(View view) {
        // Only the settings button uses this listener, and that button is created only with the
        // settings permission.
        if (view.getId() == titleModel.getRightView(0).getId()) {
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/MessageSettingFragment", 0, true, null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.main_delete_message_tv:
                // The row is removed from the adapter at once, without waiting for the server
                // reply.
                deleteMessage(mDatas.get(position).getMessageUserId());
                mAdapter.remove(position);
                break;
            case R.id.content:
                Message message = mDatas.get(position);
                // The message is stored as a Gson JSON string, which the detail screen's injector
                // reads back with getString("message") and parses into a Message.
                data.putSerializable("message", BaseApplication.getAppComponent().getGson().toJson(message));
                // State is compared as a string index; an unread row is switched to read locally,
                // reported to the server and redrawn before the detail screen opens.
                if (message.getState().equals(String.valueOf(EMessageStatus.UNREAD.getIndex()))) {
                    message.setState(String.valueOf(EMessageStatus.READ.getIndex()));
                    updateMessageStatus(message.getMessageUserId());
                    mAdapter.notifyItemChanged(position);
                }
                SimpleBackActivity.SimpleBackView("/lng_main/fragment/MessageDetailFragment", 0, true, data);
                break;
            default:
                break;
        }
    }
}
