/*
 * Shows a popup that slides in from the right with the users of one company, grouped under letter
 * index rows, for multiple selection; confirming turns the ticked users into TriggerContactUser
 * records. Construction or setCompanyId loads the list. Each reply replaces mData, rebuilds the
 * index rows, and restores ticks and each user's userType and intervalTime from the preset list
 * given to setCheckData. Because setCheckData only stores that list, it takes effect only if it is
 * called before a load completes. On confirm, users from the preset come first, in preset order,
 * followed by newly ticked ones, and the result goes to the listener.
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
import com.c503.module.manager.bean.TriggerContactUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 联系人列表
 */
public class ContactUserListPop extends BasePopupWindow  implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bound to the adapter and the IndexBar; it is cleared and refilled, never reassigned.
     */
    private List<ContactUser> mData = new ArrayList();
    /**
     * The preset selection. It must stay non-null, since onNext and onClick iterate it without a
     * null check.
     */
    private List<TriggerContactUser> mCheckContacts = new ArrayList<>();

    private RecyclerView mRcleView;
    private TextView mTvSideBarHint;
    private TextView mTvTitle;
    private ImageView mImgBack;
    private TextView mTvSure;
    private LinearLayoutManager mManager;

    private IndexBar mIndexBar;
    private ContactLngboxUserListAdapter mAdapter;

    private ProgressDialog mDialog;
    private String mCompanyId;

    /**
     * Leaves the views, adapter and dialog null and starts no load; only the company-id
     * constructor initializes them.
     */
    public ContactUserListPop(Context context, int width, int height) {
        super(context, width, height);
    }

    public ContactUserListPop(Context context, String  companyId) {
        super(context);
        // Stored before initView because initView ends by loading this company's users.
        this.mCompanyId = companyId;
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
        mTvSure = (TextView) findViewById(R.id.mng_pop_sure);
        mTvSure.setVisibility(View.VISIBLE);
        mImgBack.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        // The RecyclerView and the IndexBar are given this same layout manager.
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
        initData();

    }

    public void initData() {
        getCompanyUserList(mCompanyId);
    }

    //窗口打开动画
    @Override
    protected Animation initShowAnimation() {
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
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.mng_fragment_company_wrap_recycler);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.linear_pop);
    }

    /**
     * Marks each user as a person row (type 2) and derives index rows (type 1) from the first
     * pinyin letter of getTarget, which must be non-null.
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
            // For example, a target "Lee" gives "L", a target "9x" gives "9", and an empty target
            // gives "". Only "L" passes the pattern below; the other two fall to "#".
            String index = pySb.toString().isEmpty() ?"":pySb.toString().substring(0, 1).toUpperCase();
            if (index.matches("[A-Z]")) {
                // mData still holds only users here, so a letter row is added only when no user's
                // realname equals the letter.
                if (check(index)) {
                    ContactUser indexPerson = new ContactUser();
                    indexPerson.setRealname(index);
                    indexPerson.setMultiType(1);//索引条目
                    indexList.add(indexPerson);
                }

            } else {
                // Each non-letter user adds its own "#" row, and getSingle removes the repeats
                // that equals considers equal.
                ContactUser indexPerson = new ContactUser();
                indexPerson.setRealname("#");
                indexPerson.setMultiType(1);
                indexList.add(indexPerson);
            }

        }
        // Index rows come first and person rows after. The adapter keeps a reference to this list,
        // so it is emptied and refilled rather than replaced.
        mData.clear();
        mData.addAll(getSingle(indexList));
        mData.addAll(datas);
    }

    /**
     * Returns the elements in first-seen order, skipping any that contains (and so equals) already
     * finds. The cost is quadratic.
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
     * Returns false at the first row whose realname equals index; every realname must be non-null.
     */
    public boolean check(String index) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getRealname().equals(index)) {
                return false;
            }
        }
        return true;
    }

    //设置联系人回显数据
    public void setCheckData(List<TriggerContactUser> checkData) {
        // Only stores the list; it is read when the next reply arrives and again on confirm.
        mCheckContacts = checkData;
    }

    public void setCompanyId(String companyId) {
        this.mCompanyId = companyId;
        // Reloads at once, and the reply replaces the current rows because onNext clears mData
        // first.
        getCompanyUserList(mCompanyId);
    }

    /**
     * Collects the ticked rows in display order and overwrites each one's username with its
     * realname on the shared objects.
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


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on index rows are ignored.
        if (mData.get(position).getMultiType() != 2) {
            return;
        }
        Map<Integer, Boolean> map = mAdapter.getMap();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.mng_contact_checkbox);
        // A row tap flips the box by hand, then records the new state in the map and on the user.
        checkBox.setChecked(!checkBox.isChecked());
        map.put(position, checkBox.isChecked());
        mData.get(position).setChecked(checkBox.isChecked());
        mAdapter.setMap(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only clicks on the checkbox itself are handled; other child views are ignored.
        if (id == R.id.mng_contact_checkbox) {
            if (mData.get(position).getMultiType() != 2) {
                return;
            }
            Map<Integer, Boolean> map = mAdapter.getMap();
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.mng_contact_checkbox);
            // The checkbox has already toggled itself on the tap; only its state is stored.
            map.put(position, checkBox.isChecked());
            mData.get(position).setChecked(checkBox.isChecked());
            mAdapter.setMap(map);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mng_companny_pop_back_img) {//关闭
            dismiss();
        }
        if (id == R.id.mng_pop_sure) {//确定
            List<ContactUser> contactUsers = handData();
            // Each ticked user becomes a record whose upmsuserId is the user's userId.
            List<TriggerContactUser> triggerContactUsers = new ArrayList<>();
            if (contactUsers != null && contactUsers.size() > 0) {
                for (ContactUser user : contactUsers) {
                    TriggerContactUser triggerContactUser = new TriggerContactUser();
                    triggerContactUser.setPhone(user.getPhone());
                    triggerContactUser.setRealname(user.getRealname());
                    triggerContactUser.setUpmsuserId(user.getUserId());
                    // A null or empty interval defaults to "5".
                    triggerContactUser.setIntervalTime(user.getIntervalTime() == null||user.getIntervalTime().isEmpty()?"5":user.getIntervalTime());
                    triggerContactUser.setUserType(user.getUserType());
                    triggerContactUsers.add(triggerContactUser);
                }
                //已选中人员排在前面
                List<TriggerContactUser> previouslyCheckedList = new ArrayList<>();
                List<TriggerContactUser> newlyCheckedList = new ArrayList<>();
                // With no preset, the records keep list order.
                if (mCheckContacts.size() > 0) {
                    for (TriggerContactUser checkContact : mCheckContacts) {
                        for (TriggerContactUser user : triggerContactUsers) {
                            // Each preset upmsuserId must be non-null. The break keeps one match
                            // per preset entry.
                            if (checkContact.getUpmsuserId().equals(user.getUpmsuserId())) {
                                previouslyCheckedList.add(user);
                                break;
                            }
                        }
                    }

                    // An earlier selection that is no longer checked is dropped. It appears in
                    // neither previouslyCheckedList nor newlyCheckedList.
                    for (TriggerContactUser user : triggerContactUsers) {
                        boolean wasCheckedBefore = false;
                        for (TriggerContactUser checkContact : mCheckContacts) {
                            if (checkContact.getUpmsuserId().equals(user.getUpmsuserId())) {
                                wasCheckedBefore = true;
                            }
                        }
                        if (!wasCheckedBefore) {
                            newlyCheckedList.add(user);
                        }
                    }
                    // The same list object is refilled and handed to the listener.
                    triggerContactUsers.clear();
                    triggerContactUsers.addAll(previouslyCheckedList);
                    triggerContactUsers.addAll(newlyCheckedList);
                }

                iOnItenClickListener.sureContact(triggerContactUsers);
            } else {
                // When nothing is ticked the listener still gets an empty list, so a confirm can
                // clear an earlier selection.
                iOnItenClickListener.sureContact(triggerContactUsers);
            }
            dismiss();
        }
    }

    public  interface IOnItenClickListener {
        void sureContact(List<TriggerContactUser> list);
    }

    private IOnItenClickListener iOnItenClickListener;

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener) {
        this.iOnItenClickListener = iOnItenClickListener;
    }

    //初始化数据
    public void getCompanyUserList(String id) {
        // A null id or an empty mCompanyId skips the request and leaves the current list as it is.
        if (id == null || mCompanyId.isEmpty()) {
            return;
        }
        // Dismissed in onNext or onError.
        mDialog.show();
        BaseApplication.getAppComponent().getStationManagerService().getCompanyUserByCompanyId(id)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<ContactUser>>>() {

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<ContactUser>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ContactUser>> result) {
                        mDialog.dismiss();
                        // Code 1 is success. Null or empty data shows a toast and clears the
                        // previous list.
                        if (result.getCode() == 1) {
                            if (result.getData() == null || result.getData().isEmpty()) {
                                mData.clear();
                                mIndexBar.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.showShortToast(R.string.mng_contact_no_data);
                                return;
                            }
                            // Cleared first so a reload for another company replaces the rows
                            // instead of adding to them.
                            mData.clear();
                            mData.addAll(result.getData());
                            initDatas();
                            mIndexBar.setmSourceDatas(mData);//设置数据
                            mIndexBar.setVisibility(View.VISIBLE);

                            // Restores the ticks and copies each preset's userType and
                            // intervalTime onto the matching user, so confirming keeps those
                            // values. Every preset upmsuserId must be non-null.
                            for (int i = 0; i < mData.size(); i++) {
                                boolean isCheck = false;
                                for (TriggerContactUser user : mCheckContacts) {
                                    if (user.getUpmsuserId().equals(mData.get(i).getUserId())) {
                                        // If two preset entries share one id, the later one's
                                        // values win.
                                        mData.get(i).setUserType(user.getUserType());
                                        mData.get(i).setIntervalTime(user.getIntervalTime());
                                        isCheck = true;
                                    }
                                }
                                mData.get(i).setChecked(isCheck);
                                Map<Integer, Boolean> map = mAdapter.getMap();
                                map.put(i, isCheck);
                                mAdapter.setMap(map);
                            }
                            // One refresh after all rows and the map are updated.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Non-success codes show the server message and keep the previous
                            // rows.
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The dialog closes on failure too, and the error text is shown as a
                        // toast.
                        mDialog.dismiss();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

}
