/*
 * Runs one station inspection as a paged checklist. initShow records the start time, sets up a
 * horizontal list that snaps to one item per page and ignores finger swipes, then loads the
 * station's items by stationId. The arrows move mIndex and the list, the scroll listener settles
 * mIndex from the layout, and updateStatus enables the arrows and shows submit only on the last
 * page. Per-item normal flags and result text live in the adapter's maps, which canAdd checks and
 * createBody turns into JSON. An uploaded photo's file id is stored on its item, and after a
 * confirmed submit the saved record opens and this screen closes.
 */
package com.cyvovik.zhlng.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ClickUtils;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.Utils;
import com.c503.module.common.utils.okhttpUtil.CustomObserver;
import com.c503.module.common.utils.okhttpUtil.UploadInfo;
import com.c503.module.common.utils.okhttpUtil.UploadManager;
import com.c503.module.common.widget.TitleModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.adapter.StationInspectAdapter;
import com.cyvovik.zhlng.bean.InspectItem;
import com.cyvovik.zhlng.bean.InspectItemRep;
import com.cyvovik.zhlng.bean.InspectRep;
import com.cyvovik.zhlng.bean.SystemAccessoryBean;
import com.cyvovik.zhlng.widget.MyRecycleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_main/fragment/StationInspectDetailFragment")
public class StationInspectDetailFragment extends RootFragment implements
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Request code for the photo picker; onActivityResult matches it to know the result carries
     * image paths for one item.
     */
    public static final int PICKER_ALNUM_REQUEST = 4098;
    /**
     * Second picker request code, handled in onActivityResult exactly like PICKER_ALNUM_REQUEST.
     */
    public static final int PICKER_CAMERA_REQUEST = 4099;
    @BindView(R.id.main_inspect_rcl)
    MyRecycleView mRecyclerView;
    @BindView(R.id.main_sequence_tv)
    TextView mTvSequence;
    private TextView mTvSubmit;
    @BindView(R.id.main_sequence_up_tv)
    TextView mTvUp;
    @BindView(R.id.main_sequence_down_tv)
    TextView mTvDown;
    /**
     * Filled from the arguments Bundle by the ARouter injector; it keys both the item list request
     * and the submitted record.
     */
    @Autowired(name = "stationId")
    String stationId;
    private AlertDialog mAlertDialog;
    private AlertDialog mBackDialog;
    /**
     * Backing list shared with the adapter, so it is filled in place and the adapter notified
     * instead of the list being replaced.
     */
    private List<InspectItem> mDataList = new ArrayList<>();
    private StationInspectAdapter mInspectAdapter;
    /**
     * Snapshot of the adapter's map from item id to the chosen normal flag; an absent or null
     * entry counts as normal. Each helper that reads it reloads it from the adapter first.
     */
    private Map<String, Boolean> mapNormal;
    /**
     * Snapshot of the adapter's map from item id to the typed result text, reloaded by canAdd and
     * isEmpty.
     */
    private Map<String, String> mapEdt;
    /**
     * UTC time taken in initShow; mEndTime is taken when the body is built, so the record spans
     * from opening the screen to confirming the submit.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Item id to the file id of the photo uploaded for it.
     */
    private Map<String, String> mMapPath = new HashMap<>();

    /**
     * Page currently shown; the arrows clamp it to 0 through mDataList.size() - 1, and the scroll
     * listener resets it from the layout after each scroll.
     */
    private int mIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_inspect_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.main_inspect_detail_title;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);

        // The submit text view is added to the title bar; onClick recognises it by comparing view
        // ids, and updateStatus controls its visibility.
        mTvSubmit = titleModel.creatRightView(TextView.class);
        mTvSubmit.setText(R.string.main_submit);
        mTvSubmit.setTextColor(Color.WHITE);
        mTvSubmit.setOnClickListener(this);
        titleModel.submit();
    }

    @Override
    public void initShow() {

        // Both dialogs are built once here, so onClick and onBackPressed only have to show them.
        createDialog();
        mStartTime = DateUtils.transForDateYMDHMSUtc(new Date().getTime());
        mInspectAdapter = new StationInspectAdapter(mDataList);
        mInspectAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mInspectAdapter);
        mRecyclerView.setOnTouchListener(this);
        mRecyclerView.requestDisallowInterceptTouchEvent(false);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper stops the list with one item filling the page, which lets the scroll
        // listener take the index from the last fully visible item.
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // The page is only final once motion stops; smoothScrollToPosition from the arrows
                // also ends here, so this is where mIndex, the arrows and the counter are brought
                // in line with what is shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    //lastPosition就是要显示的pos
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // A negative value means no item is fully visible, so the current state is
                    // kept.
                    if (lastPosition < 0) {
                        return;
                    }
                    mIndex = lastPosition;
                    updateStatus();
                    mRecyclerView.scrollToPosition(mIndex);
                    // The counter is one-based: with mIndex 2 and 5 items the text gets "3" and
                    // "5".
                    mTvSequence.setText(getResources().getString(R.string.main_inspect_item, String.valueOf(mIndex + 1), String.valueOf(mDataList.size())));

                }
            }
        });
        // Runs before the list has loaded, so with no items it greys both arrows and hides submit.
        updateStatus();

        getEquipInpectList();
    }

    @OnClick({R.id.main_sequence_up_tv, R.id.main_sequence_down_tv})
    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.main_sequence_up_tv) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Clamped at the first page: from 0 the index becomes -1 and then 0 again.
            mIndex -= 1;
            mIndex = mIndex < 0 ? 0 : mIndex;
            mRecyclerView.smoothScrollToPosition(mIndex);
        } else if (viewId == R.id.main_sequence_down_tv) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Moving forward is refused while the current item is marked abnormal and its result
            // text is absent, null or empty.
            if (!isNormal(mDataList.get(mIndex).getId()) && isEmpty(mDataList.get(mIndex).getId())) {
                ToastUtils.showShortToast(R.string.main_inspect_add_descript);
                return;
            }
            mIndex += 1;
            // Clamped at the last page: with 5 items an index of 4 stays 4.
            mIndex = mIndex > mDataList.size() - 1 ? mDataList.size() - 1 : mIndex;
            mRecyclerView.smoothScrollToPosition(mIndex);
        } else if (viewId == mTvSubmit.getId()) {
            // canAdd also loads mapEdt and mapNormal, which createBody reads once the dialog is
            // confirmed, so the dialog is shown only after the check passes.
            if (canAdd()) {
                if (null != mAlertDialog) {
                    mAlertDialog.show();
                }
            }
        }

    }

    /**
     * Builds the submit JSON. The overall result is 1 only when every item is normal, and each
     * item adds one record in list order with its typed text, normal flag, item name, accessory
     * holding any uploaded photo path, and its id as termId. The object is serialized with the
     * application's Gson instance.
     */
    private RequestBody createBody() {
        mEndTime = DateUtils.transForDateYMDHMSUtc(new Date().getTime());
        InspectRep inspectRep = new InspectRep();
        inspectRep.setStartTime(mStartTime);
        inspectRep.setEndTime(mEndTime);
        inspectRep.setResult(isNormal() ? 1 : 0);
        inspectRep.setStationId(stationId);
        List<InspectItemRep> inspectItemReps = new ArrayList<>();
        InspectItemRep itemRep;
        for (InspectItem inspectItem : mDataList) {
            itemRep = new InspectItemRep();
            itemRep.setContent(inspectItem.getContent());
            // Null for items whose text was never entered.
            itemRep.setInpectResult(mapEdt.get(inspectItem.getId()));
            // An item counted as normal writes 1; the else branch is reached only when the stored
            // flag is false, so it writes 0.
            if (inspectItemIsNormal(inspectItem.getId())) {
                itemRep.setIsNormal(1);
            } else {
                itemRep.setIsNormal(mapNormal.get(inspectItem.getId()) ? 1 : 0);
            }
            itemRep.setItem(inspectItem.getItem());
            itemRep.setSystemAccessory(inspectItem.getSystemAccessory());
            itemRep.setTermId(inspectItem.getId());
            inspectItemReps.add(itemRep);
        }
        inspectRep.setEquipInspectRecords(inspectItemReps);
        String json = BaseApplication.getAppComponent().getGson().toJson(inspectRep);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Walks the items in order and stops at the first one marked abnormal whose result is null or
     * empty, toasting its one-based number and name; if the third item fails, the message gets
     * "3".
     */
    private boolean canAdd() {
        mapEdt = mInspectAdapter.getMapEdt();
        mapNormal = mInspectAdapter.getMapNormal();

        for (int i = 0; i < mDataList.size(); i++) {
            InspectItem inspectItem = mDataList.get(i);

            if (!inspectItemIsNormal(inspectItem.getId())) {
                if (null == mapEdt.get(inspectItem.getId()) || mapEdt.get(inspectItem.getId()).isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.main_please_input_result, String.valueOf(i + 1), inspectItem.getItem()));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 当前检查项选择正常（或未选择）时不用填写结果.
     */
    private boolean inspectItemIsNormal(String key) {
        mapNormal = mInspectAdapter.getMapNormal();
        // No entry means the item was never set, which counts as normal.
        if (!mapNormal.containsKey(key)) {
            return true;
        }
        if (null == mapNormal.get(key) || mapNormal.get(key)) {
            return true;
        }
        return false;
    }

    /**
     * True only if no item is marked abnormal; an empty list gives true.
     */
    private boolean isNormal() {
        mapNormal = mInspectAdapter.getMapNormal();
        for (InspectItem inspectItem : mDataList) {
            if (!inspectItemIsNormal(inspectItem.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取巡检项列表.
     */
    private void getEquipInpectList() {
        // The wait dialog is closed in onError or onComplete, not in onNext.
        showWaitDialog();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getEquipInpectList(stationId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<InspectItem>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<InspectItem>>>() {

                    @Override
                    public void onNext(HttpResult<ArrayList<InspectItem>> listHttpResult) {
                        // Code 1 marks success; any other code shows the server message and leaves
                        // the list unchanged.
                        if (listHttpResult.getCode() == 1) {

                            // The items are appended to the list the adapter already holds. The
                            // counter then starts at "1", or at "0" when the station has no items.
                            mDataList.addAll(listHttpResult.getData());
                            updateStatus();
                            if (mDataList.isEmpty()) {
                                mTvSequence.setText(getResources().getString(R.string.main_inspect_item, "0", String.valueOf(mDataList.size())));
                            } else {
                                mTvSequence.setText(getResources().getString(R.string.main_inspect_item, "1", String.valueOf(mDataList.size())));
                            }
                            mInspectAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(listHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(errorMsg);

                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass())
                );
    }

    /**
     * 当前项是否正常
     */
    private boolean isNormal(String key) {
        // Same rule as inspectItemIsNormal: only an explicit false counts as abnormal.
        mapNormal = mInspectAdapter.getMapNormal();
        if (mapNormal.containsKey(key) && null != mapNormal.get(key)) {
            if (mapNormal.get(key)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * True when the item has no text entry, a null one, or an empty string.
     */
    private boolean isEmpty(String key) {
        mapEdt = mInspectAdapter.getMapEdt();
        if (mapEdt.containsKey(key) && null != mapEdt.get(key)) {
            if (mapEdt.get(key).isEmpty()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the submit confirmation and the leave confirmation from the same com_dialog layout;
     * both close when touched outside.
     */
    private void createDialog() {
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            View dialogView = View.inflate(mActivity, R.layout.com_dialog, null);
            TextView tvMsg = (TextView) dialogView.findViewById(R.id.com_dialog_message);
            tvMsg.setText(R.string.main_inspect_submit_dialog);
            dialogView.findViewById(R.id.com_sure_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAlertDialog && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    // createBody relies on the maps that canAdd loaded before this dialog was
                    // shown.
                    addEquipInspectRecord(createBody());
                }
            });
            dialogView.findViewById(R.id.com_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAlertDialog && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }
            });
            builder.setView(dialogView);
            mAlertDialog = builder.create();
            mAlertDialog.setCanceledOnTouchOutside(true);
        }

        {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            View dialogView = View.inflate(mActivity, R.layout.com_dialog, null);
            TextView tvMsg = (TextView) dialogView.findViewById(R.id.com_dialog_message);
            TextView tvSure = (TextView) dialogView.findViewById(R.id.com_sure_tv);
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.com_cancel_tv);

            // In this dialog the com_sure_tv view carries the cancel label and only dismisses,
            // while com_cancel_tv carries the confirm label and leaves the screen.
            tvSure.setText(R.string.common_cancel);
            tvMsg.setText(R.string.main_inspect_back_tip);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mBackDialog && mBackDialog.isShowing()) {
                        mBackDialog.dismiss();
                    }
                }
            });
            tvCancel.setText(R.string.common_sure);
            tvCancel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mBackDialog && mBackDialog.isShowing()) {
                        mBackDialog.dismiss();
                    }
                    // Finishing here drops the entered results without submitting them.
                    mActivity.finish();
                }
            });
            builder.setView(dialogView);
            mBackDialog = builder.create();
            mBackDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Posts the record. On success the response data is the new record id, which is used to open
     * its detail page.
     */
    private void addEquipInspectRecord(RequestBody requestBody) {
        showWaitDialog();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .addEquipInspectRecord(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        if (httpResult.getCode() == 1) {
                            ToastUtils.showShortToast("巡检成功");
                            toInspectDetail(httpResult.getData());
                        } else {
                            ToastUtils.showShortToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(errorMsg);

                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();

                    }
                }, getClass())

                );
    }

    /**
     * Opens the saved record through the InspectDetailFragment route with its id and the
     * ALREADY_TYPE status, then finishes this activity so back does not return to the filled form.
     */
    private void toInspectDetail(String equipInspectRecordId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", equipInspectRecordId);
        bundle.putInt("inspectStatus", TabInspectFragment.ALREADY_TYPE);
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/InspectDetailFragment", 0, true, bundle);
        mActivity.finish();
    }

    /**
     * Sets the arrows and submit from mIndex and the list size. With 5 items, index 0 enables only
     * down, index 2 enables both, and index 4 enables only up and shows submit. One item greys
     * both arrows and shows submit; no items greys both and hides it.
     */
    private void updateStatus() {
        if (mIndex == 0 && mDataList.size() <= 1) {//置灰
            setTvMoveVisible(false, false);
            if (mDataList.size() == 1) {//提交
                mTvSubmit.setVisibility(View.VISIBLE);
            } else {
                mTvSubmit.setVisibility(View.GONE);
            }
        } else if (mIndex == 0) {
            mTvSubmit.setVisibility(View.GONE);
            setTvMoveVisible(false, true);
        } else if (mIndex == mDataList.size() - 1) {
            mTvSubmit.setVisibility(View.VISIBLE);
            setTvMoveVisible(true, false);
        } else {
            mTvSubmit.setVisibility(View.GONE);
            setTvMoveVisible(true, true);
        }
    }

    /**
     * Each flag sets both the color and clickability, so a greyed arrow also ignores clicks.
     */
    private void setTvMoveVisible(boolean up, boolean down) {
        if (up) {
            mTvUp.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_2d8cf0));
            mTvUp.setClickable(true);
        } else {
            mTvUp.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_e3e3e3));
            mTvUp.setClickable(false);
        }
        if (down) {
            mTvDown.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_2d8cf0));
            mTvDown.setClickable(true);
        } else {
            mTvDown.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_e3e3e3));
            mTvDown.setClickable(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.main_inspect_upload_ll) {
            ImagePickerHelper.selectNoMultiModePicture(this, PICKER_ALNUM_REQUEST, String.valueOf(position), false);
        }
    }

    /**
     * 上传文件.
     *
     * @param file 文件
     */
    public void upLoadFile(File file, int position) {
        // Uploads one file to the shared upload URL under the inspect module; progress is only
        // logged.
        showWaitDialog("上传中...");
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setMediaType(MediaType.parse("multipart/form-data"));
        uploadInfo.setFile(file);
        uploadInfo.setUpUrl(ApiServiceBean.GetUpFileUrl());
        uploadInfo.setModuleName("inspect");
        UploadManager.getInstance().upload(uploadInfo, new CustomObserver<UploadInfo>() {

            @Override
            public void onNext(UploadInfo uploadInfo) {
                TLog.d(String.valueOf(uploadInfo.getProgress()));
            }

            @Override
            public void onError(Throwable throwable) {
                hideWaitDialog();
                TLog.i("Upload ERROR" + throwable);
                ToastUtils.showShortToast(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                hideWaitDialog();

                // Only the first returned file id is used.
                TLog.i("upLoadFile FileId==>" + uploadInfo.getUpUrl() + uploadInfo.getFileId().get(0));
                InspectItem inspectItem = mDataList.get(position);
                // Creates the accessory when the item has none, so createBody sends the photo path
                // with the item.
                if (null == inspectItem.getSystemAccessory()) {
                    SystemAccessoryBean systemAccessoryBean = new SystemAccessoryBean();
                    systemAccessoryBean.setPhysicspath(uploadInfo.getFileId().get(0));
                    inspectItem.setSystemAccessory(systemAccessoryBean);
                } else {
                    inspectItem.getSystemAccessory().setPhysicspath(uploadInfo.getFileId().get(0));
                }
                mMapPath.put(mDataList.get(position).getId(), uploadInfo.getFileId().get(0));
                mInspectAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there are no paths to upload.
        if (null == data) {
            return;
        }
        // The row position comes back as a string; a missing or unparsable value becomes -1, which
        // the loops below skip.
        int position = StringUtils.toInt(data.getStringExtra("extra_params"), -1);
        TLog.d(TAG, "onActivityResult extra_params" + position);

        if (requestCode == PICKER_ALNUM_REQUEST) {
            List<String> listStr = data.getStringArrayListExtra("result_image");
            // Each returned path is uploaded for the same item; each finished upload overwrites
            // the item's path, so the one that finishes last is kept.
            for (String imgPath : listStr) {
                Log.d("image", "onActivityResult: " + imgPath);
                File file = new File(imgPath);
                if (position >= 0) {
                    upLoadFile(file, position);
                }
            }
        } else if (requestCode == PICKER_CAMERA_REQUEST) {
            List<String> listStr = data.getStringArrayListExtra("result_image");
            for (String imgPath : listStr) {
                Log.d("image", "onActivityResult: " + imgPath);
                File file = new File(imgPath);
                if (position >= 0) {
                    upLoadFile(file, position);
                }
            }
        }


    }

    @Override
    public boolean onBackPressed() {

        // Back never leaves directly: it shows the leave confirmation, and true is returned in
        // every case.
        if (null != mBackDialog && !mBackDialog.isShowing()) {
            mBackDialog.show();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 消费触摸事件，禁止手动滑动列表
        return true;
    }
}
