/*
 * Shows a popup that slides in from the right with the contacts for one trigger id, grouped under
 * letter index rows, and lets the user tick several of them. The trigger-id constructor builds the
 * views and binds the single mData list to both the adapter and the IndexBar. It then starts the
 * request, whose reply fills mData, inserts the index rows and reapplies any preset selection.
 * Tick state is kept in two places, on each ContactUser and in the adapter's position map, and
 * both click handlers update both. The confirm button passes the ticked users to the listener set
 * through setIOnItenClickListener, so that listener must be set before confirming.
 */
package com.c503.module.manager.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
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
import com.c503.module.manager.adapter.ContactLngboxUserListAdapter;
import com.c503.module.manager.bean.ContactUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description:人员列表
 */
public class ContactLngboxUserListPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The adapter and the IndexBar both read this list, and it is only ever changed in place, so
     * they see each change once notifyDataSetChanged runs.
     */
    private List<ContactUser> mData = new ArrayList();
    /**
     * Holds the preset selection given to setCheckData, so it can be applied again once the server
     * list has arrived.
     */
    private List<ContactUser> mCheckContacts = new ArrayList<>();

    private RecyclerView mRcleView;
    private TextView mTvSideBarHint;
    private TextView mTvTitle;
    private ImageView mImgBack;
    private TextView mSure;
    private LinearLayoutManager mManager;

    private IndexBar mIndexBar;
    private ContactLngboxUserListAdapter mAdapter;

    private ProgressDialog mDialog;
    private String mTriggerId;//触发器id

    /**
     * Does not call initView, so the views, adapter and dialog stay null and no data is loaded;
     * only the trigger-id constructor sets them up.
     */
    public ContactLngboxUserListPop(Context context, int width, int height) {
        super(context, width, height);
    }

    public ContactLngboxUserListPop(Context context,String triggerId) {
        super(context);
        // The id is stored before initView because initView ends by requesting data for it.
        this.mTriggerId = triggerId;
        initView();
    }

    public void initView() {
        mDialog = new ProgressDialog(getContext());
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mTvTitle = (TextView) findViewById(R.id.mng_pop_title);
        mTvTitle.setText(getContext().getString(R.string.mng_lngbox_choice_contact));
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mSure = (TextView) findViewById(R.id.mng_pop_sure);
        mSure.setVisibility(View.VISIBLE);
        mImgBack.setOnClickListener(this);
        mSure.setOnClickListener(this);
        // The RecyclerView and the IndexBar share this one layout manager.
        mManager = new LinearLayoutManager(getContext());

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置字母提示的TextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));

        //初始化适配器
        mAdapter = new ContactLngboxUserListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRcleView.setAdapter(mAdapter);
        // Runs last, after the adapter is bound to mData, so the reply can fill a list that is
        // already on screen.
        initData();

    }

    public void initData() {
        getLngboxUser(mTriggerId);
    }

    //窗口打开动画
    @Override
    protected Animation initShowAnimation() {
        // Starts one full own width to the right (X offset 1f relative to self) and ends at its
        // resting place (0f) over 300 ms, so the panel slides in from the right edge.
        Animation tranAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        tranAnim.setDuration(300);
        return tranAnim;
    }

    //窗口关闭动画
    @Override
    protected Animation initExitAnimation() {
        // The reverse of the show animation: it moves from 0f to one own width right, sliding out
        // over 300 ms.
        Animation tranAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        tranAnim.setDuration(300);
        return tranAnim;
    }

    @Override
    public View getClickToDismissView() {
        // No view is supplied for click-to-dismiss, so the popup closes through the back or
        // confirm buttons.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.mng_fragment_company_wrap_recycler);
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations run on the linear_pop container.
        return findViewById(R.id.linear_pop);
    }

    /**
     * Marks every fetched user as a person row (type 2) and builds index rows (type 1) from the
     * first pinyin letter of each user's getTarget, which must not be null.
     */
    private void initDatas() {
        List<ContactUser> datas = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            ContactUser person = mData.get(i);
            person.setMultiType(2);//普通条目
            datas.add(person);
        }
        ArrayList<ContactUser> indexList = new ArrayList<>();
        for (int i = 0, length = mData.size(); i < length; i++) {
            ContactUser person = mData.get(i);
            StringBuilder pySb = new StringBuilder();
            String target = person.getTarget();
            for (int j = 0, length1 = target.length(); j < length1; j++) {
                pySb.append(Pinyin.toPinyin(target.charAt(j)));//汉字转换成拼音
            }
            // Only the first character of the joined pinyin is kept, in upper case. For example, a
            // target "7abc" gives "7", which fails the letter pattern below, and an empty target
            // gives "", which also falls to "#".
            String index = pySb.toString().isEmpty() ? "" : pySb.toString().substring(0, 1).toUpperCase();
            if (index.matches("[A-Z]")) {
                // At this point mData still holds only the fetched users, so a letter row is added
                // only when no user's realname equals that letter.
                if (check(index)) {
                    ContactUser indexPerson = new ContactUser();
                    indexPerson.setRealname(index);
                    indexPerson.setMultiType(1);//索引条目
                    indexList.add(indexPerson);
                }

            } else {
                // Every user without a leading letter adds its own "#" row, and getSingle then
                // drops the repeats that equals treats as equal.
                ContactUser indexPerson = new ContactUser();
                indexPerson.setRealname("#");
                indexPerson.setMultiType(1);
                indexList.add(indexPerson);
            }

        }
        // mData is refilled in place because the adapter holds this same list. Afterwards every
        // index row comes first, in the order its person first appears, then every person row in
        // server order. IndexBar.setmSourceDatas then sorts them into letter groups.
        mData.clear();
        mData.addAll(getSingle(indexList));
        mData.addAll(datas);

    }

    /**
     * Keeps the first occurrence of each element in its original order, testing it with contains
     * and so with equals. The cost is quadratic in the list size.
     */
    public static ArrayList getSingle(ArrayList list) {
        ArrayList tempList = new ArrayList();   //用于存储无重复的元素
        Iterator it = list.iterator();  //获取指向此 Collection 中元素的迭代器
        while (it.hasNext()) {
            Object obj = it.next(); //获取指向的元素
            if (!tempList.contains(obj)) {
                tempList.add(obj);
            }
        }
        return tempList;
    }

    /**
     * Stops at the first row whose realname equals index. Every realname must be non-null.
     */
    public boolean check(String index) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getRealname().equals(index)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Index rows (type 1) ignore taps.
        if (mData.get(position).getMultiType() != 2) {
            return;
        }
        Map<Integer, Boolean> map = mAdapter.getMap();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.mng_contact_checkbox);
        // A tap on the row toggles the box by hand. The new state is then written to the map and
        // to the user, so the adapter and handData agree.
        checkBox.setChecked(!checkBox.isChecked());
        map.put(position, checkBox.isChecked());
        mData.get(position).setChecked(checkBox.isChecked());
        mAdapter.setMap(map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mng_companny_pop_back_img) {//关闭
            dismiss();
        }
        if (id == R.id.mng_pop_sure) {//确定
            List<ContactUser> contactUsers = handData();
            // The listener gets the same ContactUser objects that mData holds, not copies.
            iOnItenClickListener.sureContact(contactUsers);
            dismiss();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here the checkbox has already changed itself, so its current state is stored without
        // toggling it.
        Map<Integer, Boolean> map = mAdapter.getMap();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.mng_contact_checkbox);
        map.put(position, checkBox.isChecked());
        mData.get(position).setChecked(checkBox.isChecked());
        mAdapter.setMap(map);
    }

    public interface IOnItenClickListener {
        void sureContact(List<ContactUser> list);

        void contactUserItemClick(ContactUser contactUser);
    }

    private IOnItenClickListener iOnItenClickListener;

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener) {
        this.iOnItenClickListener = iOnItenClickListener;
    }

    /**
     * Walks mData in display order and collects the ticked rows. It also copies each one's
     * realname into its username, and since these are the shared objects the change stays visible
     * in mData.
     */
    private List<ContactUser> handData() {
        if (mData == null) {
            return null;
        }
        List<ContactUser> contactUsers = new ArrayList<>();
        for (ContactUser user : mData) {
            if (user.isChecked()) {
                user.setUsername(user.getRealname());
                contactUsers.add(user);
            }
        }
        return contactUsers;
    }

    //设置联系人回显数据
    public void setCheckData(List<ContactUser> checkData) {
        // Only rows already in mData are marked, matched by userId. getLngboxUser reapplies
        // mCheckContacts once the data has arrived. Every userId
        // compared must be non-null.
        mCheckContacts = checkData;
        if (mData == null) {
            return;
        }
        // Every row is reset, not only the matches, so a tick that is absent from checkData is
        // cleared. The cost is rows × selection comparisons.
        for (int i = 0; i < mData.size(); i++) {
            boolean isCheck = false;
            for (ContactUser user : checkData) {
                if (user.getUserId().equals(mData.get(i).getUserId())) {
                    isCheck = true;
                }
            }
            mData.get(i).setChecked(isCheck);
            Map<Integer, Boolean> map = mAdapter.getMap();
            map.put(i, isCheck);
            mAdapter.setMap(map);
        }
        mAdapter.notifyDataSetChanged();
    }

    //初始化数据
    public void getLngboxUser(String triggerId) {
        // Shown before the request and dismissed in onNext or onError.
        mDialog.show();
        BaseApplication.getAppComponent().getStationManagerService().getLngboxUser(triggerId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<ContactUser>>>() {

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<ContactUser>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ContactUser>> result) {
                        mDialog.dismiss();
                        // A code of 1 means success; any other code shows the server's message.
                        if (result.getCode() == 1) {
                            if (result.getData() == null || result.getData().size() <= 0) {
                                ToastUtils.showShortToast(R.string.mng_contact_no_data);
                                return;
                            }
                            // The fetched users are appended, then initDatas rebuilds mData with
                            // index rows in front.
                            mData.addAll(result.getData());
                            initDatas();
                            if (mData.size() > 0) {
                                // The IndexBar receives the rows and becomes visible only when
                                // mData is not empty.
                                mIndexBar.setmSourceDatas(mData);//设置数据
                                mIndexBar.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The preset saved by an earlier setCheckData is applied now that the
                            // rows exist.
                            if (mCheckContacts != null && !mCheckContacts.isEmpty()) {
                                setCheckData(mCheckContacts);
                            }
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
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
                }, getClass()));
    }

}
