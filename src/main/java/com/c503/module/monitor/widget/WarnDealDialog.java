/*
 * Shows one alarm record from the "bean" argument in a dialog and, unless the "framentType"
 * argument is 1, lets the user write a handling note, attach a picture and submit. Picking goes
 * through PickerActivity for a result; onActivityResult passes each returned path to upLoadFile,
 * and each upload that completes overwrites picturePath with its returned file id and shows it.
 * Confirm builds a WarnDealBody from the record id, the note and picturePath, and handleWarn sends
 * it as JSON; a true result calls the IRefresh callback and closes the dialog. The upload and
 * submit calls share mProgressDialog.
 */
package com.c503.module.monitor.widget;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ScreenUtil;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.okhttpUtil.CustomObserver;
import com.c503.module.common.utils.okhttpUtil.UploadInfo;
import com.c503.module.common.utils.okhttpUtil.UploadManager;
import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.ETriggerCondition;
import com.c503.module.monitor.bean.SystemAccessoryBean;
import com.c503.module.monitor.bean.WarnDealBean;
import com.c503.module.monitor.bean.WarnDealBody;
import com.c503.module.monitor.util.MyTimeUtil;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.garnenix.uploadimg.PickerActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WarnDealDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Request code given to startActivityForResult for the picker and matched in onActivityResult.
     */
    public static final int PICKER_REQUEST = 4097;
    ImageView imgClose;
    ImageView imgClear;
    Button btConfirm;
    ImageView mImgAddCamera;
    Button btUpload;
    TextView mTvTitle;
    TextView mTvAlarmTime;
    TextView mTvHandleTime;
    TextView mTvAreaName;
    TextView mTvSensorName;
    TextView mTvFactorValue;
    TextView mTvFactorValueUnit;
    TextView mTvAlarmType;
    TextView mTvUserName;
    TextView mTvPhone;
    EditText mEtHandleResult;
    TextView mTvHandleResult;

    /**
     * Alarm record read from the arguments in onCreate; onCreateView reads it without a check, so
     * the arguments must carry it under "bean".
     */
    WarnDealBean mWarnDealBean;
    /**
     * Callback run after a successful submit; handleWarn calls it without a null check, so it must
     * be set with setIrefrsh before confirming.
     */
    private IRefresh irefrsh;
    /**
     * 1 selects the view-only layout; it stays 0 when there are no arguments, and Bundle.getInt
     * also returns 0 for a missing key.
     */
    private int fragmentType;
    private ProgressDialog mProgressDialog;
    /**
     * Uploaded picture id: empty until an upload completes, emptied again by the clear icon, sent
     * as the accessory path on confirm.
     */
    private String picturePath = "";


    public interface IRefresh {
        void refresh();
    }

    public void setIrefrsh(IRefresh irefrsh) {
        this.irefrsh = irefrsh;
    }


    /**
     * Only PICKER_REQUEST results with data are handled; each path under "result_image" is
     * uploaded separately, so several picked images start several uploads that share one progress
     * dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PICKER_REQUEST) {
            if (intent != null) {
                ArrayList<String> list = intent.getStringArrayListExtra("result_image");
                for (String srt : list) {
                    Log.d("image", "onActivityResult: " + srt);
                    File file = new File(srt);
                    upLoadFile(file);
                }
            }
        }
    }

    /**
     * Sizes the window to the full display width and 452 dp high, converted to pixels by
     * ScreenUtil.Dp2Px; getDialog() already has a window by onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, ScreenUtil.Dp2Px(getActivity(), 452));

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Created once per fragment instance, so upLoadFile and handleWarn show and dismiss the
        // same dialog.
        mProgressDialog = new ProgressDialog(getActivity());
        if (bundle != null) {
            mWarnDealBean = (WarnDealBean) bundle.getSerializable("bean");
            fragmentType = bundle.getInt("framentType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mnt_warn_detial_dialog, container);
        mImgAddCamera = (ImageView) view.findViewById(R.id.img_add_camera);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClear = (ImageView) view.findViewById(R.id.img_clear);
        btConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btUpload = (Button) view.findViewById(R.id.bt_upload);
        mTvAlarmTime = (TextView) view.findViewById(R.id.tv_alarm_time);
        mTvHandleTime = (TextView) view.findViewById(R.id.tv_handle_time);
        mTvAreaName = (TextView) view.findViewById(R.id.tv_area_name);
        mTvSensorName = (TextView) view.findViewById(R.id.tv_sensor_name);
        mTvFactorValue = (TextView) view.findViewById(R.id.tv_factor_value);
        mTvFactorValueUnit = (TextView) view.findViewById(R.id.tv_factor_value_unit);
        mTvAlarmType = (TextView) view.findViewById(R.id.tv_alarm_type);
        mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        mEtHandleResult = (EditText) view.findViewById(R.id.et_handle_result);
        mTvHandleResult = (TextView) view.findViewById(R.id.tv_handle_results);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_name);

        mTvTitle.setText(mWarnDealBean.getStationName());
        mTvAlarmTime.setText(MyTimeUtil.stampToDate(mWarnDealBean.getAlarmTime()));
        mTvHandleTime.setText(MyTimeUtil.stampToDate(mWarnDealBean.getHandleTime()));
        mTvAreaName.setText(mWarnDealBean.getAreaName());
        mTvSensorName.setText(mWarnDealBean.getSensorName());
        mTvFactorValue.setText(mWarnDealBean.getFactorValue());
        mTvFactorValueUnit.setText(mWarnDealBean.getUnitChineseName() == null ? "" : mWarnDealBean.getUnitChineseName());
        // The alarm type string is parsed as an int and compared with each ETriggerCondition index
        // in turn, and the first match supplies the label. A number that matches none leaves the
        // view's text unchanged, and a non-numeric string makes parseInt throw
        // NumberFormatException.
        if (mWarnDealBean.getAlarmType() != null) {
            int alarmType = Integer.parseInt(mWarnDealBean.getAlarmType());
            if (alarmType == (ETriggerCondition.CLOSE.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.CLOSE.getAction());
            } else if (alarmType == (ETriggerCondition.OPEN.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.OPEN.getAction());
            } else if (alarmType == (ETriggerCondition.GM_DISCONNECT.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.GM_DISCONNECT.getAction());
            } else if (alarmType == (ETriggerCondition.DISCONNECT.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.DISCONNECT.getAction());
            } else if (alarmType == (ETriggerCondition.GM_LY.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.GM_LY.getAction());
            } else if (alarmType == (ETriggerCondition.GM_GY.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.GM_GY.getAction());
            } else if (alarmType == (ETriggerCondition.XTOY.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.XTOY.getAction());
            } else if (alarmType == (ETriggerCondition.GXW_LYR.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.GXW_LYR.getAction());
            } else if (alarmType == (ETriggerCondition.X_TO_Y_GREATER_M.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.X_TO_Y_GREATER_M.getAction());
            } else if (alarmType == (ETriggerCondition.X_TO_Y.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.X_TO_Y.getAction());
            } else if (alarmType == (ETriggerCondition.LESS_Y.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.LESS_Y.getAction());
            } else if (alarmType == (ETriggerCondition.GREATER_X.getIndex())) {
                mTvAlarmType.setText(ETriggerCondition.GREATER_X.getAction());
            }
        }

        mTvUserName.setText(mWarnDealBean.getUserName());
        mTvHandleResult.setText(mWarnDealBean.getHandleMessage());
        mTvPhone.setText(mWarnDealBean.getPhone());

        // Type 1 is view-only: the stored handling message shows as text, Glide loads the stored
        // picture into mImgAddCamera, and upload and confirm are hidden. Any other type shows the
        // edit field and both buttons and hides the picture until an upload completes.
        if (fragmentType == 1) {
            mTvHandleResult.setVisibility(View.VISIBLE);
            mEtHandleResult.setVisibility(View.GONE);
            btUpload.setVisibility(View.GONE);
            btConfirm.setVisibility(View.GONE);
            mImgAddCamera.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mWarnDealBean.getPhysicspath()).into(mImgAddCamera);
            btUpload.setClickable(false);

        } else {
            mTvHandleResult.setVisibility(View.GONE);
            mEtHandleResult.setVisibility(View.VISIBLE);
            btUpload.setVisibility(View.VISIBLE);
            btConfirm.setVisibility(View.VISIBLE);
            mImgAddCamera.setVisibility(View.GONE);
            btUpload.setClickable(true);
            btUpload.setOnClickListener(this);
        }

        // Confirm, close, clear and picture listeners are set in both modes; the upload listener
        // is set only in edit mode.
        btConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        mImgAddCamera.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.bt_upload) {
            // Sets "compress" and "multiMode" to true and takes "limit" and "type" from
            // ImagePickerHelper; the result comes back to onActivityResult under PICKER_REQUEST.
            Intent intent = new Intent(getActivity(), PickerActivity.class);
            intent.putExtra("compress", true);
            intent.putExtra("multiMode", true);
            intent.putExtra("limit", ImagePickerHelper.DEFAULT_LIMIT_SIZE);
            intent.putExtra("type", ImagePickerHelper.SELECT_ALBUM);
            startActivityForResult(intent, PICKER_REQUEST);

        } else if (id == R.id.btn_confirm) {
            // The body carries the record id, the note text (empty if nothing was typed) and
            // picturePath, which is empty when nothing was uploaded or the picture was cleared;
            // the application's Gson turns it into a JSON request body.
            WarnDealBody warnDealBody = new WarnDealBody();
            warnDealBody.setId(mWarnDealBean.getId());
            warnDealBody.setHandleMessage(mEtHandleResult.getText().toString());
            SystemAccessoryBean systemAccessoryBean = new SystemAccessoryBean();
            systemAccessoryBean.setPhysicspath(picturePath);
            warnDealBody.setSystemAccessory(systemAccessoryBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    BaseApplication.getAppComponent().getGson().toJson(warnDealBody));
            handleWarn(body);
        } else if (id == R.id.img_clear) {
            // Hides the preview and the clear icon and empties picturePath, so the next confirm
            // sends an empty path.
            mImgAddCamera.setVisibility(View.GONE);
            imgClear.setVisibility(View.GONE);
            picturePath = "";
        } else if (id == R.id.img_add_camera) {
            Bundle bundle = new Bundle();
            // Opens the photo view only for a non-empty path: the stored one in view-only mode,
            // the uploaded one otherwise; a null or empty path does nothing.
            if (fragmentType == 1) {
                if (mWarnDealBean.getPhysicspath() != null && !mWarnDealBean.getPhysicspath().isEmpty()) {
                    bundle.putString("imgPath", mWarnDealBean.getPhysicspath());
                    SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment", 0, true, bundle);
                }
            } else {
                if (picturePath != null && !picturePath.isEmpty()) {
                    bundle.putString("imgPath", picturePath);
                    SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment", 0, true, bundle);
                }
            }
        }
    }

    /**
     * Shows the progress dialog, posts body to handleAlarmInfo, maps the response through
     * ApiDataMapFunction and observes on the Android main thread so the callbacks can update
     * views.
     */
    private void handleWarn(RequestBody body) {
        mProgressDialog.show();
        BaseApplication.getAppComponent().getMonitorWarnService().handleAlarmInfo(body)
                .map(new ApiDataMapFunction<HttpResult<Boolean>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<Boolean>>() {
                    @Override
                    public void onNext(HttpResult<Boolean> data) {
                        mProgressDialog.dismiss();
                        // Only a true result refreshes the caller, closes the dialog and shows a
                        // short toast; on false only the progress dialog is hidden and the dialog
                        // stays open.
                        if (data.getData()) {
                            irefrsh.refresh();
                            dismiss();
                            ToastUtils.showShortToast("处理成功");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The error text goes into a long toast and the dialog stays open for
                        // another attempt.
                        ToastUtils.showLongToast(errorMsg);
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }


    //上传
    public void upLoadFile(File file) {
        // Builds a multipart upload of file to ApiServiceBean.GetUpFileUrl and shows the shared
        // progress dialog with an upload message until onComplete or onError hides it.
        final UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setMediaType(MediaType.parse("multipart/form-data"));
        uploadInfo.setFile(file);
        uploadInfo.setUpUrl(ApiServiceBean.GetUpFileUrl());
        mProgressDialog.setMessage("正在上传附件");
        mProgressDialog.show();
        UploadManager.getInstance().upload(uploadInfo, new CustomObserver<UploadInfo>() {
            @Override
            public void onNext(UploadInfo value) {
                // Progress values are only logged.
                TLog.d(String.valueOf(value.getProgress()));
            }

            @Override
            public void onComplete() {
                // The dialog may have been closed while the upload ran.
                if (getActivity() == null) {
                    return;
                }
                // The first entry of getFileId() is loaded as the preview and kept in picturePath;
                // a later completed upload replaces both.
                TLog.i("upLoadFile FileId==>" + uploadInfo.getUpUrl() + uploadInfo.getFileId().get(0));
                Glide.with(getActivity()).load(uploadInfo.getFileId().get(0)).into(mImgAddCamera);
                mImgAddCamera.setVisibility(View.VISIBLE);
                imgClear.setVisibility(View.VISIBLE);
                picturePath = uploadInfo.getFileId().get(0);

                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // On failure picturePath keeps its earlier value.
                mProgressDialog.dismiss();
                ToastUtils.showShortToast("上传失败");
                TLog.i("Upload ERROR" + e);
            }
        });
    }
}
