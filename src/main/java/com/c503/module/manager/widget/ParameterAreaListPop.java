/*
 * Shows a popup that slides in from the right with a plain list of ParaInstallArea entries,
 * without letter headers or an index bar, and reports the entry that was tapped. The
 * single-argument constructor runs initView, which binds the list, sets the title and calls
 * getAreaList through initData; the width/height constructor does neither. Each successful
 * response replaces the contents of mData and refreshes the adapter. Every row tap goes to
 * parameterItemClick on the registered listener, and the back image dismisses the popup.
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
import android.widget.TextView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.ParameterListAdapter;
import com.c503.module.manager.bean.ParaInstallArea;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ParameterAreaListPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener,View.OnClickListener{
    private IOnItenClickListener iOnItenClickListener;
    private RecyclerView mRcleView;
    private LinearLayoutManager mManager;
    private BaseQuickAdapter mAdapter;
    private ImageView mImgBack;
    private TextView mTvTitle;

    private ProgressDialog  mDialog;
    private String mSensorType="";
    private String mBoxId;
    /**
     * Backing list for ParameterListAdapter. Every entry is an area, so adapter positions map one
     * to one onto mData.
     */
    private List<ParaInstallArea> mData=new ArrayList<>();



    public ParameterAreaListPop(Context context) {
        super(context);
        initView();
    }

    /**
     * Only builds the window: no views are bound and nothing is loaded.
     */
    public ParameterAreaListPop(Context context, int width, int height) {
        super(context, width, height);
    }

    public void initView() {
        mDialog=new ProgressDialog(getContext());
        mRcleView=(RecyclerView) findViewById(R.id.rv);
        mImgBack=(ImageView)findViewById(R.id.mng_companny_pop_back_img);
        mTvTitle=(TextView) findViewById(R.id.mng_pop_title_tv);

        mTvTitle.setText(R.string.mng_lngbox_area);

        mImgBack.setOnClickListener(this);

        mManager=new LinearLayoutManager(getContext());

        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        // mData starts empty; rows appear after getAreaList fills it and calls
        // notifyDataSetChanged.
        mAdapter=new ParameterListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);


        initData();
    }
    public void initData() {
        getAreaList();
    }
//这里为显示动画
    @Override
    protected Animation initShowAnimation() {
        //动画
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        // X moves from one popup width (1, relative to self) to 0, so the popup slides in from the
        // right over 300 ms.
        animation.setDuration(300);
        return animation;
    }
//这里为退出/消失 动画
    @Override
    protected Animation initExitAnimation() {
        // The reverse of the show animation: the popup slides out to the right over 300 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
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
        // No click-to-dismiss view is given; the back image closes the popup through onClick.
        return null;
    }
//这里设置 动画 展示的视图
    @Override
    public View initAnimaView() {
        // linear_pop is the view that the show and exit animations move.
        return findViewById(R.id.linear_pop);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(iOnItenClickListener!=null){
            // There are no header rows here, so every position is forwarded as it is; nothing
            // happens while no listener is set.
            iOnItenClickListener.parameterItemClick(mData.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.mng_companny_pop_back_img){
            dismiss();
        }
    }

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener) {
        this.iOnItenClickListener = iOnItenClickListener;
    }

    public interface IOnItenClickListener{
        public void parameterItemClick(ParaInstallArea area);
    }

    /**
     * Shows the progress dialog, requests the area list and handles the response on the main
     * thread.
     */
    public void getAreaList(){
        mDialog.show();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getParameterAreaList()
                .map(new ApiDataMapFunction<HttpResult<ArrayList<ParaInstallArea>>>() {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<ParaInstallArea>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ParaInstallArea>> responseDataHttpResult) {
                        mDialog.dismiss();
                        // mData is cleared on every response, before the code is checked, so a
                        // repeated call replaces the list instead of adding to it.
                        mData.clear();
                        // Code 1 is treated as success; any other code shows the server message
                        // instead.
                        if(responseDataHttpResult.getCode()==1){
                            mData.addAll(responseDataHttpResult.getData());
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShortToast(responseDataHttpResult.getMessage());
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        // On error the dialog closes and the message is shown; mData keeps its
                        // previous contents.
                        mDialog.dismiss();
                        ToastUtils.showShortToast(msg);
                    }
                    @Override
                    public void onComplete() {
                    }
                },getClass()));
    }



}
