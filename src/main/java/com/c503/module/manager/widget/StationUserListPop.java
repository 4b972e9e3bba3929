/*
 * Shows a right-docked popup listing the users of one company, grouped under letter headers with a
 * side index bar, and reports the user that is picked. The companyId constructor calls initView,
 * which wires the views, the adapter and IndexBar and starts getStationUserList. On a successful
 * response the users are appended to mData, initDatas rebuilds mData as header rows followed by
 * user rows, and the same list is passed to IndexBar and shown through the adapter. Tapping a user
 * row calls the registered listener and closes the popup; header rows do nothing.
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
import com.c503.module.manager.adapter.StationUserListAdapter;
import com.c503.module.manager.bean.StationUser;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @dec 组织结构右侧显示界面有需要选择人员的地方 弹出该弹窗
 */

public class StationUserListPop extends BasePopupWindow implements
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Given the rebuilt mData after a load and made visible only then.
     */
    private IndexBar mIndexBar;
    private RecyclerView mRcleView;
    /**
     * Handed to IndexBar as the text view it shows while the bar is pressed.
     */
    private TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
    private BaseMultiItemQuickAdapter mAdapter;
    /**
     * Mixed list of header rows (type 1) and user rows (type 2); it is the adapter's own list, so
     * rebuilding it and calling notifyDataSetChanged updates the screen.
     */
    private List<StationUser> mData = new ArrayList<>();
    private ImageView mImgBack;
    private ProgressDialog mDialog;
    private IOnItenClickListener iOnItenClickListener;
    private TextView mTvTitle;
    private String mCompanyId;

    public interface IOnItenClickListener {
        // 列表选中人员回调
        void stationUserItemClick(StationUser data);
    }

    /**
     * This constructor neither wires views nor loads data; only the companyId constructor does.
     */
    public StationUserListPop(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * companyId must be stored before initView, because initView starts the request that reads it.
     */
    public StationUserListPop(Context context, String companyId) {
        super(context);
        this.mCompanyId = companyId;
        initView();
    }

    // 初始化View
    public void initView() {
        // Views are looked up in the content that onCreatePopupView inflated.
        mDialog = new ProgressDialog(getContext());
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mTvTitle = (TextView) findViewById(R.id.mng_pop_title);
        mTvTitle.setText(getContext().getString(R.string.mng_lngbox_choice_contact));
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mImgBack.setOnClickListener(this);
        mManager = new LinearLayoutManager(getContext());
        // IndexBar gets the same LayoutManager as the RecyclerView, so choosing a letter can
        // scroll the list.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        //设置RecyclerView的LayoutManager
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mAdapter = new StationUserListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);
        // Loading starts as soon as the views are ready, so the listener may still be set after
        // construction, before the response arrives.
        initData();
    }

    public void initData() {
        getStationUserList(mCompanyId);
    }



    // 设置弹窗位置为右边停靠位置
    @Override
    protected Animation initShowAnimation() {
        // Slides in from one own width to the right to its final place over 300 ms; it runs on the
        // view returned by initAnimaView.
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
        // Reverse of the show animation: slides back out to the right over 300 ms.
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
        return createPopupById(R.layout.mng_fragment_company_wrap_recycler);
    }

    @Override
    public View getClickToDismissView() {
        // No click-to-dismiss view; the popup closes through the back image or by picking a user.
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.linear_pop);
    }

    // 及联显示界面数据解析
    private void initDatas() {
        // Example: targets "张三", "Amy" and "7号" give headers Z, A and # placed ahead of the three
        // users, which stay in server order. IndexBar.setmSourceDatas then sorts each header next
        // to its users.
        List<StationUser> partList = new ArrayList<>();
        // Marks every fetched user as a user row and keeps them in server order; setMultiType
        // changes the objects in mData.
        for (int i = 0; i < mData.size(); i++) {
            StationUser data = mData.get(i);
            data.setMultiType(2);
            partList.add(data);
        }

        ArrayList<StationUser> headerList = new ArrayList<>();
        StringBuilder stringBuilder = null;
        int size = mData.size();
        // Builds one header per user from the first letter of the pinyin spelling of the whole
        // target.
        for (int i = 0; i < size; i++) {
            StationUser data = mData.get(i);
            stringBuilder = new StringBuilder();
            String s = data.getTarget();
            // getTarget must be non-null. An empty target is filed under "#".
            for (int j = 0; j < s.length(); j++) {
                char c = s.charAt(j);
                String pinyin = Pinyin.toPinyin(c);
                stringBuilder.append(pinyin);
            }
            // First character of the joined pinyin, so for a mixed target only its first character
            // decides the letter.
            String substring = stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, 1) : "#";
            substring=substring.toUpperCase();
            if (substring.matches("[A-Z]")) {
                // check scans mData, which at this point still holds only users, so this step must
                // come before mData.clear.
                boolean check = check(substring);
                if (check) {
                    StationUser letterHeader = new StationUser();
                    letterHeader.setRealname(substring);
                    letterHeader.setMultiType(1);
                    headerList.add(letterHeader);
                }
            } else {
                // Every non-letter initial adds another "#" header; repeats are left to getSingle.
                StationUser letterHeader = new StationUser();
                letterHeader.setRealname("#");
                letterHeader.setMultiType(1);
                headerList.add(letterHeader);
            }
        }
        // The rebuilt list is deduplicated headers first, then all users in their original order.
        mData.clear();
        ArrayList<StationUser> singleList = getSingle(headerList);
        mData.addAll(singleList);
        mData.addAll(partList);
    }

    //移除集合中重复的数据
    public static ArrayList getSingle(ArrayList list) {
        // Keeps the first of each run of equal elements in original order, with equality decided
        // by each element's equals through contains; cost grows with the square of the list size.
        ArrayList tempList = new ArrayList();   //用于存储没有重复的对象
        for (Object obj : list) {
            if (!tempList.contains(obj)) {
                tempList.add(obj);
            }
        }
        return tempList;
    }

    /**
     * Returns false when any entry's realname equals s, true otherwise; with mData empty it
     * returns true.
     */
    public boolean check(String s) {
        for (int i = 0; i < mData.size(); i++) {
            StationUser data = mData.get(i);
            String mTitle = data.getRealname();
            if (mTitle.equals(s)) return false;
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only user rows (type 2) trigger the callback; with no listener set the tap does nothing
        // and the popup stays open.
        if (null != iOnItenClickListener && mData.get(position).getMultiType() == 2) {
            iOnItenClickListener.stationUserItemClick(mData.get(position));
            // 回调点击数据之后，自动收起界面
            dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mng_companny_pop_back_img) {
            //返回关闭界面
            dismiss();
        }
    }

    // 设置回调
    public void setIOnItenClickListener(IOnItenClickListener onItenClickListener) {
        // Sets the only listener; a later call replaces it.
        iOnItenClickListener = onItenClickListener;
    }

    // 获取单位人员信息
    public void getStationUserList(String companyId) {
        // The progress dialog shows until either callback dismisses it.
        mDialog.show();
        BaseApplication.getAppComponent().getStationManagerService().getStationUserList("0",companyId).
                map(new ApiDataMapFunction<HttpResult<ArrayList<StationUser>>>() {
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(
                new CustomDataCallback<HttpResult<ArrayList<StationUser>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<StationUser>> result) {
                        mDialog.dismiss();
                        if (result.getCode() == 1) {
                            // An empty or missing list only shows a toast; mData, the index bar
                            // and the adapter stay untouched.
                            if (result.getData() == null || result.getData().size() <= 0) {
                                ToastUtils.showShortToast(R.string.mng_contact_no_data);
                                return;
                            }
                            // New users are appended to whatever mData already holds, and
                            // initDatas then rebuilds the headers from that whole list.
                            mData.addAll(result.getData());
                            initDatas();
                            //这里是设置需要显示的数据
                            if (mData.size() > 0) {
                                // IndexBar receives the same list the adapter shows, headers
                                // included.
                                mIndexBar.setmSourceDatas(mData);
                                mIndexBar.setVisibility(View.VISIBLE);
                            }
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
