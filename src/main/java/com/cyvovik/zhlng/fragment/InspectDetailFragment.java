/*
 * Shows one inspection as a header (station, time, user, status) above a list of
 * EquipInspectRecord rows, built on RootListFragment with paging and refresh turned off. initShow
 * picks the path from inspectStatus. For TabInspectFragment.ALREADY_TYPE it fetches the finished
 * record by recordId and fills the header and rows from it. Any other value fills the header from
 * the unInspect argument and fetches the station's inspection items, wrapping each one in a new
 * row. Both fetches treat response code 1 as success and show the server message as a toast
 * otherwise, and each row is tagged with inspectStatus through setMultiType.
 */
package com.cyvovik.zhlng.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.StationBasic;
import com.c503.module.common.bean.User;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.R2;
import com.cyvovik.zhlng.adapter.InspectDetailWaitingAdapter;
import com.cyvovik.zhlng.bean.EquipInspectRecord;
import com.cyvovik.zhlng.bean.InspectItem;
import com.cyvovik.zhlng.bean.InspectRecord;
import com.cyvovik.zhlng.bean.UnInspect;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @description:：我的巡检记录详情
 */
@Route(path = "/lng_main/fragment/InspectDetailFragment")
public class InspectDetailFragment extends RootListFragment<EquipInspectRecord> {

    /**
     * Used only on the finished path, as the key for getInspectRecordDetail.
     */
    @Autowired(name = "id")
    String recordId;

    @Autowired(name = "inspectStatus")
    @InspectStatus
    int inspectStatus;
    @Autowired(name = "stationId")
    String stationId;
    /**
     * Needed on every non-finished path: initUnInspect and getEquipInpectList both read it without
     * a null check, so callers must pass it whenever inspectStatus is not ALREADY_TYPE.
     */
    @Autowired(name = "unInspect")
    UnInspect unInspect;

    @BindView(R2.id.main_inspect_station_name_tv)
    TextView mTvStationName;
    @BindView(R2.id.main_inspect_time_tv)
    TextView mTvTime;
    @BindView(R2.id.main_inspect_user_tv)
    TextView mTvUserName;
    @BindView(R2.id.main_inspect_status_tv)
    TextView mTvStatus;
    @BindView(R2.id.main_inspect_detail_item_layout)
    LinearLayout mItemLayout;

    /**
     * Compared against the record's result string after it is parsed to an int.
     */
    public static final int INSPECT_UNUSUAL = 0;
    public static final int INSPECT_NORMAL = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface InspectStatus {

    }

    /**
     * Holds the inspection items returned by getEquipInpectList until handleUnEquip turns them
     * into rows in mDatas.
     */
    private List<InspectItem> mDataList = new ArrayList<>();
    private InspectRecord mInspectRecord;

    @Override
    public int getHeadLayoutId() {
        return R.layout.main_fragmet_my_inspect_detail;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new InspectDetailWaitingAdapter(mDatas);
    }

    @Override
    protected int getTitleId() {
        return R.string.main_my_inspect;
    }

    /**
     * Left empty because loading starts from initShow and no other request is made here.
     */
    @Override
    protected void requestInterfaceData() {

    }

    @Override
    protected boolean idLoadMore() {
        return false;
    }

    @Override
    protected boolean idFreshen() {
        return false;
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        // Only the file image inside a row reacts. It opens the shared photo viewer page with the
        // row's accessory path passed as imgPath.
        if (view.getId() == R.id.main_inspect_file_img) {
            Bundle bundle = new Bundle();
            bundle.putString("imgPath", mDatas.get(position).getSystemAccessory().getPhysicspath());
            SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment",
                    0, true, bundle);
        }
    }

    @Override
    public void initShow() {
        super.initShow();
        // A finished inspection hides the item layout and loads the stored record. Every other
        // status shows the planned inspection instead.
        if (inspectStatus == TabInspectFragment.ALREADY_TYPE) {
            mItemLayout.setVisibility(View.GONE);
            getInspectRecordDetail(recordId);
        } else {
            initUnInspect();
            getEquipInpectList();
        }
    }

    private void initUnInspect() {
        mTvStationName.setText(unInspect.getStationName() == null ? "" : unInspect.getStationName());
        // The plan time comes from unInspect's beginTime, formatted by DateUtils into the time
        // string resource.
        mTvTime.setText(getString(R.string.main_inspect_plan_time, DateUtils.transForDateYMDSHS(unInspect.getBeginTime())));
        mTvUserName.setText(getString(R.string.main_inspect_leader_user,
                unInspect.getLeaderName() == null ? "" : unInspect.getLeaderName()));
        mTvStatus.setText(R.string.main_inspect_waiting);
        // A pending inspection is always labelled as waiting, in red.
        mTvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff0000));
    }

    @Override
    protected RecyclerView.ItemDecoration setDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        // Finished rows get a 10-unit white gap. Pending rows get a thin 2-unit grey line inset by
        // 15 dp on both sides.
        if (inspectStatus == TabInspectFragment.ALREADY_TYPE) {
            dividerItemDecoration.setDivider(R.drawable.main_divider_ffffff_h10);
        } else {
            dividerItemDecoration.setDivider(R.drawable.main_divider_eeeeee_h2);
            dividerItemDecoration.setmPaddingDp(15, 15);
        }
        return dividerItemDecoration;
    }

    /**
     * 获取巡检详情
     *
     * @param id
     */
    private void getInspectRecordDetail(String id) {
        // The dialog shown here is hidden again in onError or onComplete.
        showWaitDialog();

        BaseApplication.getAppComponent().getStationManagerService().getInspectEquipDetail(id)
                .map(new ApiDataMapFunction<HttpResult<InspectRecord>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<InspectRecord>>() {
                            @Override
                            public void onNext(HttpResult<InspectRecord> result) {
                                // Code 1 is the success code. The record is stored first because
                                // handleInspectDetail reads it from the field.
                                if (result.getCode() == 1) {
                                    mInspectRecord = result.getData();
                                    handleInspectDetail();
                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                hideWaitDialog();
                                ToastUtils.showShortToast(errorMessage);
                            }

                            @Override
                            public void onComplete() {
                                hideWaitDialog();
                            }
                        }, getClass()));

    }

    private void handleInspectDetail() {
        // Guards against a success response whose data is null.
        if (mInspectRecord == null) {
            return;
        }

        StationBasic stationBasic = mInspectRecord.getStationBasic();
        User user = mInspectRecord.getUser();

        // Station and user are filled only when present, so a missing one leaves that header text
        // as it was.
        if (stationBasic != null) {
            mTvStationName.setText(stationBasic.getName() == null ? "" : stationBasic.getName());
        }
        if (user != null) {
            mTvUserName.setText(getString(R.string.main_inspect_user,
                    user.getRealname() == null ? "" : user.getRealname()));
        }

        // With ALREADY_TYPE the status and finish time are shown. Otherwise the planned start time
        // is shown and the status text is not touched.
        if (inspectStatus == TabInspectFragment.ALREADY_TYPE) {
            // A result that parses to 1 shows as normal, in green. Anything else, including a
            // value that toInt cannot parse and so becomes the fallback -1, shows as unusual, in
            // red.
            if (StringUtils.toInt(mInspectRecord.getResult(), -1) == INSPECT_NORMAL) {
                mTvStatus.setText(R.string.main_normal);
                mTvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_34b16c));
            } else {
                mTvStatus.setText(R.string.main_unusual);
                mTvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff0000));
            }
            mTvTime.setText(getString(R.string.main_inspect_over_time,
                    DateUtils.transForDateYMDSHS(mInspectRecord.getEndTime())));
        } else {
            mTvTime.setText(getString(R.string.main_inspect_plan_time,
                    DateUtils.transForDateYMDSHS(mInspectRecord.getStartTime())));
        }

        // Returning here still leaves the header filled; only the rows are skipped.
        if (mInspectRecord.getEquipInspectRecords() == null) {
            return;
        }
        for (EquipInspectRecord record : mInspectRecord.getEquipInspectRecords()) {
            // Every row gets the same type, the current inspectStatus.
            record.setMultiType(inspectStatus);
        }

        // Rows are appended to whatever mDatas already holds, then the adapter is told to redraw
        // everything.
        mDatas.addAll(mInspectRecord.getEquipInspectRecords());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取巡检项目
     */
    private void getEquipInpectList() {
        showWaitDialog();

        // Items are requested by unInspect's station id, not by the separately injected stationId.
        BaseApplication.getAppComponent().getStationManagerService().getEquipInpectList(unInspect.getStationId())
                .map(new ApiDataMapFunction<HttpResult<ArrayList<InspectItem>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<ArrayList<InspectItem>>>() {
                            @Override
                            public void onNext(HttpResult<ArrayList<InspectItem>> result) {
                                if (result.getCode() == 1) {
                                    // The items are buffered in mDataList first, then converted to
                                    // rows by handleUnEquip.
                                    mDataList.addAll(result.getData());

                                    handleUnEquip();

                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                hideWaitDialog();
                                ToastUtils.showShortToast(errorMessage);
                            }

                            @Override
                            public void onComplete() {
                                hideWaitDialog();
                            }
                        }, getClass()));
    }

    private void handleUnEquip() {
        // Each item becomes a fresh row that carries only the row type and the item as its inspect
        // term. For example, three items give three rows appended to mDatas.
        for (InspectItem inspectItem : mDataList) {
            EquipInspectRecord record = new EquipInspectRecord();
            record.setMultiType(inspectStatus);
            record.setEquipInspectTerm(inspectItem);
            mDatas.add(record);
        }
        mAdapter.notifyDataSetChanged();
    }
}
