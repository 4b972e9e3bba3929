/*
 * Builds a popup that slides in from the right with one or two tabs: a paged, pull-to-refresh list
 * of the user's stations, shown only when the user's permission ids contain 395, and a list of map
 * layers. The constructor reads the permissions first, then initView builds the tab titles and
 * pages in matching order, wires both lists to adapters with this class as their listener, starts
 * the first station refresh and fetches the layers once. getStationList fetches a station page and
 * either replaces or extends mMyStationList, moving mPageId back when a load-more fails. Item and
 * checkbox clicks record checked state in each adapter's position map, and callers read selections
 * back through getMyStationData and getLayerTypeByType.
 */
package com.c503.module.map.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.Station;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.NoScrollViewPager;
import com.c503.module.map.R;
import com.c503.module.map.adapter.LayerRclAdapter;
import com.c503.module.map.adapter.MyStationAdapter;
import com.c503.module.map.adapter.ViewPageAdapter;
import com.c503.module.map.bean.MapLayer;
import com.c503.module.map.bean.MapLayerList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 地图右移tab栏
 */
public class SlideRightTabPopupWindow extends BasePopupWindow implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Inflated in initView and used to find the station list views even when the station tab is
     * not added to the pager.
     */
    private View myStationView;
    private View layerView;
    private View popupView;
    public TabLayout mTablayout;
    private NoScrollViewPager mViewPage;
    private RecyclerView mRecyclerView;
    private MyStationAdapter mStationAdapter;
    private LayerRclAdapter mLayerAdapter;
    private CheckBox mMyStationCheckBox;
    /**
     * Backing list shared with mStationAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Station> mMyStationList;
    /**
     * Backing list shared with mLayerAdapter; each entry carries a type tag set by setLayerType,
     * which getLayerTypeByType filters on.
     */
    private List<MapLayer> mMapLayerList;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerView mLayerRecyclerView;
    private CheckBox mLayerCheckBox;
    private List<View> viewList;
    private List<String> mTitleList;

    /**
     * Passed to setOffscreenPageLimit; with at most two pages, 1 keeps the other page alive while
     * switching tabs.
     */
    private int pageLimit = 1;
    /**
     * Last page number requested for stations, starting at 1; pull-to-refresh resets it and
     * load-more increments it before the request.
     */
    private int mPageId = 1;
    /**
     * Page size sent to the server and also the threshold for deciding that the last page has been
     * reached.
     */
    private int mPageSize = 20;

    private LayoutInflater inflater;
    /**
     * Query parameters forwarded to every station request; it is created empty and nothing in this
     * class adds entries.
     */
    private Map<String, String> map;
    /**
     * Replaced in the constructor by the logged-in user's permission ids; both tab lists are gated
     * on whether it contains 395.
     */
    private Set<Integer> permissionIds = new HashSet<>();
    private FragmentActivity mActivity;

    public SlideRightTabPopupWindow(Context context, FragmentActivity fragmentActivity) {
        super(context);
        viewList = new ArrayList<>();

        // Must be set before initView, because initTitleList and the page list both read it.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        mActivity = fragmentActivity;
        initView();
    }

    /**
     * Expects popupView to have been inflated by onCreatePopupView already, since the tab layout
     * and pager are looked up in it here.
     */
    private void initView() {
        // Titles are built first and with the same permission check as viewList, so tab i and page
        // i stay aligned: without permission 395 both lists hold only the layer entry at index 0.
        initTitleList();
        mMyStationList = new ArrayList<>();
        mMapLayerList = new ArrayList<>();
        map = new HashMap<>();

        inflater = LayoutInflater.from(getContext());//获取LayoutInflater实例
        layerView = inflater.inflate(R.layout.map_layer_rcl, null);
        myStationView = inflater.inflate(R.layout.map_my_station, null);
        if (permissionIds.contains(395)) {
            viewList.add(myStationView);
        }

        viewList.add(layerView);

        mTablayout = popupView.findViewById(R.id.pop_tablayout);
        mViewPage = popupView.findViewById(R.id.pop_viewpage);
        mViewPage.setPagerEnabled(true);
        mViewPage.setOffscreenPageLimit(pageLimit);
        ViewPageAdapter myStationPageAdapter = new ViewPageAdapter(viewList);
        mViewPage.setAdapter(myStationPageAdapter);
        // Tabs exist only after setupWithViewPager, so setupTabIcons has to run after it to
        // replace them with custom views.
        mTablayout.setupWithViewPager(mViewPage);
        setupTabIcons();
        mViewPage.addOnPageChangeListener(this);


        mStationAdapter = new MyStationAdapter(mMyStationList);
        mLayerAdapter = new LayerRclAdapter(mMapLayerList);
        mRecyclerView = myStationView.findViewById(R.id.recycler);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) myStationView.findViewById(R.id.ptrcframe_query);
        mMyStationCheckBox = (CheckBox) myStationView.findViewById(R.id.map_mystation_all_checkbox);
        mLayerCheckBox = (CheckBox) layerView.findViewById(R.id.map_layer_all_checkbox);
        mMyStationCheckBox.setOnClickListener(this);
        mLayerCheckBox.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mStationAdapter);
        mStationAdapter.setOnItemClickListener(this);
        mStationAdapter.setOnItemChildClickListener(this);
        // Each load-more request asks for the next page; with a page size of 20, the third
        // load-more after a refresh asks for page 4.
        mStationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPageId++;
                getStationList(mPageId, mPageSize, map);

            }
        });

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPageId = 1;
                getStationList(mPageId, mPageSize, map);
            }
        });

        // Posted with a 30 ms delay instead of being called directly, so the refresh starts on a
        // later message of the UI thread; autoRefresh triggers onRefreshBegin, which loads page 1.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 30);

        mLayerRecyclerView = layerView.findViewById(R.id.layer_recycler);
        mLayerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLayerRecyclerView.setAdapter(mLayerAdapter);
        mLayerAdapter.setOnItemClickListener(this);
        mLayerAdapter.setOnItemChildClickListener(this);
        // Layers arrive in a single response, so the layer list has no paging.
        mLayerAdapter.setEnableLoadMore(false);
        getMapLayerList();
    }


    @Override
    protected Animation initShowAnimation() {
        // X runs from 1 to 0 of the view's own width: the panel starts one full width to the right
        // and slides into place over 500 ms.
        TranslateAnimation showAnima = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 1 - 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        showAnima.setDuration(500);
        return showAnima;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirror of the show animation: X runs from 0 to 1 of the view's own width, sliding the
        // panel out to the right.
        TranslateAnimation exitAnima = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        exitAnima.setDuration(500);
        return exitAnima;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the view that BasePopupWindow uses as the click-to-dismiss area.
        return popupView.findViewById(R.id.map_slide_right_tab_pop_linear);
    }

    @Override
    public View onCreatePopupView() {
        // Keeps the inflated root in popupView, which initView, getClickToDismissView and
        // initAnimaView all look up views in.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.map_slide_right_tab_pop, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.linear_pop_view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mViewPage.setCurrentItem(position, false);
        for (int i = 0; i < mTitleList.size(); i++) {
            if (i != position) {
                TextView titleTextView = (TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0);
                titleTextView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            } else {
                TextView titleTextView = (TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0);
                titleTextView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 自定义tab view
     */
    protected void setupTabIcons() {
        for (int i = 0; i < mTitleList.size(); i++) {
            View view = prepareTabView(i);
            mTablayout.getTabAt(i).setCustomView(view);
        }
    }

    /**
     * Inflates one custom tab with its title; only index 0 gets the dark color, matching the page
     * the pager shows first, and the others keep the layout's default color.
     */
    protected View prepareTabView(int i) {
        LayoutInflater layoutInflater = mActivity.getLayoutInflater();
        View view = layoutInflater.inflate(com.c503.module.common.R.layout.viewpage_layout, null);
        TextView textView = (TextView) view.findViewById(com.c503.module.common.R.id.tv_title);
        textView.setText(mTitleList.get(i));
        if (i == 0) {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        return view;
    }


    protected void initTitleList() {
        mTitleList = new ArrayList<>();
        if (permissionIds.contains(395)) {
            mTitleList.add(getContext().getString(R.string.map_my_stations));
        }
        mTitleList.add(getContext().getString(R.string.map_layer_manage));

    }


    /**
     * 获取我的基站
     */
    public void getStationList(int pageId, int pageSize, Map<String, String> map) {
        final int requestPage = pageId;
        BaseApplication.getAppComponent().getStationManagerService().getStationList(pageId, pageSize, map)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Station>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<Station>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Station>> result) {
                        if (result.getCode() == 1) {
                            // This checks the page that was requested, so only a page-1
                            // response clears the list.
                            if (requestPage == 1) {
                                mMyStationList.clear();
                            }
                            mMyStationList.addAll(result.getData());
                            mStationAdapter.notifyDataSetChanged();
                            // For example, 13 stations on a page mark the end and stop further
                            // load-more, while a full page of 20 lets the next scroll request
                            // another page.
                            if (result.getData().size() < mPageSize) {//如果传回来小于20条就显示没有更多数据
                                mStationAdapter.loadMoreEnd();
                            } else {
                                mStationAdapter.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                            // Moves the counter back only when this failed request is still the
                            // latest load-more page, so the next load-more asks for it again: a
                            // failure on page 3 sets mPageId to 2, whose next increment requests
                            // page 3. A failed page 1 leaves the counter alone.
                            if (requestPage > 1 && requestPage == mPageId) {
                                mPageId--;
                            }
                            mStationAdapter.loadMoreFail();
                            // Stops the pull-to-refresh spinner on failure as well as on success.
                            ptrClassicFrameLayout.refreshComplete();

                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                        if (requestPage > 1 && requestPage == mPageId) {
                            mPageId--;
                        }
                        mStationAdapter.loadMoreFail();
                        ptrClassicFrameLayout.refreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        ptrClassicFrameLayout.refreshComplete();
                    }
                }, getClass()));
    }


    /**
     * 获取地图图层
     */
    private void getMapLayerList() {
        BaseApplication.getAppComponent().getStationManagerService().getMapLayerList()
                .map(new ApiDataMapFunction<HttpResult<MapLayerList>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<MapLayerList>>() {
                    @Override
                    public void onNext(HttpResult<MapLayerList> result) {
                        if (result.getCode() == 1) {
                            if (result.getData() == null) {
                                return;
                            }
                            MapLayerList mapLayerList = result.getData();
                            // Cleared before the three groups are appended, so a repeated fetch
                            // replaces the list instead of duplicating it.
                            mMapLayerList.clear();
                            setLayerType(mapLayerList.getStationType(), "stationTypes");
                            setLayerType(mapLayerList.getCarType(), "carType");
                            setLayerType(mapLayerList.getEmergencyOrgType(), "emergencyOrgType");

                            mLayerAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showLongToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showLongToast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * Applies the state of a select-all checkbox to every row of its own list; the click has
     * already toggled the box, so its current state is the one passed on.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.map_mystation_all_checkbox) {
            mStationAdapter.setAllCheck(mMyStationCheckBox.isChecked());
            mStationAdapter.notifyDataSetChanged();
        } else if (id == R.id.map_layer_all_checkbox) {
            mLayerAdapter.setAllCheck(mLayerCheckBox.isChecked());
            mLayerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inverts the checkbox's current checked state.
     */
    private void changeCheckBoxChecked(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }


    /**
     * Joins with commas the sign codes of checked layers whose type tag equals type, in list
     * order; for example, checked car layers with codes a and b give "a,b". An empty string means
     * nothing of that type is checked.
     */
    public String getLayerTypeByType(String type) {
        StringBuilder stringBuilder = new StringBuilder();
        for (MapLayer mapLayer : mMapLayerList) {
            if (mapLayer.getType().equals(type)) {
                if (mapLayer.isChecked()) {
                    if (stringBuilder.toString().isEmpty()) {
                        stringBuilder.append(mapLayer.getSignCode());
                    } else {
                        stringBuilder.append("," + mapLayer.getSignCode());
                    }
                }
            }

        }
        return stringBuilder.toString();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.map_my_station_relative) {
            Map<Integer, Boolean> map = mStationAdapter.getMap();
            CheckBox checkBox = view.findViewById(R.id.map_my_station_checkbox);
            checkBox.setChecked(checkBox.isChecked() ? false : true);
            map.put(position, checkBox.isChecked());
            mStationAdapter.setMap(map);
        } else if (id == R.id.map_layer_relative) {
            Map<Integer, Boolean> layerMap = mLayerAdapter.getMap();
            CheckBox layerCheckBox = (CheckBox) view.findViewById(R.id.map_layer_checkbox);
            layerCheckBox.setChecked(layerCheckBox.isChecked() ? false : true);
            layerMap.put(position, layerCheckBox.isChecked());
            mMapLayerList.get(position).setChecked(layerCheckBox.isChecked());
            mLayerAdapter.setMap(layerMap);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.map_my_station_checkbox) {
            Map<Integer, Boolean> stationMap = mStationAdapter.getMap();
            CheckBox stationCheckBox = view.findViewById(R.id.map_my_station_checkbox);
            stationMap.put(position, stationCheckBox.isChecked());
            mStationAdapter.setMap(stationMap);
        } else if (id == R.id.map_layer_checkbox) {
            Map<Integer, Boolean> layerMap = mLayerAdapter.getMap();
            CheckBox layerCheckBox = (CheckBox) view.findViewById(R.id.map_layer_checkbox);
            layerMap.put(position, layerCheckBox.isChecked());
            mMapLayerList.get(position).setChecked(layerCheckBox.isChecked());
            mLayerAdapter.setMap(layerMap);
        }
    }


    /**
     * 获取选中的我的基站数集合
     */
    public List<Station> getMyStationData() {

        Map<Integer, Boolean> map = mStationAdapter.getMap();
        List<Station> entityList = new ArrayList<>();
        if (map.size() > 0) {
            for (int i = 0; i < map.size(); i++) {
                if (map.get(i)) {
                    entityList.add(mMyStationList.get(i));
                }
            }
        }
        return entityList;
    }

    /**
     * Tags every layer in one group with type and appends the group to mMapLayerList; a null group
     * is skipped, so a reply missing one group still shows the others.
     */
    private void setLayerType(List<MapLayer> stationType, String type) {

        if (stationType == null) {
            return;
        }
        List<MapLayer> list = stationType;
        for (MapLayer mapLayer : list) {
            mapLayer.setType(type);
        }
        mMapLayerList.addAll(list);
    }
}
