/*
 * Shows a popup listing the employees of one station and lets the user call a listed employee. The
 * stationId constructor calls initView, which wires the close button, the list and a
 * pull-to-refresh frame, then posts an automatic refresh. Pull-to-refresh and the adapter's
 * load-more both call getStationUsers, which fetches the full list and hands it to the adapter on
 * the main thread. mEmployees and the adapter share the list from the last successful load, so a
 * tapped phone field's position indexes into it directly.
 */
package com.c503.module.manager.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.EmployeePopAdapter;
import com.c503.module.manager.bean.Employee;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @dec 查询站点人员弹窗
 */

public class StationEmployeePop extends BasePopupWindow implements
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {


    // 指定宽高的构造方法
    public StationEmployeePop(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Replaced by the data of each successful load; onItemChildClick reads employees from it by
     * adapter position.
     */
    private List<Employee> mEmployees = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View popupView;
    private ImageView mImgClose;
    private String stationId;
    private PtrClassicFrameLayout mFrameLayout;
    private RecyclerView mRecyclerView;
    /**
     * Created once with an empty number; each phone tap sets the number before showing it.
     */
    private CallPhonePop mCallPhonePop;

    /**
     * Only this constructor wires views and starts loading; the width/height constructor leaves
     * every view field null.
     */
    public StationEmployeePop(Context context, String stationId) {

        super(context);
        this.stationId = stationId;
        mCallPhonePop = new CallPhonePop(context, "");
        // initView needs popupView, which is assigned only in onCreatePopupView; if it is still
        // null here, initView does nothing and the popup stays empty.
        initView();
    }


    @Override
    public View getClickToDismissView() {
        // Returns the view whose taps close the popup, looked up inside popupView, so popupView
        // must already be inflated.
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.mng_employees_pop, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // No view is given for animation, so the popup gets no animated content view.
        return null;
    }

    //设置显示的动画
    @Override
    protected Animation initShowAnimation() {
        // Null means the popup appears without a show animation.
        return null;
    }

    // 初始化布局
    private void initView() {
        if (popupView != null) {
            mImgClose = (ImageView) popupView.findViewById(R.id.mng_close_pop_img);
            mFrameLayout = (PtrClassicFrameLayout) popupView.findViewById(R.id.ptrcframe_query);
            mRecyclerView = (RecyclerView) popupView.findViewById(R.id.recycler);
            mImgClose.setOnClickListener(this);

            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new EmployeePopAdapter(mEmployees);
            mAdapter.setOnItemChildClickListener(this);
            // Load-more repeats the same full request; a successful load then calls loadMoreEnd,
            // so no further page is asked for.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getStationUsers();
                }
            });

            // Pulling the list down reloads the whole employee list for stationId.
            mFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    getStationUsers();
                }
            });

            //自动刷新
            mFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // autoRefresh(true) starts the refresh header and triggers onRefreshBegin, so
                    // the first load also goes through getStationUsers; it is posted 30 ms later,
                    // so it runs after initView has returned.
                    mFrameLayout.autoRefresh(true);
                }
            }, 30);

            mRecyclerView.setAdapter(mAdapter);
        }
    }

    // 获取数据
    private void getStationUsers() {
        // Fetches all users of stationId; results arrive on the main thread, and both the success
        // and error paths end the refresh so the header never stays spinning.
        BaseApplication.getAppComponent().getStationManagerService().getStationUsers(stationId).
                map(new ApiDataMapFunction<HttpResult<ArrayList<Employee>>>() {
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(
                new CustomDataCallback<HttpResult<ArrayList<Employee>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Employee>> result) {
                        mFrameLayout.refreshComplete();
                        if (result.getCode() == 1) {
                            // The list object is replaced, not filled, so the new list becomes
                            // what both the adapter and onItemChildClick read.
                            mEmployees = result.getData();
                            mAdapter.setNewData(mEmployees);
                            mAdapter.notifyDataSetChanged();
                            mFrameLayout.refreshComplete();
                            // The server sends the whole list in one response, so load-more is
                            // marked finished after every success.
                            mAdapter.loadMoreEnd();
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                            // A non-success code keeps the previous list and marks load-more as
                            // failed.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mFrameLayout.refreshComplete();
                        // On a request error the list stays as it was; refresh and load-more are
                        // both ended.
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the phone field react; position is used as an index into mEmployees.
        if (view.getId() == R.id.mng_employee_phone_tv) {
            if (mEmployees.get(position).getPhone() == null ||
                    mEmployees.get(position).getPhone().isEmpty()) {
                // A missing or empty number shows nothing, so the call popup never opens without a
                // number.
                return;
            }
            //拨打电话
            mCallPhonePop.setmPhone(mEmployees.get(position).getPhone());
            mCallPhonePop.showPopupWindow();
        }
    }

    @Override
    public void onClick(View v) {
        // The close image dismisses this popup.
        if (v.getId() == R.id.mng_close_pop_img) {
            // 关闭PopupWindow
            dismiss();
        }
    }
}
