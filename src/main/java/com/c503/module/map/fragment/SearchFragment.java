/*
 * Shows a searchable list of map points (stations, cars and emergency organizations) around a
 * passed-in position, and falls back to a per-user history of tapped items while the search box is
 * empty. initView builds the adapter over mDatas through initData, seeded from the cached history.
 * The search button resets to page 1 and calls getStationMakerList, whose response handler
 * flattens the three marker groups into mDatas; load-more bumps mPageId and calls it again.
 * Tapping a row pushes that item onto the cached history and opens the result map with the item
 * serialized as JSON.
 */
package com.c503.module.map.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.BaseMarker;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.cache.CacheManager;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.map.R;
import com.c503.module.map.R2;
import com.c503.module.map.adapter.MultiSearchFragmentAdapter;
import com.c503.module.map.bean.MapMarker;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description:一车一桩 地图 搜索
 */
@Route(path = "/lng_map/fragment/SearchFragment")
public class SearchFragment extends RootFragment implements BaseQuickAdapter.OnItemClickListener, TextWatcher {

    /**
     * 传入的经纬度
     */
    @Autowired(name = "latitude")
    double latitude;
    /**
     * Filled from the fragment arguments; initData copies both values into mLatitude/mLongotude,
     * which the request then uses.
     */
    @Autowired(name = "longitude")
    double longitude;

    /**
     * 当前请求的页码
     */
    private int mPageId = 1;
    /**
     * Items requested per page; sent with mPageId on every call to getMapMakerList.
     */
    private int mPageSize = 15;

    @BindView(R2.id.map_search_rcl)
    RecyclerView mRecyclerView;
    @BindView(R2.id.map_search_station_name_edt)
    EditText mEdtSearch;
    /**
     * Rows the adapter displays: either the search history or the accumulated search results,
     * never both at once.
     */
    private List<BaseMarker> mDatas;
    private BaseMultiItemQuickAdapter mAdapter;

    /**
     * Snapshot of the injected coordinates; the request passes them as strings, longitude before
     * latitude.
     */
    private double mLatitude;
    private double mLongotude;
    /**
     * Query parameters reused across requests; each search overwrites the same four keys, so no
     * stale keyword survives.
     */
    private Map<String, String> map;

    /**
     * Footer row that clears the history; it is inflated once and reused by addFootView.
     */
    private View footView;

    /**
     * History of tapped items, persisted with CacheManager under getCacheKey() so each user keeps
     * a separate list.
     */
    private ArrayList<BaseMarker> mCacheStationList;
    private Bundle bundle;

    @Override protected int getLayoutId() {
        return R.layout.map_fragment_search;
    }

    @Override protected int getTitleId() {
        return R.string.map_search;
    }

    @Override protected void initView() {
        super.initView();
        // The footer must exist before initData, because initData ends in addFootView, which may
        // attach it.
        footView = View.inflate(getContext(), R.layout.map_search_rcl_footview, null);
        // initData creates mAdapter, so it has to run before any of the adapter calls below.
        initData();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                mPageId++;
                getStationMakerList();
            }
        });
        mAdapter.setOnItemClickListener(this);
        mEdtSearch.addTextChangedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mRecyclerView.setAdapter(mAdapter);
        // Load-more stays off while the history is shown; getStationMakerList turns it on once a
        // real search starts.
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * @Description: 初始化数据
     */
    private void initData() {

        mLatitude = latitude;
        mLongotude = longitude;

        mDatas = new ArrayList<>();
        map = new HashMap<>();

        // 获取搜索历史数据(记录最近10条)
        mCacheStationList = (ArrayList<BaseMarker>) CacheManager.readObject(getActivity(), getCacheKey());
        if (mCacheStationList == null) {
            mCacheStationList = new ArrayList<>();
        }
        mDatas.addAll(mCacheStationList);
        mAdapter = new MultiSearchFragmentAdapter(mDatas);
        // Attaches the clear-history footer only when the seeded history is non-empty.
        addFootView();
    }

    /**
     * @Description: 监听
     */
    @OnClick(R2.id.map_search_tv) public void onClick(View v) {
        if (v.getId() == R.id.map_search_tv) {

            // A new search restarts at page 1 and empties the list; the history footer is hidden
            // rather than removed, so addFootView can show it again later.
            mPageId = 1;
            mDatas.clear();
            if (mAdapter.getFooterLayout() != null) {
                mAdapter.getFooterLayout().setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();

            // If the box is empty this returns after a toast, leaving the list cleared until the
            // text changes.
            getStationMakerList();
        }
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        //保存最新的点击数据
        if (mCacheStationList == null) {
            // The clicked row is read from mDatas, so a history item tapped while the box is empty
            // is re-saved as well.
            mCacheStationList = new ArrayList<>();
        }
        // Drops the oldest (last) entry once the list holds more than ten, before the new item
        // goes in front.
        if (mCacheStationList.size() > 10) {
            mCacheStationList.remove(mCacheStationList.size() - 1);
        }
        mCacheStationList.add(0, mDatas.get(position));
        // getSingle keeps the first occurrence of each equal item, so re-tapping an item already
        // in history leaves one copy, now at the front. Example: [B, A, B] becomes [B, A].
        mCacheStationList = getSingle(mCacheStationList);
        CacheManager.saveObject(getActivity(), mCacheStationList, getCacheKey());

        bundle = new Bundle();
        // The tapped marker is passed to ResultMapFragment as JSON under "baseMarker", using the
        // application's shared Gson.
        bundle.putString("baseMarker", BaseApplication.getAppComponent().getGson().toJson(mDatas.get(position)));
        SimpleBackActivity.SimpleBackView("/lng_map/fragment/ResultMapFragment", 0, true, bundle);
    }

    public String getCacheKey() {
        // Example: for a user id of 42 the key is "SearchFragment_42", keeping each signed-in
        // user's history apart.
        return new StringBuilder(getCacheKeyPrefix()).append("_").append(BaseApplication.getIns().getUserInfoV2().getUserId()).toString();
    }

    public String getCacheKeyPrefix() {
        // Uses the runtime class name, so a subclass would get its own history key.
        return this.getClass().getSimpleName();
    }

    /**
     * @Description: 添加底部响应搜索历史数据
     */
    private void addFootView() {
        // 搜索历史记录item
        if (mDatas.size() > 0) {
            // The footer may still be attached but hidden by a previous search; this makes it
            // visible again.
            if (mAdapter.getFooterLayout() != null) {
                mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            }
            // 没有添加底部才去添加
            if (mAdapter.getFooterLayoutCount() <= 0) {
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Deletes the stored history and empties both lists. The footer stays
                        // attached, and the next history refresh finds an empty list.
                        if (view.getId() == R.id.map_search_rcl_footview) {
                            CacheManager.deleteCacheData(getContext(), SearchFragment.this.getCacheKey());
                            mCacheStationList.clear();
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

                mAdapter.addFooterView(footView);
            }
        }
    }

    /**
     * @Description: 获取一车一桩地图的点列表
     */
    private void getStationMakerList() {
        // Without a keyword no request is sent; mPageId is left unchanged.
        if (mEdtSearch.getText().toString().isEmpty()) {
            ToastUtils.showLongToast(R.string.map_please_input_station_name);
            return;
        }
        // 开启上拉加载更多功能
        mAdapter.setEnableLoadMore(true);
        // 设置搜索关键字
        map.put("name", mEdtSearch.getText().toString());
        // 一车一桩类型
        map.put("stationTypes", "1,2,3,4,5,6,7,8,9");
        // 车类型
        map.put("carType", "0,1,2,3");
        // 应急设施 类型
        map.put("emergencyType", "1,2,3");
        // By here load-more is on and map holds the keyword plus fixed filters that ask for every
        // station, car and emergency category.
        showWaitDialog();

        BaseApplication.getAppComponent().getStationManagerService()
            .getMapMakerList(mPageId, mPageSize, String.valueOf(mLongotude), String.valueOf(mLatitude), map)
            .map(new ApiDataMapFunction<HttpResult<MapMarker>>() {
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<MapMarker>>() {
                @Override public void onNext(HttpResult<MapMarker> httpResult) {
                    hideWaitDialog();
                    // A code of 1 is treated as success; any other code shows the server message
                    // and undoes the page increment.
                    if (httpResult.getCode() == 1) {
                        // Page 1 replaces earlier results, while later pages append to them.
                        if (mPageId == 1) mDatas.clear();
                        MapMarker map = httpResult.getData();
                        // When the body has no data, handling stops here, without refreshing the
                        // adapter or settling the load-more state.
                        if (map == null) {
                            return;
                        }

                        // 处理成列表模式
                        handleStationData(map.getStationType().getFillStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getGasifyStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getFillingStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getPowerStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getShavingStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getStorageStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getTankStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getEnergyStation(), MultiSearchFragmentAdapter.STATION_TYPE);
                        handleStationData(map.getStationType().getContainerStation(), MultiSearchFragmentAdapter.STATION_TYPE);

                        handleCarData(map.getCarType().getBus(), MultiSearchFragmentAdapter.CAR_TYPE);
                        handleCarData(map.getCarType().getHeavyTank(), MultiSearchFragmentAdapter.CAR_TYPE);
                        handleCarData(map.getCarType().getTankCar(), MultiSearchFragmentAdapter.CAR_TYPE);
                        handleCarData(map.getCarType().getTaxi(), MultiSearchFragmentAdapter.CAR_TYPE);

                        handleEmergencyData(map.getEmergencyOrgType().getFireOrganization(),
                            MultiSearchFragmentAdapter.EMERGENCY_TYPE);
                        handleEmergencyData(map.getEmergencyOrgType().getMedicalOrganization(),
                            MultiSearchFragmentAdapter.EMERGENCY_TYPE);
                        handleEmergencyData(map.getEmergencyOrgType().getShelter(),
                            MultiSearchFragmentAdapter.EMERGENCY_TYPE);

                        // Once results are shown, the history footer is detached so it does not
                        // appear under them.
                        if (mAdapter.getFooterLayout() != null) {
                            mAdapter.removeFooterView(footView);
                        }

                        mAdapter.notifyDataSetChanged();
                        if (mDatas.size() == 0) {
                            ToastUtils.showShortToast(R.string.map_main_no_data);
                        }
                        // This is the combined item total of the three groups, compared with the
                        // number of items loaded. Example: totals 20 + 5 + 3 = 28 with 15 loaded
                        // calls loadMoreComplete so scrolling fetches page 2; at 28 loaded,
                        // loadMoreEnd stops paging.
                        int totalPage =
                            map.getStationType().getTotal() + map.getCarType().getTotal() + map.getEmergencyOrgType().getTotal();
                        if (mDatas.size() < totalPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        ToastUtils.showShortToast(httpResult.getMessage());
                        // Rolling the page back means the next load-more retries the same page;
                        // page 1 is never decremented.
                        if (mPageId > 1) mPageId--;
                        mAdapter.loadMoreFail();
                    }
                }

                @Override public void onError(String errorMessage) {
                    // A transport error undoes the page increment the same way a failed response
                    // code does.
                    if (mPageId > 1) mPageId--;
                    mAdapter.loadMoreFail();
                    hideWaitDialog();
                    ToastUtils.showShortToast(errorMessage);
                }

                @Override public void onComplete() {

                }
            }, getClass()));
    }

    /**
     * @Description: 当查询的文本框为空的时候显示从缓存区取出的历史数据,同时移除底部滑动加载数据
     */
    @Override public void afterTextChanged(Editable s) {
        // Only an emptied box acts: it restores the history and turns paging off. Typing never
        // triggers a search by itself.
        if (s.toString().isEmpty()) {
            mDatas.clear();
            mDatas.addAll(mCacheStationList);
            addFootView();
            mAdapter.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @Description: 如果当前文本框为空，重新去缓存区读取历史数据
     */
    @Override public void dynamicsRefresh() {
        // A refresh is skipped while a keyword is present, so visible search results are not
        // replaced.
        if (!mEdtSearch.getText().toString().isEmpty()) {
            return;
        }
        // 获取搜索历史数据(记录最近10条)
        mCacheStationList = (ArrayList<BaseMarker>) CacheManager.readObject(getActivity(), getCacheKey());
        if (mCacheStationList == null) {
            mCacheStationList = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(mCacheStationList);
        addFootView();
        mAdapter.setEnableLoadMore(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A null group is skipped; otherwise each station is tagged with multiType and appended to
     * mDatas.
     */
    private void handleStationData(List<StationMarker> fillStation, int multiType) {
        if (fillStation != null) {
            for (StationMarker stationMarker : fillStation) {
                stationMarker.setMarkerMultiType(multiType);
            }
            mDatas.addAll(fillStation);
        }
    }

    /**
     * Same tagging and appending as handleStationData, for car markers.
     */
    private void handleCarData(List<CarMarker> carMarkers, int multiType) {
        if (carMarkers != null) {
            for (CarMarker carMarker : carMarkers) {
                carMarker.setMarkerMultiType(multiType);
            }
            mDatas.addAll(carMarkers);
        }
    }

    /**
     * @Description: 处理应急中心的数据
     */
    private void handleEmergencyData(List<EmergencyMarker> emergencyMarkers, int multiType) {
        // Same tagging and appending as handleStationData, for emergency organization markers.
        if (emergencyMarkers != null) {
            for (EmergencyMarker emergencyMarker : emergencyMarkers) {
                emergencyMarker.setMarkerMultiType(multiType);
            }
            mDatas.addAll(emergencyMarkers);
        }
    }

    private List<BaseMarker> sortList(List<BaseMarker> otherMarkers) {
        // Returns a reversed copy; a null list gives an empty one. Example: [a, b, c] gives [c, b,
        // a].
        List<BaseMarker> data = new ArrayList<>();
        if (otherMarkers != null) {
            for (int i = otherMarkers.size() - 1; i >= 0; i--) {
                data.add(otherMarkers.get(i));
            }
        }
        return data;
    }

    // arrayList 集合变量用于去重
    public static ArrayList getSingle(ArrayList list) {
        // Builds a new list in original order, keeping each element only if no equal element (by
        // equals) was kept before. Each step scans the kept list, so the cost grows quadratically
        // with size.
        ArrayList tempList = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Object obj = it.next();
            if (!tempList.contains(obj)) {
                tempList.add(obj);
            }
        }
        return tempList;
    }
}
