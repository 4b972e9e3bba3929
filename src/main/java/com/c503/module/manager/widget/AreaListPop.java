/*
 * Shows a popup that slides in from the right, fetches the install areas for one box id and lists
 * them under letter headers. The box-id constructor binds the views, gives the IndexBar and the
 * RecyclerView one LinearLayoutManager, backs the adapter with mData and starts the request. On
 * success initDatas rewrites mData in place into header items (type 1) followed by the fetched
 * entries (type 2). The IndexBar and the adapter are then refreshed, and onItemClick reads that
 * same list by adapter position.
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
import com.c503.module.manager.adapter.AreaListAdapter;
import com.c503.module.manager.bean.InsatllArea;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 右侧弹层，用于展示安装区域列表
 */
public class AreaListPop extends BasePopupWindow
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener
{
    /**
     * Receives taps on area entries; it stays null until setIOnItenClickListener is called, and
     * taps are dropped while it is null.
     */
    private IOnItenClickListener iOnItenClickListener;

    private ImageView mImgBack;
    private TextView mTvTitle;
    private TextView mTvSideBarHint;
    private RecyclerView mRcleView;
    private IndexBar mIndexBar;
    private LinearLayoutManager mManager;

    private BaseMultiItemQuickAdapter mAdapter;


    /**
     * Holds the fetched entries and, after initDatas, the generated headers ahead of them; it is
     * created at declaration so the adapter is given a live list before any data arrives.
     */
    private List<InsatllArea> mData = new ArrayList<>();
    private String mBoxId;
    private ProgressDialog mDialog;

    /**
     * mBoxId must be stored before initView, because initView ends by sending the request with it.
     */
    public AreaListPop(Context context, String box_id)
    {
        super(context);

        this.mBoxId = box_id;
        initView();
    }

    /**
     * Does not call initView, so with this constructor no views are bound, mBoxId stays null and
     * no request is sent.
     */
    public AreaListPop(Context context, int width, int height)
    {
        super(context, width, height);
    }

    public void initView()
    {
        mDialog = new ProgressDialog(getContext());
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mTvTitle = (TextView) findViewById(R.id.mng_pop_title);
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mImgBack.setOnClickListener(this);

        //RecyclerView数据展示
        mManager = new LinearLayoutManager(getContext());
        mTvTitle.setText(getContext().getString(R.string.mng_lngbox_area_pop_title));
        //init IndexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);

        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));

        mAdapter = new AreaListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);
        initData();
    }

    public void initData()
    {
        getAreaList(mBoxId);
    }

    @Override
    protected Animation initShowAnimation()
    {
        // Moves only on X: it starts one full width of the popup view to the right (1f relative to
        // self) and ends at its resting place (0f), over 300 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);

        return animation;
    }

    @Override
    protected Animation initExitAnimation()
    {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);

        return animation;
    }


    @Override
    public View onCreatePopupView()
    {
        return createPopupById(R.layout.mng_fragment_company_wrap_recycler);
    }

    @Override
    public View initAnimaView()
    {
        return findViewById(R.id.linear_pop);
    }

    //按拼音首字母生成分组头，再与原数据合并
    private void initDatas()
    {
        //所有原数据标记为普通条目
        ArrayList<InsatllArea> areaList = new ArrayList<>();
        // Result order is all distinct group headers (type 1) first, then every fetched entry
        // (type 2). IndexBar.setmSourceDatas then sorts each header next to its entries.
        for (int i = 0; i < mData.size(); i++) {
            InsatllArea addr = mData.get(i);
            addr.setMultiType(2);
            areaList.add(addr);
        }
        //用拼音库自动创建分类依据,网络数据自动分类
        ArrayList<InsatllArea> zmList = new ArrayList<>();
        //1、遍历所有区域
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            InsatllArea addr = mData.get(i);
            //1.1 把名称转换成拼音
            StringBuilder spellingBuilder = new StringBuilder();
            // The spelling is built from getTarget, while check and the headers use getName.
            String name = addr.getTarget();
            for (int length = 0; length < name.length(); length++) {
                char caracter = name.charAt(length);
                // Each character is converted on its own and appended; only the first character of
                // the joined spelling is used, so an entry whose first character spells BEI is
                // grouped under B.
                String spelling = Pinyin.toPinyin(caracter);
                spellingBuilder.append(spelling);
            }

            //1.2 获取拼音首字母并转成大写
            String firstLetter = "";
            // An empty target leaves firstLetter empty, which fails the [A-Z] test and files the
            // entry under #.
            if (!spellingBuilder.toString().isEmpty()) {
                firstLetter = spellingBuilder.toString().substring(0, 1).toUpperCase();
            }
            // 1.3 判断首字母是否为字母,如果是则按该字母分组,反之归入#
            if (firstLetter.matches("[A-Z]")) {
                //添加前先判断data是否已存在该字母
                if (check(firstLetter)) {
                    //创建该字母的分组头
                    InsatllArea letterHeader = new InsatllArea();
                    // check scans mData, which still holds only the fetched entries here, so a
                    // header is skipped only when an entry's own name equals the letter; repeated
                    // letters pass and are left to getSingle.
                    letterHeader.setName(firstLetter);
                    letterHeader.setMultiType(1);
                    zmList.add(letterHeader);

                }
            } else {
                // Each entry whose spelling does not start with a letter adds its own # header, so
                // these repeats are left to getSingle too.
                InsatllArea address = new InsatllArea();
                address.setName("#");
                address.setMultiType(1);
                zmList.add(address);
            }

        }
        /**
         * 2、最后合并到一起：先是去重后的分组头，再是所有条目
         */
        mData.clear();
        // mData is cleared only after both loops finish reading it; getSingle then drops each
        // header equal to an earlier one, keeping the order in which letters first appear.
        mData.addAll(getSingle(zmList));
        mData.addAll(areaList);
    }

    /**
     * Returns a new list keeping each element only at its first occurrence, compared with equals,
     * and leaves the input unchanged; [B, #, B] gives [B, #] when both B headers are equal.
     */
    public static ArrayList getSingle(ArrayList list)
    {
        ArrayList uniqueList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (!uniqueList.contains(obj)) {
                uniqueList.add(obj);

            }

        }
        return uniqueList;
    }

    //检查添加数据前是否有相同的字母
    public boolean check(String item)
    {
        // Returns false as soon as any item's name equals item, and true otherwise, including when
        // mData is empty.
        for (int i = 0; i < mData.size(); i++) {
            InsatllArea model = mData.get(i);
            if (model.getName().equals(item)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
    {
        if (iOnItenClickListener != null) {
            // position comes from the adapter backed by mData, so it indexes the same list; header
            // rows (type 1) are ignored.
            if (mData.get(position).getMultiType() == 2)
            {
                iOnItenClickListener.areaItenClick(mData.get(position));
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.mng_companny_pop_back_img)
        {
            dismiss();
        }

    }

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener)
    {
        this.iOnItenClickListener = iOnItenClickListener;
    }

    public void getAreaList(String box_id)
    {
        mDialog.show();
        BaseApplication.getAppComponent().getStationManagerService().getAreaList(box_id)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<InsatllArea>>>()
                {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<InsatllArea>>>()
                {
                    @Override
                    public void onNext(HttpResult<ArrayList<InsatllArea>> http)
                    {
                        mDialog.dismiss();
                        if (http.getCode() == 1 )
                        {
                            // Appends to what mData already holds; on the call made from the
                            // constructor mData is empty here, so initDatas sees only the fetched
                            // entries.
                            mData.addAll(http.getData());
                            initDatas();
                            // mData is empty here only when nothing was fetched, since initDatas
                            // adds every fetched entry back after the headers.
                            if (mData.size() > 0)
                            {
                                mIndexBar.setmSourceDatas(mData);
                                mIndexBar.setVisibility(View.VISIBLE);
                            }else {
                                ToastUtils.showShortToast(R.string.mng_area_is_empty_please_choice_lngbox);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any code other than 1 shows the server's message and leaves mData as
                            // it was.
                            ToastUtils.showShortToast(http.getMessage());
                        }

                    }

                    @Override
                    public void onError(String err)
                    {
                        mDialog.dismiss();
                        ToastUtils.showShortToast(err);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                }, getClass()));

    }

    @Override
    public View getClickToDismissView()
    {
        // With null, no view is given for click-to-dismiss; the back image in onClick closes the
        // popup instead.
        return null;
    }

    public interface IOnItenClickListener
    {
        void areaItenClick(InsatllArea area);
    }
}
