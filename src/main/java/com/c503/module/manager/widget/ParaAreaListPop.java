/*
 * Shows a popup that slides in from the right and lists ParaInstallArea entries, grouped under
 * letter headers beside a side index bar, then reports the area that was tapped. The
 * single-argument constructor runs initView, which binds the views, sets the title and starts
 * getAreaList through initData; the width/height constructor does neither. On success the areas
 * are appended to mData and initDatas rewrites that list in place into header rows and area rows.
 * The same list is then given to IndexBar and the adapter. Tapping an area row calls areaItenClick
 * on the registered listener, and the back image dismisses the popup.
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
import com.c503.module.manager.adapter.ParaAreaListAdapter;
import com.c503.module.manager.bean.ParaInstallArea;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ParaAreaListPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener,View.OnClickListener{
    private IOnItenClickListener iOnItenClickListener;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private RecyclerView mRcleView;
    private LinearLayoutManager mManager;
    private BaseMultiItemQuickAdapter mAdapter;
    private ImageView mImgBack;
    private TextView mTvTitle;

    private ProgressDialog  mDialog;
    /**
     * One list backs both the adapter and IndexBar. After initDatas, header rows with multiType 1
     * come before area rows with multiType 2.
     */
    private List<ParaInstallArea> mData=new ArrayList<>();



    public ParaAreaListPop(Context context) {
        super(context);
        initView();
    }

    /**
     * Only builds the window: no views are bound and nothing is loaded.
     */
    public ParaAreaListPop(Context context, int width, int height) {
        super(context, width, height);
    }

    public void initView() {
        mDialog=new ProgressDialog(getContext());
        mIndexBar=(IndexBar) findViewById(R.id.indexBar);
        mRcleView=(RecyclerView) findViewById(R.id.rv);
        mTvSideBarHint=(TextView) findViewById(R.id.tvSideBarHint);
        mTvTitle=(TextView) findViewById(R.id.mng_pop_title);
        mImgBack=(ImageView)findViewById(R.id.mng_companny_pop_back_img);

        mTvTitle.setText(getContext().getString(R.string.mng_lngbox_area_pop_title));

        mImgBack.setOnClickListener(this);

        mManager=new LinearLayoutManager(getContext());

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));

        // mData is still empty here; rows appear after getAreaList fills it and calls
        // notifyDataSetChanged.
        mAdapter=new ParaAreaListAdapter(mData);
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
        return createPopupById(R.layout.mng_fragment_company_wrap_recycler);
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


    /**
     * Turns the raw area list into header rows plus area rows. Each area is marked multiType 2,
     * its target is turned into pinyin character by character, and the first letter picks its
     * header. Example: targets "北区" and "Bay" both give "B", so two "B" headers are built, and
     * getSingle keeps only one if ParaInstallArea.equals treats them as equal.
     */
    private void initDatas() {
        ArrayList<ParaInstallArea> areaRows=new ArrayList<>();

        // areaRows holds references to the same area objects, so it must be filled before
        // mData.clear below.
        for(int i=0;i<mData.size();i++){
            ParaInstallArea user=mData.get(i);
            user.setMultiType(2);
            areaRows.add(user);
        }
        ArrayList<ParaInstallArea> headerRows=new ArrayList<>();
        for(int i=0,size=mData.size();i<size;i++){
            ParaInstallArea user=mData.get(i);
            StringBuilder stringBuilder = new StringBuilder();

            String t = user.getTarget();
            for (int j = 0; j < t.length(); j++) {
                // Pinyin.toPinyin returns the pinyin of a Chinese character and the character
                // itself otherwise, so a target that starts with a digit lands under "#".
                stringBuilder.append(Pinyin.toPinyin(t.charAt(j)));
            }
            // An empty target is filed under "#".
            String s=stringBuilder.length() > 0 ? stringBuilder.toString().substring(0,1).toUpperCase() : "#";
            if (s.matches("[A-Z]")){
                // check scans mData, which holds only areas at this point. A letter header is
                // therefore skipped only when an area's own name is exactly that letter.
                if (check(s)){
                    ParaInstallArea letterHeader = new ParaInstallArea();
                    letterHeader.setName(s);
                    letterHeader.setMultiType(1);
                    headerRows.add(letterHeader);
                }
            }else{
                // Each target that does not start with a letter adds its own "#" header, with no
                // check.
                ParaInstallArea letterHeader = new ParaInstallArea();
                letterHeader.setName("#");
                letterHeader.setMultiType(1);
                headerRows.add(letterHeader);
            }
        }
        // Headers go first and areas after. onItemClick reads mData by adapter position, so this
        // list is the row order the adapter sees.
        mData.clear();
        mData.addAll(getSingle(headerRows));
        mData.addAll(areaRows);
    }

    /**
     * Keeps the first occurrence of each element in the original order, judged by contains, which
     * uses equals. The scan costs O(n²).
     */
    public static ArrayList getSingle(ArrayList list) {
        ArrayList tempList = new ArrayList();   //用于存储去掉重复后的对象
        Iterator it = list.iterator();          //创建迭代器(跟踪器)
        while (it.hasNext()) {
            Object obj = it.next();             //存在，返回当前迭代到的条目
            if (!tempList.contains(obj)) {
                tempList.add(obj);
            }
        }
        return tempList;
    }

    /**
     * Returns false as soon as any row's name equals name exactly, and true otherwise.
     */
    public boolean check(String name){
        for(int i=0;i<mData.size();i++){
            String target=mData.get(i).getName();
            if(target.equals(name)){
                return false;
            }
        }
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only area rows (multiType 2) are forwarded; taps on headers, and any tap while no
        // listener is set, do nothing.
        if(iOnItenClickListener!=null){
            if(mData.get(position).getMultiType()==2){
                iOnItenClickListener.areaItenClick(mData.get(position));
            }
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
        public void areaItenClick(ParaInstallArea paaInstallArea);
    }

    /**
     * Shows the progress dialog, requests the area list without parameters and handles the
     * response on the main thread. The areas are appended to mData, not swapped in.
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
                        // Code 1 means success. initDatas runs even on an empty list: mData then
                        // stays empty, IndexBar is not made visible, and the adapter is still
                        // refreshed.
                        if(responseDataHttpResult.getCode()==1){
                            mData.addAll(responseDataHttpResult.getData());
                            initDatas();
                            if(mData.size()>0){
                                mIndexBar.setmSourceDatas(mData);
                                mIndexBar.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShortToast(responseDataHttpResult.getMessage());
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        // On error the message is shown, the dialog is closed, and mData is left
                        // as it was.
                        ToastUtils.showShortToast(msg);
                        mDialog.dismiss();
                    }
                    @Override
                    public void onComplete() {
                    }
                },getClass()));
    }



}
