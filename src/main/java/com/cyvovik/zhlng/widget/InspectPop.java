package com.cyvovik.zhlng.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ScreenUtil;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.adapter.InspectPopAdapter;
import com.cyvovik.zhlng.bean.UnInspect;
import com.zhaoxing.view.sharpview.SharpLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 未巡检设备弹框
 */
public class InspectPop extends BasePopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private View popupView;
    private TextView mTvAll;
    private RecyclerView mRecyclerView;
    private SharpLinearLayout mSharpLinearLayout;
    private InspectPopAdapter mAdapter;
    private List<UnInspect> mList;

    /**
     * 构造函数
     *
     * @param context
     */
    public InspectPop(Context context) {
        super(context);

        bindEvent();
    }

    private void bindEvent() {
        mList = new ArrayList<>();
        if (null != popupView) {
            mRecyclerView = (RecyclerView) popupView.findViewById(R.id.main_pop_rcl);
            mSharpLinearLayout = (SharpLinearLayout) popupView.findViewById(R.id.linear_pop_bottom_view);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (ScreenUtil.getScreenWidth(Utils.getContext()) / 2 >= ScreenUtil.Dp2Px(Utils.getContext(), 200)) {
                params.width = ScreenUtil.getScreenWidth(Utils.getContext()) * 3 / 8;
                mSharpLinearLayout.setLayoutParams(params);
                params.setMargins(10, 0, 0, 0);
            }
            mTvAll = (TextView) popupView.findViewById(R.id.main_inspect_pop_all_tv);
            mTvAll.setOnClickListener(this);
            mAdapter = new InspectPopAdapter(mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            getInspectUnEquipList();
        }
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.main_inspect_pop, null);
        return popupView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_inspect_pop_all_tv) {
            SimpleBackActivity.SimpleBackView("/lng_main/fragment/TabInspectFragment", 0, true, null);
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 显示弹框并设置箭头的相对位置
     *
     * @param v
     * @param position
     */
    public void showPopupWindow(View v, int position) {
        if (mList == null || mList.isEmpty()) {
            ToastUtils.showLongToast(R.string.main_unspect_no_data);
            return;
        }
        float offset = (float) (position - ScreenUtil.Dp2Px(getContext(), 5)) / ScreenUtil
                .Dp2Px(Utils.getContext(), 220);
        //宽屏时弹框加宽，按加宽后的宽度计算偏移
        if (ScreenUtil.getScreenWidth(Utils.getContext()) / 2 >= ScreenUtil.Dp2Px(Utils.getContext(), 200)) {
            offset =
                    (float) (position - ScreenUtil.Dp2Px(getContext(), 5)) / (ScreenUtil.Dp2Px(Utils.getContext(), 220) +
                            ScreenUtil.Px2Dp(Utils.getContext(), 10));
        }
        TLog.d("showPopupWindow", "relativePosition==>" + offset);
        mSharpLinearLayout.getRenderProxy().setRelativePosition(offset);
        showPopupWindow(v);
    }

    /**
     * 获取未巡检设备列表
     */
    private void getInspectUnEquipList() {
        BaseApplication.getAppComponent().getStationManagerService().getInspectUnEquipList(1, 5)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<UnInspect>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<UnInspect>>>() {

                    @Override
                    public void onNext(HttpResult<ArrayList<UnInspect>> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.showShortToast(result.getMessage());
                            return;
                        }
                        mList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
