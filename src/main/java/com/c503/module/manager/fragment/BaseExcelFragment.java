/*
 * Shared base for the day, month and year report list screens: it holds the report kind, the query
 * date range and the request parameter map, and shows the results plus a detail panel. The first
 * load runs once the view exists and the page is visible, either directly or through an automatic
 * pull-to-refresh. Each request first calls the subclass's initData, then sends the page number,
 * page size and the map to the station service and feeds the returned rows to the shared list
 * handling. handleTimeData sets a default range for a report kind and writes it into the query
 * views; the confirm button reformats that range and requests again. Tapping a row copies its
 * fields into a detail panel that the back view hides.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringToDigit;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.ExcelRclAdapter;
import com.c503.module.manager.bean.Excel;
import com.c503.module.manager.bean.ExcelObj;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 报表(日报表、月报表、年报表)基类
 */

public abstract class BaseExcelFragment extends RootListFragment<Excel> {
    @BindView(R2.id.mng_excel_time_tv)
    TextView mTvDateTime;
    @BindView(R2.id.mng_back_tv)
    TextView mTvBack;
    @BindView(R2.id.mng_excel_date_tv)
    TextView mTvDate;
    @BindView(R2.id.mng_station_name_tv)
    TextView mTvStationName;
    @BindView(R2.id.mng_excel_station_name_tv)
    TextView mTvExcelStationName;
    @BindView(R2.id.mng_station_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.mng_station_area_tv)
    TextView mTvArea;
    @BindView(R2.id.mng_flow_start_date_tv)
    TextView mTvStartData;
    @BindView(R2.id.mng_flow_end_date_tv)
    TextView mTvEndData;
    @BindView(R2.id.mng_excel_station_consumption_tv)
    TextView mTvConsume;
    @BindView(R2.id.mng_excel_detail_linear)
    LinearLayout mLinearDetail;
    @BindView(R2.id.expand_layout)
    ExpandableLayout mExpandableLayout;

    //以下为查询界面
    @BindView(R2.id.mng_start_time_tv)
    TextView mTvStartTime;
    @BindView(R2.id.mng_end_time_tv)
    TextView mTvEndTime;
    @BindView(R2.id.mng_search_condition_tv)
    TextView mTvCondition;
    @BindView(R2.id.mng_excel_consume_total_tv)
    TextView mTvTotalCunsume;

    /**
     * Report kinds passed to setmKey and handleTimeData. onClick and the empty-result toast
     * compare mKey against them.
     */
    public static final int DAY_KEY = 0;
    public static final int MONTH_KEY = 1;
    public static final int YEAR_KEY = 2;

    protected TimePickerView pvTime;

    protected Date mStartSelectDate;
    protected Date mEndSelectDate;

    /**
     * Both start as the moment of creation; the month and year branches of handleTimeData derive
     * their range from the current endDate, so setting endDate before calling it moves the range.
     */
    protected Date endDate = new Date();
    protected Date startDate = new Date();
    /**
     * Query bounds as yyyy-MM-dd text; null until handleTimeData or a subclass sets them.
     */
    protected String endTime;
    protected String startTime;

    /**
     * -1 matches no key, so until setmKey runs the confirm button leaves the condition text alone
     * and an empty first page shows no toast.
     */
    private int mKey = -1;//0是日报表，其它是月报表年报表，注意注意！注意！

    /**
     * True from onViewCreated until the first lazy load runs, so the load happens once per created
     * view, whichever of view creation and visibility comes last.
     */
    private boolean isViewCreated;

    private Map<String, String> map;

    /**
     * Created on first access, so a caller never gets null here, even after setMap(null).
     */
    public Map<String, String> getMap() {
        if (map == null) {
            map = new HashMap<>();
        }

        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }


    /**
     * Called at the start of every report request, before the map is read, so whatever it puts
     * into the map is sent with that same request.
     */
    protected abstract void initData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new ExcelRclAdapter(mDatas);
    }

    @Override
    public void initShow() {
    }

    private void initRequest() {
        // With refresh enabled, the first load goes through the pull frame: its handler calls
        // pullToRefresh, and an automatic refresh is posted 30 ms later rather than run at once.
        if (idFreshen()) {
            mPtrcframeQuery.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullToRefresh();
                }
            });

            mPtrcframeQuery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrcframeQuery.autoRefresh(true);
                }
            }, 30);
        } else {
            // Without refresh, pulling is turned off and the data is requested directly.
            mPtrcframeQuery.setEnabled(false);
            requestInterfaceData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_excel;
    }

    @Override
    protected void requestInterfaceData() {
        getStationExcel();
    }


    @OnClick({R2.id.mng_back_tv, R2.id.mng_start_time_tv, R2.id.mng_end_time_tv, R2.id.mng_lngbox_search_img, R2.id.mnt_sure_btn})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.mng_back_tv) {
            mLinearDetail.setVisibility(View.GONE);
        } else if (viewId == R.id.mng_start_time_tv) {
            initStartTimePicker();
        } else if (viewId == R.id.mng_end_time_tv) {
            initEndTimePicker();
        } else if (viewId == R.id.mng_lngbox_search_img) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            } else {
                mExpandableLayout.expand();
            }
        } else if (viewId == R.id.mnt_sure_btn) {
            //点查询之后的事件
            if (mKey == DAY_KEY) {
                // Day reports show the full yyyy-MM-dd dates.
                mTvCondition.setText(startTime + "--" + endTime);
            } else if (mKey == MONTH_KEY) {
                // Both times are yyyy-MM-dd, so characters 0 to 7 keep yyyy-MM and, for the year
                // key, 0 to 4 keep the year; a null time makes substring throw here.
                mTvCondition.setText(startTime.substring(0, 7) + "--" + endTime.substring(0, 7));
            } else if (mKey == YEAR_KEY) {
                mTvCondition.setText(startTime.substring(0, 4) + "--" + endTime.substring(0, 4));
            }
            //请求接口
            getStationExcel();
        }
    }

    /**
     * No-op in this class; clicks on the start and end time views do nothing unless these are
     * overridden.
     */
    protected void initStartTimePicker() {
    }

    protected void initEndTimePicker() {
    }


    /**
     * Needs both a created view and a visible page; clearing the flag afterwards stops a later
     * visibility change from loading again on the same view.
     */
    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint()) {
            initRequest();
            isViewCreated = false;
        }
    }

    /**
     * The request is built after initData has run, and its result is handled on the main thread
     * because the callback touches views.
     */
    private void getStationExcel() {
        initData();
        BaseApplication.getAppComponent().getStationManagerService()
                .getStationPort(mPageNum, mPageSize, getMap())
                .map(new ApiDataMapFunction<HttpResult<ExcelObj>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<ExcelObj>>() {
                    @Override
                    public void onNext(HttpResult<ExcelObj> excelObjHttpResult) {
                        // Code 1 is success; any other code shows the server message and fails the
                        // load.
                        if (excelObjHttpResult.getCode() == 1) {
                            // A success with no data ends load-more and shows the message, without
                            // touching the list or the total.
                            if (excelObjHttpResult.getData() == null) {
                                mAdapter.loadMoreComplete();
                                ToastUtils.showShortToast(excelObjHttpResult.getMessage());
                                return;
                            }
                            // On real data the search panel collapses, the total consumption is
                            // shown and the rows go to the shared list handling.
                            mExpandableLayout.collapse();
                            mTvTotalCunsume.setText(getString(R.string.mng_excel_total_consume,excelObjHttpResult.getData().getTotalConsumption()));
                            dataHandler(excelObjHttpResult.getData().getData());
                            //添加空布局
                            if (mPageNum == 1 && excelObjHttpResult.getData().getData().size() <= 0) {
                                // Only an empty first page sets the empty view and the per-kind
                                // toast; an empty later page does neither.
                                mAdapter.setEmptyView(mEmptyView);
                                if (mKey == DAY_KEY) {
                                    ToastUtils.showShortToast("日报表" + getResources().getString(R.string.mng_lngbox_no_data));
                                } else if (mKey == MONTH_KEY) {
                                    ToastUtils.showShortToast("月报表" + getResources().getString(R.string.mng_lngbox_no_data));
                                } else if (mKey == YEAR_KEY) {
                                    ToastUtils.showShortToast("年报表" + getResources().getString(R.string.mng_lngbox_no_data));
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(excelObjHttpResult.getMessage());
                            loadError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A transport error toasts its message and fails the load the same way a
                        // non-1 code does.
                        ToastUtils.showShortToast(msg);
                        loadError();
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                }, getClass()));
    }

    @Override
    protected void itemClick(View view, int position) {
        // Fills the detail panel from the tapped row; null text becomes empty, except the area
        // name, which is passed as is.
        Excel excel = mDatas.get(position);
        if (excel == null) {
            return;
        }
        mTvDate.setText(excel.getDateTime() == null ? "" : excel.getDateTime());
        mTvCompany.setText(excel.getCompanyName() == null ? "" : excel.getCompanyName());
        mTvConsume.setText(StringToDigit.addComma(excel.getConsume()));
        mTvStartData.setText(StringToDigit.addComma(excel.getStartData()));
        mTvEndData.setText(StringToDigit.addComma(excel.getEndData()));
        String shortStationName = excel.getShortName();
        // A null or empty short name falls back to the full station name.
        if (shortStationName == null || shortStationName.isEmpty()) {
            shortStationName = excel.getStationName();
        }
        mTvStationName.setText(shortStationName == null ? "" : shortStationName);
        mTvArea.setText(excel.getAreaName());

        mLinearDetail.setVisibility(View.VISIBLE);
    }

    protected String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call, so no formatter state is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public int getmKey() {
        return mKey;
    }

    public void setmKey(int mKey) {
        this.mKey = mKey;
    }

    /**
     * Sets startTime, endTime and the matching dates for one report kind and writes them into the
     * start, end and condition views; any other key changes nothing.
     */
    public void handleTimeData(int mKey) {
        if (mKey == DAY_KEY) {
            //日表
            Calendar ca = Calendar.getInstance();//得到当前日期
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The range ends now and starts 6 days earlier, 7 days counting both ends; an end on
            // the 10th of a month gives a start on the 4th.
            endDate = ca.getTime();
            endTime = format.format(endDate);
            mTvEndTime.setText(endTime);
            ca.setTime(endDate);
            ca.add(Calendar.DATE, -6);
            startDate = ca.getTime();
            startTime = format.format(startDate);
            mTvStartTime.setText(startTime);
            mTvCondition.setText(startTime + "~" + endTime);
        } else if (mKey == MONTH_KEY) {
            //月表

            endTime = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
            // The end text comes from DateUtils for the month holding endDate; only its yyyy-MM
            // part is shown.
            endTime = DateUtils.getEndDateOfMonth(endTime);

            mTvEndTime.setText(endTime.substring(0, 7));

            Calendar ca = Calendar.getInstance();//得到当前日期
            ca.setTime(endDate);
            startDate = DateUtils.getCurrYearFirst(endDate);
            startTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
            // Whatever day DateUtils returns, the start text is forced to day 01 of that month.
            startTime = startTime.substring(0, 7) + "-01";
            mTvStartTime.setText(startTime.substring(0, 7));
            mTvCondition.setText(startTime.substring(0, 7) + "~" + endTime.substring(0, 7));

        } else if (mKey == YEAR_KEY) {
            //年表：startTime为年份的第一天，endTime为年份的最后一天
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();//获取当前日期
            calendar.setTime(endDate);
            // startDate keeps endDate's day, but only its year matters, since startTime is rebuilt
            // below as the first of January of that year.
            startDate = calendar.getTime();
            // Adding a year and then setting day-of-year 0 rolls back, on a lenient Calendar, to
            // the last day of endDate's year: any day in year Y moves to Y+1, and day 0 of Y+1 is
            // the last day of Y.
            calendar.add(Calendar.YEAR, 1);//增加一年
            calendar.set(Calendar.DAY_OF_YEAR, 0);//本年的最后一天
            endDate = calendar.getTime();

            endTime = format.format(endDate);
            mTvEndTime.setText(endTime.substring(0, 4));

            startTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
            startTime = startTime.substring(0, 4) + "-01" + "-01";
            mTvStartTime.setText(startTime.substring(0, 4));


            mTvCondition.setText(startTime.substring(0, 4) + "~" + endTime.substring(0, 4));

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }


}
