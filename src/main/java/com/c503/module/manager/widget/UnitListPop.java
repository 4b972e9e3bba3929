/*
 * Shows a right-docked popup listing all units and reports the unit that is tapped. The no-size
 * constructor calls initView, which wires the back button and list and immediately starts
 * getUnitList. The response is copied into mData, the list the adapter shows, on the main thread.
 * Tapping a row passes that unit to the registered listener without closing the popup; only the
 * back image closes it.
 */
package com.c503.module.manager.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.UnitListAdapter;
import com.c503.module.manager.bean.Unit;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @dec 展示单位列表的弹窗
 */

public class UnitListPop extends BasePopupWindow implements
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    // 展示列表
    private RecyclerView mRcleView;
    private LinearLayoutManager mManager;
    private BaseQuickAdapter mAdapter;
    // 展示的列表数据
    private List<Unit> mData = new ArrayList<>();
    // 返回键
    private ImageView mImgBack;
    // 进度弹窗
    private ProgressDialog mDialog;
    // 列表点击事件
    private IOnItenClickListener iOnItenClickListener;

    // 点击事件接口
    public interface IOnItenClickListener {
        // 列表选中单位回调
        void unitItemClick(Unit data);
    }

    /**
     * Only this constructor wires views and loads data.
     */
    public UnitListPop(Context context) {
        super(context);
        initView();
    }

    /**
     * Leaves every view field null and starts no request.
     */
    public UnitListPop(Context context, int width, int height) {
        super(context, width, height);
    }

    // 初始化界面
    public void initView() {
        // Created here and shown and dismissed around each request in getUnitList.
        mDialog = new ProgressDialog(getContext());
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mImgBack.setOnClickListener(this);
        mManager = new LinearLayoutManager(getContext());
        //设置RecyclerView的LayoutManager
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        // The adapter holds mData itself, so refilling mData and notifying updates the list.
        mAdapter = new UnitListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);
        initData();
    }

    public void initData() {
        getUnitList();
    }

    // 设置弹窗位置为右边停靠位置
    @Override
    protected Animation initShowAnimation() {
        // Slides in from one own width to the right over 300 ms, applied to the view from
        // initAnimaView.
        Animation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }

    // 设置弹窗退出效果
    @Override
    protected Animation initExitAnimation() {
        // Slides back out to the right over 300 ms.
        Animation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.mng_unit_rcl);
    }

    @Override
    public View getClickToDismissView() {
        // No click-to-dismiss view; the back image is the only way shown here to close the popup.
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.linear_pop);
    }

    // item点击方法
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup stays open after a pick; the listener decides what happens next, and without
        // one the tap does nothing.
        if (null != iOnItenClickListener) {
            iOnItenClickListener.unitItemClick(mData.get(position));
        }
    }

    // 关闭界面
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mng_companny_pop_back_img) {
            dismiss();
        }
    }

    // 设置回调
    public void setIOnItenClickListener(IOnItenClickListener onItenClickListener) {
        // Sets the only listener; a later call replaces it.
        iOnItenClickListener = onItenClickListener;
    }

    // 获取单位列表
    public void getUnitList() {
        // The progress dialog shows until one of the callbacks dismisses it.
        mDialog.show();
        BaseApplication.getAppComponent().getStationManagerService().getUnitList().
                map(new ApiDataMapFunction<HttpResult<ArrayList<Unit>>>() {
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(
                new CustomDataCallback<HttpResult<ArrayList<Unit>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Unit>> result) {
                        // mData is cleared before the code is checked, so a non-success response
                        // leaves it empty while the adapter is notified only on success.
                        mData.clear();
                        mDialog.dismiss();
                        if (result.getCode() == 1) {
                            // On success the list is filled with the new units and the adapter
                            // redraws.
                            mData.addAll(result.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mDialog.dismiss();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));

    }
}
