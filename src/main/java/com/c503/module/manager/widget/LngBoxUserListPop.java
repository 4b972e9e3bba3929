/*
 * Shows a popup that slides in from the right and lists LngBoxUser entries, grouped under letter
 * headers beside a side index bar. The three-argument constructor stores companyId and type, then
 * runs initView, which binds the views and adapter and calls initData to start the request; the
 * width/height constructor does neither. When the request succeeds, the users are appended to
 * datas. initDatas then rewrites that same list in place into header rows and user rows, and the
 * list is handed to IndexBar before the adapter is refreshed. A tap on a user row goes to the
 * registered IOnItenClickListener, and the back image dismisses the popup.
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
import com.c503.module.manager.adapter.LngBoxUserListAdapter;
import com.c503.module.manager.bean.LngBoxUser;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LngBoxUserListPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener,View.OnClickListener{
    private IOnItenClickListener iOnItenClickListener;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private RecyclerView mRcleView;
    private LinearLayoutManager mManager;
    private BaseMultiItemQuickAdapter mAdapter;
    private ImageView mImgBack;

    /**
     * One list backs both the adapter and IndexBar. After initDatas it holds header rows marked
     * multiType 1 and user rows marked multiType 2, and adapter positions index straight into it.
     */
    private List<LngBoxUser> datas=new ArrayList<>();
    private ProgressDialog  mDialog;
    /**
     * companyId and type are passed unchanged as the request parameters in getLngBoxUserList.
     */
    private String companyId;
    private String type;

    /**
     * Only builds the window: no views are bound and nothing is loaded, so the view fields stay
     * null.
     */
    public LngBoxUserListPop(Context context, int width, int height) {
        super(context, width, height);
    }


    public LngBoxUserListPop(Context context,String companyId,String type) {
        super(context);
        this.companyId=companyId;
        this.type=type;
        initView();
    }

    public void initView() {
        mDialog=new ProgressDialog(getContext());
        mIndexBar=(IndexBar) findViewById(R.id.indexBar);
        mRcleView=(RecyclerView) findViewById(R.id.rv);
        mTvSideBarHint=(TextView) findViewById(R.id.tvSideBarHint);

        mImgBack=(ImageView)findViewById(R.id.mng_companny_pop_back_img);
        mImgBack.setOnClickListener(this);

        mManager=new LinearLayoutManager(getContext());

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        // datas is still empty here; rows appear only after getLngBoxUserList fills it and calls
        // notifyDataSetChanged.
        mAdapter=new LngBoxUserListAdapter(datas);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);

        initData();
    }
    public void initData() {
        getLngBoxUserList();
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
        // Mirror of the show animation: X goes from 0 to one popup width, so the popup slides out
        // to the right over 300 ms.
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
        return createPopupById(R.layout.mng_widget_lngbox_user_pop_recycler);
    }

    @Override
    public View getClickToDismissView() {
        // No click-to-dismiss view is given; the popup is closed by the back image through
        // onClick.
        return null;
    }
//这里设置 动画 展示的视图
    @Override
    public View initAnimaView() {
        // linear_pop is the view that the show and exit animations move.
        return findViewById(R.id.linear_pop);
    }


    /**
     * Rebuilds datas in place from the raw user list. Example: targets "张三", "Li" and "1号" give
     * three user rows and the headers Z, L and #, unless some user's name or vehicle number is
     * exactly that letter.
     */
    private void initDatas() {
        ArrayList<LngBoxUser> userRows=new ArrayList<>();

        // userRows holds references to the same user objects, so it must be filled before
        // datas.clear below. setMultiType changes those objects themselves.
        for(int i=0;i<datas.size();i++){
            LngBoxUser user=datas.get(i);
            user.setMultiType(2);
            userRows.add(user);
        }
        ArrayList<LngBoxUser> headerRows=new ArrayList<>();
        // check scans datas, which still holds only users at this point. Two users with the same
        // first letter each add a header, and the repeats are left to getSingle.
        for(int i=0,size=datas.size();i<size;i++){
            LngBoxUser user=datas.get(i);
            StringBuilder stringBuilder = new StringBuilder();

            String t = user.getTarget();
            for (int j = 0; j < t.length(); j++) {
                // Pinyin.toPinyin returns the pinyin of a Chinese character and the character
                // itself otherwise, so "Li" starts with "L" and "1号" starts with "1".
                stringBuilder.append(Pinyin.toPinyin(t.charAt(j)));
            }
            // Only the first letter is kept, upper-cased. An empty target is filed under "#".
            String s=stringBuilder.length() > 0 ? stringBuilder.toString().substring(0,1).toUpperCase() : "#";
            if (s.matches("[A-Z]")){
                if (check(s)){
                    LngBoxUser letterHeader = new LngBoxUser();
                    letterHeader.setName(s);
                    letterHeader.setMultiType(1);
                    headerRows.add(letterHeader);
                }
            }else{
                // Each target that does not start with a letter adds its own "#" header without
                // calling check.
                LngBoxUser letterHeader = new LngBoxUser();
                letterHeader.setName("#");
                letterHeader.setMultiType(1);
                headerRows.add(letterHeader);
            }
        }
        // Order is headers first, with duplicates dropped, then users; IndexBar.setmSourceDatas
        // then sorts them into letter groups. onItemClick reads rows by that order.
        datas.clear();
        datas.addAll(getSingle(headerRows));
        datas.addAll(userRows);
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
     * Returns false when any row's name equals name exactly; when the name is null or empty, the
     * vehicle number is compared instead. Example: if a user is named "A", check("A") is false and
     * no "A" header is built.
     */
    public boolean check(String name){
        for(int i=0;i<datas.size();i++){
            String target=datas.get(i).getName();
            if (target==null||target.length()<=0){
                target=datas.get(i).getVehicleNumber();
            }
            if(target.equals(name)){
                return false;
            }
        }
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows (multiType 1) are ignored. position indexes datas directly because the
        // adapter was built on that list.
        if(iOnItenClickListener!=null){
            if(datas.get(position).getMultiType()==2){
                iOnItenClickListener.lngBoxUserItemClick(datas.get(position));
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
        public void lngBoxUserItemClick(LngBoxUser lngBoxUser);
    }

    /**
     * Shows the progress dialog, requests the list for companyId and type, and handles the
     * response on the main thread. Results are appended to datas, not swapped in; initData, run
     * once from the constructor, is the only caller here.
     */
    public void getLngBoxUserList(){
        mDialog.show();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getLngBoxUserList(companyId,type)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<LngBoxUser>>>() {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<LngBoxUser>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<LngBoxUser>> responseDataHttpResult) {
                        mDialog.dismiss();
                        // Code 1 is treated as success; any other code shows the server message
                        // instead.
                        if(responseDataHttpResult.getCode()==1){
                            datas.addAll(responseDataHttpResult.getData());
                            if(datas.size()>0){
                                initDatas();
                                if(datas.size()>0){
                                    mIndexBar.setmSourceDatas(datas);
                                    mIndexBar.setVisibility(View.VISIBLE);
                                }
                                mAdapter.notifyDataSetChanged();
                            }else{
                                // An empty result leaves datas and IndexBar untouched and only
                                // shows the no-data toast.
                                ToastUtils.showShortToast(R.string.mng_lngbox_user_on_data);
                            }
                        }else {
                            ToastUtils.showShortToast(responseDataHttpResult.getMessage());
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        mDialog.dismiss();
                        ToastUtils.showShortToast(msg);
                    }
                    @Override
                    public void onComplete() {
                    }
                },getClass()));
    }



}
