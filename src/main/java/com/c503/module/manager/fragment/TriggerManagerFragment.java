/*
 * Shows a paged, filterable list of LNG box triggers and a locally cached history of recently
 * opened triggers, and opens the detail or add screens through SimpleBackActivity routes. initView
 * builds the history list from CacheManager under a per-user key. The inherited list code calls
 * initAdapter and requestInterfaceData, and requestInterfaceData hands the page number, page size
 * and the shared query map to TriggerPresenter. search rewrites that map from the filter panel,
 * and the presenter answers through show, onError and onComplete. Opening a trigger from either
 * list moves it to the front of the history, removes repeats and writes the history back to the
 * cache.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.HistoryTriggerRclAdapter;
import com.c503.module.manager.adapter.TriggerManagerAdapter;
import com.c503.module.manager.bean.ELngBoxType;
import com.c503.module.manager.bean.Trigger;
import com.c503.module.manager.components.DaggerAppFragmentCompoent;
import com.c503.module.manager.mvp.presenter.TriggerPresenter;
import com.c503.module.manager.mvp.statistics.TriggerContract;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

//罐箱触发器管理
@Route(path = "/lng_manager/fragment/TriggerManagerFragment")
public class TriggerManagerFragment extends MVPListFragment<Trigger, TriggerPresenter> implements TriggerContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Panel holding the filter controls; the search icon toggles it, and search and closeExpand
     * collapse it.
     */
    @BindView(R2.id.lngbox_expandable_layout)
    ExpandableLayout mExpandableLayout;

    /**
     * Permission ids of the current user, read in initTitle; until then it is null, and itemClick
     * treats null as having no permission.
     */
    private Set<Integer> permissionIds;

    //车辆
    @BindView(R2.id.mng_lngbox_car_type_rb)
    ToggleRadioButton mRBCar;
    //管道
    @BindView(R2.id.mng_lngbox_pip_type_rb)
    ToggleRadioButton mRBPip;
    //加气站
    @BindView(R2.id.mng_lngbox_gas_type_rb)
    ToggleRadioButton mRBGas;
    //船舶
    @BindView(R2.id.mng_lngbox_boat_type_rb)
    ToggleRadioButton mRBBoat;
    //化罐
    @BindView(R2.id.mng_lngbox_chemical_type_id)
    ToggleRadioButton mRBChemical;
    /**
     * Box code filter, sent as boxCode and appended to the search summary text.
     */
    @BindView(R2.id.mng_lngbox_code_edt)
    EditText mEdtCode;
    /**
     * Keyword filter, trimmed before it is sent as keywords.
     */
    @BindView(R2.id.mng_lngbox_user_edt)
    EditText mEdtUser;

    @BindView(R2.id.mng_lngbox_type_gr)
    KeyRadioGroupV2 mGRLngBoxType;
    /**
     * Created with an empty number in initView; itemChildrenClick sets the real number before each
     * show.
     */
    private CallPhonePop mCallPhonePop;
    @BindView(R2.id.history_rcl)
    RecyclerView mHistoryRecyclerView;
    /**
     * Summary of the last search: type title, keywords and box code.
     */
    @BindView(R2.id.mng_lngbox_code_tv)
    TextView mTvCode;
    private HistoryTriggerRclAdapter mHistoryTriggerRclAdapter;

    /**
     * History of opened triggers, newest first and without repeats. The history adapter is given
     * this same list, so it is cleared and refilled in place. dynamicsRefresh is the exception: it
     * passes a fresh list to setNewData.
     */
    private List<Trigger> mCacheTriggerList;
    /**
     * Footer that clears the history when tapped; addFootView attaches it only while the history
     * has entries.
     */
    private View footView;
    /**
     * Reused for every detail launch; each launch overwrites the triggerDetail key.
     */
    private Bundle bundle = new Bundle();
    /**
     * Query filters sent with every request, so later pages keep the filters set by the last
     * search; empty until the first search.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * The five type buttons in a fixed order, so setRBCheckTextColor and resetRBCheckTextColor can
     * recolor them together.
     */
    private List<ToggleRadioButton> mRadioButtonList;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_trigger_manager;
    }

    @Override
    public void initView() {
        super.initView();
        mRadioButtonList = new ArrayList<>();
        mRadioButtonList.add(mRBCar);
        mRadioButtonList.add(mRBPip);
        mRadioButtonList.add(mRBGas);
        mRadioButtonList.add(mRBBoat);
        mRadioButtonList.add(mRBChemical);
        mCallPhonePop = new CallPhonePop(getContext(), "");
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));

        footView = View.inflate(getContext(), R.layout.mng_search_rcl_footview, null);
        // A missing cache entry reads as null and becomes an empty history, so later code never
        // has to check for null.
        mCacheTriggerList = (List<Trigger>) CacheManager.readObject(getActivity(), getCacheKey());
        if (mCacheTriggerList == null) {
            mCacheTriggerList = new ArrayList<>();
        }

        mHistoryTriggerRclAdapter = new HistoryTriggerRclAdapter(mCacheTriggerList);
        mHistoryTriggerRclAdapter.setOnItemClickListener(this);
        // The footer is attached before setAdapter; addFootView skips it when the history is
        // empty.
        addFootView();
        mHistoryRecyclerView.setAdapter(mHistoryTriggerRclAdapter);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new TriggerManagerAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        mPresenter.getTriggerList(mPageNum, mPageSize, map);
    }

    @Override
    public void dynamicsRefresh() {
        // Reloads the history from the cache under the same per-user key and shows it. It re-adds
        // the footer if needed, then refreshes the main list.
        mCacheTriggerList = (List<Trigger>) CacheManager.readObject(getActivity(), getCacheKey());
        if (mCacheTriggerList == null) {
            mCacheTriggerList = new ArrayList<>();
        }
        mHistoryTriggerRclAdapter.setNewData(mCacheTriggerList);
        addFootView();
        mHistoryTriggerRclAdapter.notifyDataSetChanged();
        pullToRefresh();
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);

        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Hides any existing center view before adding the text title.
        if (titleModel.getCenterView(0) != null) {
            titleModel.getCenterView(0).setVisibility(View.GONE);
        }
        TextView centerTV = titleModel.creatCenterView(TextView.class);
        centerTV.setText(getString(R.string.mng_lngbox_trigger_setting));

        // The add button is created only when the user holds LNGBOX_TRIGGER_ADD; with null ids no
        // button is shown.
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_TRIGGER_ADD)) {
            ImageView rightImg = titleModel.creatRightView(ImageView.class);
            rightImg.setImageResource(R.drawable.mng_add);
            rightImg.setOnClickListener(mAddListener);
        }
        titleModel.submit();
    }

    @OnClick({R2.id.mng_trigger_search_img, R2.id.mnt_trigger_sure_btn, R2.id.mng_lngbox_car_type_rb, R2.id.mng_lngbox_pip_type_rb, R2.id.mng_lngbox_gas_type_rb, R2.id.mng_lngbox_boat_type_rb, R2.id.mng_lngbox_chemical_type_id, R2.id.mng_search_reset_linear})
    public void onClick(View view) {
        // Each id is tested separately, and each id matches at most one branch. The ids are
        // compared with R.id while the annotation lists R2.id.
        int id = view.getId();
        if (id == R.id.mng_trigger_search_img) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            } else {
                mExpandableLayout.expand();
            }
        }
        if (id == R.id.mnt_trigger_sure_btn) {
            search();
        }
        // The type buttons are only recolored here; this method does not change their checked
        // state.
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
        if (id == R.id.mng_search_reset_linear) {
            clearSearch();
        }
    }

    /**
     * Empties both text filters, greys all five type buttons, then checks and highlights the gas
     * button. It does not run a search, so the map keeps its old values until search is called.
     */
    private void clearSearch() {
        mEdtCode.setText("");
        mEdtUser.setText("");
        resetRBCheckTextColor();
        mRBGas.setChecked(true);
        mRBGas.setTextColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0));
    }

    private void resetRBCheckTextColor() {
        for (ToggleRadioButton radioButton : mRadioButtonList) {
            radioButton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c9c9c9));
        }
    }

    /**
     * 监听点击增加
     */
    private View.OnClickListener mAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the add screen with no arguments.
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/AddTriggerFragment",
                    0, true, null);
        }
    };

    @Override
    protected void itemClick(View view, int position) {
        // Requires LNGBOX_TRIGGER_DETAIL; without it only a toast is shown, and the history and
        // screen stay unchanged.
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_TRIGGER_DETAIL)) {
            // The trigger goes to index 0, and getSingle then keeps the first occurrence of each
            // item, which moves it to the front. For example, opening C in [A, B, C] gives [C, A,
            // B, C] and then [C, A, B]. Repeats are detected with equals on Trigger.
            mCacheTriggerList.add(0, mDatas.get(position));
            List<Trigger> single = getSingle((ArrayList<Trigger>) mCacheTriggerList);
            // Cleared and refilled in place so the history adapter, which holds this same list,
            // sees the change.
            mCacheTriggerList.clear();
            mCacheTriggerList.addAll(single);
            mHistoryTriggerRclAdapter.notifyDataSetChanged();

            // The history is saved after every open, under the per-user key.
            CacheManager.saveObject(getActivity(), (Serializable) mCacheTriggerList, getCacheKey());
            // The trigger is passed as a Gson JSON string rather than as an object.
            bundle.putSerializable("triggerDetail", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TriggerDetailFragment",
                    0, true, bundle);
        } else {
            ToastUtils.showShortToast(R.string.common_no_permission);
        }
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        int id = view.getId();
        // Both the call icon and the phone text open the popup; a null or empty phone does
        // nothing.
        if (id == R.id.mng_trigger_call_img || id == R.id.mng_trigger_phone_tv) {
            Trigger trigger = mDatas.get(position);
            if (trigger.getPhone() != null && !trigger.getPhone().isEmpty()) {
                mCallPhonePop.setmPhone(trigger.getPhone());
                mCallPhonePop.showPopupWindow();
            }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the module's component and injects this fragment, which supplies mPresenter.
        DaggerAppFragmentCompoent.builder().build().inject(this);
    }

    @Override
    public void show(List<Trigger> triggerList) {
        // An empty page still goes on to dataHandler after the toast.
        if (triggerList.isEmpty()) {
            ToastUtils.showShortToast(getResources().getString(R.string.mng_lngbox_no_data));
        }
        dataHandler(triggerList);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShortToast(error);
        // Shows the error text, then hands the failure to loadError.
        loadError();
    }

    @Override
    public void onComplete() {
        loadFinish();
    }

    @Override
    public void closeExpand() {
        // Collapses only if the panel is open, so repeated calls have no further effect.
        if (mExpandableLayout.isExpanded()) {
            mExpandableLayout.collapse();
        }
    }

    /**
     * The first checked type in the order car, pipe, gas, boat, chemical decides boxType. If none
     * is checked it stays null and is left out of the query map. The page is reset to 1 so a
     * new filter never continues from an old page.
     */
    @Override
    public void search() {
        if (mExpandableLayout.isExpanded()) {
            mExpandableLayout.collapse();
        }
        String boxType = null;
        String searchTitle = "";
        if (mRBCar.isChecked()) {
            boxType = String.valueOf(ELngBoxType.CAR.getIndex());
            searchTitle = ELngBoxType.CAR.getAction();
        } else if (mRBPip.isChecked()) {
            boxType = String.valueOf(ELngBoxType.PIP.getIndex());
            searchTitle = ELngBoxType.PIP.getAction();
        } else if (mRBGas.isChecked()) {
            boxType = String.valueOf(ELngBoxType.GAS_STATION.getIndex());
            searchTitle = ELngBoxType.GAS_STATION.getAction();
        } else if (mRBBoat.isChecked()) {
            boxType = String.valueOf(ELngBoxType.BOAT.getIndex());
            searchTitle = ELngBoxType.BOAT.getAction();
        } else if (mRBChemical.isChecked()) {
            boxType = String.valueOf(ELngBoxType.CHEMICAL.getIndex());
            searchTitle = ELngBoxType.CHEMICAL.getAction();
        }
        mPageNum = 1;
        String boxCode = mEdtCode.getText().toString();
        // Example: with the car type whose action is T, keywords " ab " and code 12, the summary
        // reads "T ab 12". The inner trim drops the joining space when the type title or the
        // keywords are empty.
        mTvCode.setText((searchTitle + " " + mEdtUser.getText().toString().trim()).trim()
                + " " + boxCode);
        // boxType is removed first, so a search with no checked type drops the type left by the
        // last search. keywords and boxCode are overwritten every time, even with empty strings.
        map.remove("boxType");
        if (boxType != null) map.put("boxType", boxType);
        map.put("keywords", mEdtUser.getText().toString().trim());
        map.put("boxCode", boxCode);
        requestInterfaceData();
    }

    public String getCacheKey() {
        StringBuilder sb = new StringBuilder();
        // The key is the prefix, an underscore and the user id, so each user has a separate
        // history. For user id 7 it is TriggerManagerFragment_7, unless getCacheKeyPrefix is
        // overridden.
        sb.append(getCacheKeyPrefix()).append("_").append(BaseApplication.getIns().getUserInfoV2().getUserId());
        return sb.toString();
    }

    public String getCacheKeyPrefix() {
        return this.getClass().getSimpleName();
    }

    /**
     * Returns a new list that keeps the first occurrence of each element in its original order,
     * using contains and therefore equals; the input list is not changed. Each element is checked
     * against every kept one, so the cost grows with the square of the size.
     */
    public static ArrayList getSingle(ArrayList list) {
        ArrayList tempList = new ArrayList();
        for (Object str : list) {
            if (!tempList.contains(str)) {
                tempList.add(str);
            }
        }
        return tempList;
    }

    private void addFootView() {
        // An empty history gets no footer.
        if (mCacheTriggerList.isEmpty()) {
            return;
        }
        // The footer is added only if none is attached, so repeated calls from dynamicsRefresh do
        // not stack footers.
        if (mHistoryTriggerRclAdapter.getFooterLayoutCount() <= 0) {
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the cached history and clears the shared list in place. It then
                    // removes the footer, which comes back only once new history exists.
                    if (v.getId() == R.id.map_search_rcl_footview) {
                        CacheManager.deleteCacheData(getContext(), getCacheKey());
                        mCacheTriggerList.clear();
                        mHistoryTriggerRclAdapter.removeFooterView(footView);
                        mHistoryTriggerRclAdapter.notifyDataSetChanged();
                    }
                }
            });
            mHistoryTriggerRclAdapter.addFooterView(footView);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen is opened before the history is reordered, so position still points at
        // the tapped entry.
        bundle.putSerializable("triggerDetail", BaseApplication.getAppComponent().getGson().toJson(mCacheTriggerList.get(position)));
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TriggerDetailFragment",
                0, true, bundle);
        // Same move-to-front as itemClick: the entry is copied to index 0 and getSingle drops its
        // old slot. No permission check is made on this path.
        mCacheTriggerList.add(0, mCacheTriggerList.get(position));
        List<Trigger> single = getSingle((ArrayList<Trigger>) mCacheTriggerList);
        mCacheTriggerList.clear();
        mCacheTriggerList.addAll(single);
        mHistoryTriggerRclAdapter.notifyDataSetChanged();
        CacheManager.saveObject(getActivity(), (Serializable) mCacheTriggerList, getCacheKey());
    }


    /**
     * The tapped button gets color_2d8cf0 only if it is now checked, and is greyed otherwise.
     * Every other button is greyed, so at most one button is highlighted.
     */
    private void setRBCheckTextColor(ToggleRadioButton currentRadioButton) {
        for (ToggleRadioButton radioButton : mRadioButtonList) {
            if (currentRadioButton.equals(radioButton)) {
                if (radioButton.isChecked()) {
                    radioButton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0));
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c9c9c9));
                }
            } else {
                radioButton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c9c9c9));
            }
        }
    }
}
