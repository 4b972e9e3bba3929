/*
 * Shows a paged list of LNG boxes filtered by a collapsible search panel, plus a per-user history
 * of recently opened boxes stored through CacheManager. The base class's paging calls
 * requestInterfaceData, which turns the checked type and status buttons and the typed code into
 * the shared map and a summary line before asking the presenter for a page. The presenter answers
 * through show, onError and onComplete. Opening a box's detail from either list moves that box to
 * the front of the history, removes repeats, saves the list under getCacheKey and refreshes the
 * history adapter. initView must run before any click handler, because initData creates the
 * bundle, the button lists and the history adapter that those handlers use.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.MVPListFragment;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.cache.CacheManager;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.HistoryLngBoxRclAdapter;
import com.c503.module.manager.adapter.LngBoxManagerAdapter;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.ELngBoxType;
import com.c503.module.manager.bean.LngBox;
import com.c503.module.manager.components.DaggerAppFragmentCompoent;
import com.c503.module.manager.mvp.presenter.LngBoxPresenter;
import com.c503.module.manager.mvp.statistics.LngBoxContract;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opened by this path through the router; the screens it opens are reached the same way by path
 * through SimpleBackActivity.SimpleBackView.
 */
@Route(path = "/lng_manager/fragment/LngBoxManagerFragment")
public class LngBoxManagerFragment extends MVPListFragment<LngBox, LngBoxPresenter>
        implements LngBoxContract.View, BaseQuickAdapter.OnItemClickListener {

    public final static String LNGBOX_CODE = "lngbox_code";
    public final static String LNGBOX_ID = "lngbox_id";
    /**
     * Id of the box last opened from either list; overwritten on each item click.
     */
    private String mLngBoxId;
    private String mCode;
    /**
     * Type and status filter codes, as decimal strings of the enum index, or null when no button
     * in that group is checked; set only by initSearchData.
     */
    private String mType;
    private String mStatus;
    /**
     * Display labels for the chosen type and status, empty when none is chosen; joined into the
     * summary line shown in mTvSearch.
     */
    private String mTypeTv = "";
    private String mStatusTv = "";
    private String mConditionTv = "";
    /**
     * One argument holder, created in initData and reused for every navigation from this screen.
     */
    private Bundle bundle;
    @BindView(R.id.lngbox_expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.mng_lngbox_type_gr)
    KeyRadioGroupV2 mGRLngBoxType;
    @BindView(R.id.mng_lngbox_status_gr)
    KeyRadioGroupV2 mGRLngBoxStatus;
    @BindView(R.id.mng_lngbox_car_type_rb)
    ToggleRadioButton mRBCar;
    @BindView(R.id.mng_lngbox_pip_type_rb)
    ToggleRadioButton mRBPip;
    @BindView(R.id.mng_lngbox_gas_type_rb)
    ToggleRadioButton mRBGas;
    @BindView(R.id.mng_lngbox_boat_type_rb)
    ToggleRadioButton mRBBoat;
    @BindView(R.id.mng_lngbox_chemical_type_id)
    ToggleRadioButton mRBChemical;
    @BindView(R.id.mng_lngbox_online_rb)
    ToggleRadioButton mRBOnline;
    @BindView(R.id.mng_lngbox_offline_rb)
    ToggleRadioButton mRBOffline;
    @BindView(R.id.mng_lngbox_code_edt)
    EditText mEdtCode;
    @BindView(R.id.mng_search_condition_tv)
    TextView mTvSearch;
    /**
     * Query filters passed to getLngBoxList; initSearchData rebuilds it before each request, so it
     * carries only those of boxType, boxStatus and code that currently have values.
     */
    private Map<String, String> map = new HashMap<>();
    private Set<Integer> permissionIds;
    /**
     * History of opened boxes, newest first, loaded from and saved to CacheManager under
     * getCacheKey; also the list the history adapter shows.
     */
    private List<LngBox> mCacheLngBoxList;
    /**
     * The five type buttons and the two status buttons are grouped so each group can be recoloured
     * together.
     */
    private List<ToggleRadioButton> mRadioButtonList;
    private List<ToggleRadioButton> mRadioButtons;
    @BindView(R.id.history_rcl)
    RecyclerView mHistoryRecyclerView;
    private HistoryLngBoxRclAdapter mHistoryLngBoxRclAdapter;
    /**
     * Footer that clears the history; inflated once and attached only while the history has
     * entries.
     */
    private View footView;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_lngbox;
    }


    @Override
    public void initView() {
        super.initView();
        // This setup is for the history list; the main result list is handled by MVPListFragment.
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL_LIST));
        //初始化脚布局
        footView = View.inflate(this.getContext(), R.layout.mng_search_rcl_footview, null);
        // initData runs after footView is inflated because addFootView attaches it.
        initData();
    }


    private void initData() {
        bundle = new Bundle();
        mRadioButtonList = new ArrayList<>();
        mRadioButtons = new ArrayList<>();
        mRadioButtonList.add(mRBCar);
        mRadioButtonList.add(mRBPip);
        mRadioButtonList.add(mRBGas);
        mRadioButtonList.add(mRBBoat);
        mRadioButtonList.add(mRBChemical);
        mRadioButtons.add(mRBOnline);
        mRadioButtons.add(mRBOffline);
        // List Cache
        mCacheLngBoxList = (List<LngBox>) CacheManager.readObject(getActivity(), getCacheKey());
        if (mCacheLngBoxList == null) {
            mCacheLngBoxList = new ArrayList<>();
        }

        mHistoryLngBoxRclAdapter = new HistoryLngBoxRclAdapter(mCacheLngBoxList);
        mHistoryLngBoxRclAdapter.setOnItemClickListener(this);
        //添加到脚布局里面去
        addFootView();
        mHistoryRecyclerView.setAdapter(mHistoryLngBoxRclAdapter);
    }

    @Override
    protected void initAdapter() {
        // mDatas is the base class's list, so this adapter shows whatever the base class puts
        // there from dataHandler.
        mAdapter = new LngBoxManagerAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        // Filters are read from the widgets on every call, so a later page uses the panel's
        // current state, not the state of the first page.
        initSearchData();
        mPresenter.getLngBoxList(mPageNum, mPageSize, map);

    }

    @Override
    public void dynamicsRefresh() {
        // Reloads the list and then re-reads the history from the cache, so entries saved under
        // the same key elsewhere appear; addFootView adds the footer only if none exists and
        // history is non-empty.
        pullToRefresh();
        mCacheLngBoxList = (List<LngBox>) CacheManager.readObject(getActivity(), getCacheKey());
        if (mCacheLngBoxList == null) {
            mCacheLngBoxList = new ArrayList<>();
        }

        mHistoryLngBoxRclAdapter.setNewData(mCacheLngBoxList);
        addFootView();
        mHistoryLngBoxRclAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // A null permission set, or one without LNGBOX_ADD, leaves the add button out of the
        // title.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Any existing first center view is hidden and a new title TextView is created in its
        // place.
        if (titleModel.getCenterView(0) != null)
            titleModel.getCenterView(0).setVisibility(View.GONE);
        TextView centerTv = titleModel.creatCenterView(TextView.class);
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_ADD)) {
            ImageView rightIv = titleModel.creatRightView(ImageView.class);
            rightIv.setImageResource(R.drawable.mng_add);
            rightIv.setOnClickListener(mAddListener);
        }
        centerTv.setText(getString(R.string.mng_lngbox_manager));
        titleModel.submit();
    }

    @OnClick({R.id.mng_lngbox_search_img, R.id.mnt_lngbox_sure_btn, R.id.mng_lngbox_car_type_rb, R.id.mng_lngbox_pip_type_rb,
            R.id.mng_lngbox_gas_type_rb, R.id.mng_lngbox_boat_type_rb, R.id.mng_lngbox_chemical_type_id, R.id.mng_lngbox_online_rb, R.id.mng_lngbox_offline_rb, R.id.mng_search_reset_linear})
    public void onClick(View view) {
        // One handler for every bound click, chosen by view id. Type and status buttons only
        // recolour their group; the filter itself is read on the next confirm. Reset clears the
        // panel without requesting.
        int id = view.getId();

        if (id == R.id.mng_lngbox_search_img) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            } else {
                mExpandableLayout.expand();
            }
        }
        if (id == R.id.mnt_lngbox_sure_btn) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            }
            // Starts the new filter from the first page.
            mPageNum = 1;
            requestInterfaceData();
        }

        if (id == R.id.mng_lngbox_car_type_rb) {
            setRBCheckTextColor(mRBCar);

        }
        if (id == R.id.mng_lngbox_pip_type_rb) {
            setRBCheckTextColor(mRBPip);
        }
        if (id == R.id.mng_lngbox_gas_type_rb) {
            setRBCheckTextColor(mRBGas);
        }
        if (id == R.id.mng_lngbox_boat_type_rb) {
            setRBCheckTextColor(mRBBoat);
        }
        if (id == R.id.mng_lngbox_chemical_type_id) {
            setRBCheckTextColor(mRBChemical);
        }
        if (id == R.id.mng_lngbox_online_rb) {
            setCheckTextColor(mRBOnline);
        }
        if (id == R.id.mng_lngbox_offline_rb) {
            setCheckTextColor(mRBOffline);
        }
        if (id == R.id.mng_search_reset_linear) {
            clearSearch();
        }
    }


    /**
     * Clears the checks, colours and code text but not map or mTvSearch; those change only on the
     * next request.
     */
    private void clearSearch() {
        mGRLngBoxType.clearCheck();
        mGRLngBoxStatus.clearCheck();
        resetRBCheckTextColor();
        mEdtCode.setText("");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppFragmentCompoent
                .builder()
                .build()
                .inject(this);
    }

    @Override
    public void show(List<LngBox> lngBoxes) {
        // Presenter callback with one page of results, passed to the base class's dataHandler.
        dataHandler(lngBoxes);

    }

    @Override
    public void onError(String m) {
        // Shows the presenter's message before the base class's error state.
        ToastUtils.showShortToast(m);
        loadError();
    }

    @Override
    public void onComplete() {
        loadFinish();
    }


    @Override
    public void closeExpand() {
        // Collapses only when open, so calling it on a closed panel does nothing.
        if (mExpandableLayout.isExpanded()) {
            mExpandableLayout.collapse();
        }
    }

    private View.OnClickListener mAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the add screen with no arguments; this listener is attached only when the user
            // holds LNGBOX_ADD.
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/AddLngBoxFragment", 0, true, null);
        }
    };

    @Override
    protected void itemChildrenClick(View view, int position) {
        // Handles buttons inside a result row. Detail opens the detail screen and records the box
        // in history. Parameter setting passes id and code but leaves history unchanged.
        mLngBoxId = mDatas.get(position).getId();
        // Cleared so a key from an earlier navigation, such as lngboxCode, is not passed to the
        // detail screen.
        bundle.clear();
        int id = view.getId();
        if (id == R.id.mng_lngbox_parameter_detail_tv) {
            bundle.putString("lngboxId", mLngBoxId);
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxDetailFragment", 0, true, bundle);
            // Example: history [A, B], open detail of B gives [B, A, B], and getSingle turns it
            // into [B, A]; removing the repeat depends on LngBox equality.
            mCacheLngBoxList.add(0, mDatas.get(position));
            mCacheLngBoxList = getSingle((ArrayList<LngBox>) mCacheLngBoxList);
            CacheManager.saveObject(getActivity(), (Serializable) mCacheLngBoxList, getCacheKey());
            // getSingle returns a new list, so the adapter is given that new object.
            mHistoryLngBoxRclAdapter.setNewData(mCacheLngBoxList);
        } else if (id == R.id.mng_lngbox_parameter_set_tv) {
            bundle.putString("lngboxId", mLngBoxId);
            bundle.putString("lngboxCode", mDatas.get(position).getCode());
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxParameterSettingFragment", 0, true, bundle);
        } else if (id == R.id.mng_qr_code_img) {
            // QR code icon has no action
        }
    }

    @Override
    public void toDetail(Bundle bundle) {

    }

    @Override
    public void showPosition(int position) {

    }

    public void initSearchData() {
        // Only the first checked type in the order car, pipe, gas, boat, chemical is used, and
        // only the first checked status in the order online, offline.
        map.clear();
        if (mRBCar.isChecked()) {
            mType = String.valueOf(ELngBoxType.CAR.getIndex());
            mTypeTv = ELngBoxType.CAR.getAction();

        } else if (mRBPip.isChecked()) {
            mType = String.valueOf(ELngBoxType.PIP.getIndex());
            mTypeTv = ELngBoxType.PIP.getAction();
        } else if (mRBGas.isChecked()) {
            mType = String.valueOf(ELngBoxType.GAS_STATION.getIndex());
            mTypeTv = ELngBoxType.GAS_STATION.getAction();
        } else if (mRBBoat.isChecked()) {
            mType = String.valueOf(ELngBoxType.BOAT.getIndex());
            mTypeTv = ELngBoxType.BOAT.getAction();
        } else if (mRBChemical.isChecked()) {
            mType = String.valueOf(ELngBoxType.CHEMICAL.getIndex());
            mTypeTv = ELngBoxType.CHEMICAL.getAction();
        } else {
            mType = null;
            mTypeTv = "";
        }

        if (mRBOnline.isChecked()) {
            mStatus = String.valueOf(ELngBoxStatus.ONLINE.getIndex());
            mStatusTv = ELngBoxStatus.ONLINE.getAction();
        } else if (mRBOffline.isChecked()) {
            mStatus = String.valueOf(ELngBoxStatus.OFFLINE.getIndex());
            mStatusTv = ELngBoxStatus.OFFLINE.getAction();
        } else {
            mStatus = null;
            mStatusTv = "";
        }
        // Parts are joined with single spaces and only the ends are trimmed. Example: type label
        // X, no status and code 123 give X, two spaces, then 123, because the empty middle part is
        // kept.
        mTvSearch.setText((mTypeTv + " " + mStatusTv + " " + mEdtCode.getText().toString().trim()).trim());

        // Null or empty type and status, and a blank code, are left out of the map, so the request
        // carries no filter for them.
        if (mType != null && !mType.isEmpty()) {
            map.put("boxType", mType);
        }
        if (mStatus != null && !mStatus.isEmpty()) {
            map.put("boxStatus", mStatus);
        }
        if (!mEdtCode.getText().toString().trim().isEmpty()) {
            map.put("code", mEdtCode.getText().toString().trim());
        }

    }

    //点击车、管进、加气、船、化学品设置固定颜色
    private void setRBCheckTextColor(ToggleRadioButton mRadioButton) {
        // Colours the clicked type button by its checked state at the time of the handler and
        // greys every other type button, so at most one type shows highlighted.
        for (ToggleRadioButton radioButton : mRadioButtonList) {
            if (mRadioButton.equals(radioButton)) {
                if (radioButton.isChecked()) {
                    radioButton.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                } else {
                    radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                }
            } else {
                radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
            }
        }

    }

    //点击 在线、离线设置固定颜色
    private void setCheckTextColor(ToggleRadioButton mRadioButton) {
        // Same rule for the online and offline pair: the clicked one follows its checked state and
        // the other is greyed.
        for (ToggleRadioButton radioButton : mRadioButtons) {
            if (mRadioButton.equals(radioButton)) {
                if (mRadioButton.isChecked()) {
                    radioButton.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                } else {
                    radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                }
            } else {
                radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
            }
        }

    }

    //重置设置不选中颜色
    private void resetRBCheckTextColor() {
        // Greys all seven buttons, matching the cleared checks in clearSearch.
        for (RadioButton radioButton : mRadioButtonList) {
            radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
        for (RadioButton radioButton : mRadioButtons) {
            radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
    }

    public String getCacheKey() {
        // Prefix, underscore and current user id, so each user keeps separate history. Example:
        // user id 42 gives LngBoxManagerFragment_42.
        return new StringBuilder(getCacheKeyPrefix())
                .append("_")
                .append(BaseApplication.getIns().getUserInfoV2().getUserId())
                .toString();

    }

    public String getCacheKeyPrefix() {
        // Uses the runtime class, so a subclass gets its own key prefix.
        return this.getClass().getSimpleName();
    }

    /*
     *
     *历史记录列表 RclItemOnClickListener
     * */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking a history entry reopens its detail screen and moves the entry to the front.
        // Example: history [A, B, C], click C at position 2 gives [C, A, B, C], then [C, A, B]
        // after getSingle.
        mLngBoxId = mCacheLngBoxList.get(position).getId();
        bundle.putString("lngboxId", mLngBoxId);
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxDetailFragment", 0, true, bundle);
        mCacheLngBoxList.add(0, mCacheLngBoxList.get(position));
        mCacheLngBoxList = getSingle((ArrayList<LngBox>) mCacheLngBoxList);
        CacheManager.saveObject(getActivity(), (Serializable) mCacheLngBoxList, getCacheKey());
        mHistoryLngBoxRclAdapter.setNewData(mCacheLngBoxList);
    }

    private void addFootView() {
        // Checking both size and footer count keeps repeated calls from stacking footers.
        if (mCacheLngBoxList.size() > 0) {
            if (mHistoryLngBoxRclAdapter.getFooterLayoutCount() <= 0) {
                //添加脚布局
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();
                        // Acts only when the clicked view has this id. It deletes the stored
                        // history for this user, empties the in-memory list and detaches the
                        // footer.
                        if (viewId == R.id.map_search_rcl_footview) {
                            CacheManager.deleteCacheData(getContext(), getCacheKey());
                            mCacheLngBoxList.clear();
                            mHistoryLngBoxRclAdapter.removeFooterView(footView);
                            mHistoryLngBoxRclAdapter.notifyDataSetChanged();
                        }
                    }
                });
                mHistoryLngBoxRclAdapter.addFooterView(footView);
            }
        }
    }

    //去除list重复的数据
    public static ArrayList getSingle(ArrayList list) {
        // Keeps the first occurrence of each element by equals, in the original order, in a new
        // list; the input is not changed. Example: [B, A, B] gives [B, A], and an empty list gives
        // an empty list. Each step scans the result, so time grows with the square of the size.
        ArrayList result = new ArrayList();
        for (Object o : list) {
            if (!result.contains(o)) {
                result.add(o);
            }
        }
        return result;
    }


}
