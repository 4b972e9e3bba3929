/*
 * Pop-up screen where a driver enters a required quality text, an optional note, a time and a
 * photo, then hands them back to the caller as an activity result. Tapping the empty photo opens
 * CameraBottomPopupWindow, which calls onPopClick. That starts the album or camera picker, and its
 * result comes back to onActivityResult. Each returned file is passed to upLoadFile, whose
 * completion stores the server's first file id in picturePath and sets havePhoto. The confirm
 * click checks that text and picturePath and returns them. It also returns the time, the note and
 * the caller's position and subPosition, under result code 4. The click handler and the upload
 * callbacks share picturePath and havePhoto, which decide whether tapping the image opens the
 * chooser or the viewer.
 */
package com.c503.distribute.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.okhttpUtil.CustomObserver;
import com.c503.module.common.utils.okhttpUtil.UploadInfo;
import com.c503.module.common.utils.okhttpUtil.UploadManager;
import com.c503.module.common.widget.CameraBottomPopupWindow;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.garnenix.uploadimg.PickerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;

@Route(path = "/lng_distribute/activity/DriverUploadPopActivity")
public class DriverUploadPopActivity extends RootActivity implements CameraBottomPopupWindow.IOnPopClickListener {

    @BindView(R2.id.distribute_driver_upload_quality_edt)
    EditText mEdtUploadQuality;
    @BindView(R2.id.distribute_driver_upload_note_edt)
    EditText mEdtUploadNote;
    @BindView(R2.id.distribute_driver_upload_photo_img)
    ImageView mImgPhoto;
    @BindView(R2.id.distribute_photo_clear_img)
    ImageView mImgClear;
    @BindView(R2.id.distribute_driver_upload_time_tv)
    TextView mTvUploadTime;

    /**
     * Received from the caller and written back unchanged into the result Intent, so the caller
     * can tell which item the upload belongs to.
     */
    @Autowired
    int position;
    @Autowired
    int subPosition;

    private TimePickerView mUploadPvTime;
    /**
     * Sent with setResult only on confirm; cancelling calls finish without a result, so the caller
     * then sees the default cancelled code.
     */
    public static final int DRIVER_UPLOAD_ACTIVITY_RESULT = 4;
    /**
     * The two request codes let onActivityResult tell an album pick from a camera shot, although
     * both paths then upload in the same way.
     */
    public static final int PICKER_ALNUM_REQUEST = 0x1002;
    public static final int PICKER_CAMERA_REQUEST = 0x1003;
    private CameraBottomPopupWindow mCameraBottomPopupWindow;
    /**
     * Holds the file id returned by the upload server, not a local file path: null before any
     * upload and an empty string after the clear icon is tapped.
     */
    private String picturePath;
    /**
     * When true, tapping the image opens the viewer instead of the source chooser.
     */
    private boolean havePhoto = false;

    @Override
    protected int getLayoutId() {
        return R.layout.pop_driver_upload_over;
    }

    @Override
    public void initShow() {
        super.initShow();

        // The picker must exist before any click on the time row, because onClick calls
        // mUploadPvTime without a null check.
        initPickerView();
        Date date = new Date();
        // The time is pre-filled in the same pattern that onClick parses, so confirming without
        // touching the picker still yields a valid time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(date);
        mTvUploadTime.setText(dateString);

        mCameraBottomPopupWindow = new CameraBottomPopupWindow(this);
        mCameraBottomPopupWindow.setPopupWindowFullScreen(true);
        mCameraBottomPopupWindow.setIOnPopClickListener(this);
    }

    private void initPickerView() {
        // 设置起始和最后的时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2000, 1, 1) means 1 February 2000, the earliest time
        // the picker allows.
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the moment the screen opened, so later times can't be picked.
        endDate.setTime(new Date());

        mUploadPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // onClick parses this text with yyyy-MM-dd HH:mm:ss, so whatever DateUtils writes
                // here has to fit that pattern.
                mTvUploadTime.setText(DateUtils.date2YMDHMS(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    @OnClick({R2.id.distribute_driver_upload_photo_img,
            R2.id.distribute_cancel_tv,
            R2.id.distribute_sure_tv,
            R2.id.distribute_photo_clear_img,
            R2.id.distribute_driver_upload_time_linear})
    public void onClick(View view) {
        // The annotation lists R2 ids, but the comparisons use R ids; both must name the same
        // views for the branches to match.
        if (view.getId() == R.id.distribute_driver_upload_photo_img) {
            if (!havePhoto) {
                mCameraBottomPopupWindow.showPopupWindow();
            } else {
                Bundle photoViewBundle = new Bundle();
                photoViewBundle.putString("imgPath", picturePath);
                // Opens the full-screen photo view with the stored server file id as "imgPath".
                SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment", 0, true, photoViewBundle);
            }
        } else if (view.getId() == R.id.distribute_cancel_tv) {
            finish();
        } else if (view.getId() == R.id.distribute_sure_tv) {
            // Checks run in order: trimmed quality text first, then the photo, so text made only
            // of spaces counts as empty.
            if (mEdtUploadQuality.getText().toString().trim().isEmpty()) {
                ToastUtils.showShortToast(R.string.distribute_please_input_upload_quality);
                return;
            }

            // picturePath is null if no upload has finished yet.
            if (picturePath == null) {
                ToastUtils.showShortToast(R.string.distribute_please_upload_list);
                return;
            }

            // An empty path means the photo was cleared at the branch below.
            if (picturePath.isEmpty()) {
                ToastUtils.showShortToast(R.string.distribute_please_upload_list);
                return;
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("uploadQuality", mEdtUploadQuality.getText().toString().trim());
            resultIntent.putExtra("picturePath", picturePath);
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The shown text is turned back into a Date so it can be sent as epoch milliseconds to
            // the UTC formatter.
            Date date = DateUtils.String2Date(mTvUploadTime.getText().toString(), simpleFormat);
            long dateLong = date.getTime();
            resultIntent.putExtra("uploadTime", DateUtils.transForDateYMDHMSUtc(dateLong));
            // The note is passed untrimmed and may be empty.
            resultIntent.putExtra("driverRemark", mEdtUploadNote.getText().toString());

            resultIntent.putExtra("position", position);
            resultIntent.putExtra("subPosition", subPosition);
            setResult(DRIVER_UPLOAD_ACTIVITY_RESULT, resultIntent);
            finish();
        } else if (view.getId() == R.id.distribute_photo_clear_img) {
            // Clearing sets "" rather than null; the empty check on confirm still rejects it.
            picturePath = "";
            havePhoto = false;
            mImgClear.setVisibility(View.GONE);
            mImgPhoto.setImageResource(R.drawable.distribute_upload_photo);
        } else if (view.getId() == R.id.distribute_driver_upload_time_linear) {
            // Each time the row is opened, the picker's selection is reset to the current moment
            // rather than to the time already shown.
            Calendar startDate = Calendar.getInstance();
            mUploadPvTime.setDate(startDate);
            mUploadPvTime.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice returns null data, which ends the method here.
        if (data == null) {
            return;
        }
        ArrayList<String> pathList;
        // Every returned path is uploaded on its own. With several files, each completion
        // overwrites picturePath, so the upload that finishes last decides the photo kept.
        if (requestCode == PICKER_ALNUM_REQUEST) {
            if (data != null) {
                pathList = data.getStringArrayListExtra("result_image");
                for (String path : pathList) {
                    Log.d("image", "onActivityResult: " + path);
                    File file = new File(path);
                    upLoadFile(file);
                }
            }
        } else if (requestCode == PICKER_CAMERA_REQUEST) {
            pathList = data.getStringArrayListExtra("result_image");
            for (String path : pathList) {
                Log.d("image", "onActivityResult: " + path);
                File file = new File(path);
                upLoadFile(file);
            }
        }
    }

    @Override
    public void onPopClick(int position) {
        if (position == CameraBottomPopupWindow.ALBUM) {
            // 从相册选择
            Intent intent = new Intent(this, PickerActivity.class);
            // Album picker with compression and multi-select, capped at the helper's default
            // limit.
            intent.putExtra("compress", true);
            intent.putExtra("multiMode", true);
            intent.putExtra("limit", ImagePickerHelper.DEFAULT_LIMIT_SIZE);
            intent.putExtra("type", ImagePickerHelper.SELECT_ALBUM);
            startActivityForResult(intent, PICKER_ALNUM_REQUEST);
        } else if (position == CameraBottomPopupWindow.PHOTOGRAPHY) {
            ImagePickerHelper.pickFromCamera(this, PICKER_CAMERA_REQUEST);
        }
        // The chooser is dismissed whichever option was tapped.
        mCameraBottomPopupWindow.dismiss();
    }

    /**
     * Sends the file as multipart/form-data to the server's upload URL. Progress arrives in
     * onNext, and on completion the first returned file id becomes the current photo.
     */
    public void upLoadFile(File file) {
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setMediaType(MediaType.parse("multipart/form-data"));

        uploadInfo.setFile(file);
        uploadInfo.setUpUrl(ApiServiceBean.GetUpFileUrl());
        UploadManager.getInstance().upload(uploadInfo, new CustomObserver<UploadInfo>() {

            @Override
            public void onNext(UploadInfo value) {
                // Each emitted UploadInfo carries a progress value, which is only logged.
                TLog.d(String.valueOf(value.getProgress()));
            }

            @Override
            public void onComplete() {
                // The screen may have been closed while the upload ran; its views are gone then.
                if (isDestroyed()) {
                    return;
                }
                // Showing the clear icon and setting havePhoto makes the next tap on the image
                // open the viewer.
                havePhoto = true;
                mImgClear.setVisibility(View.VISIBLE);
                TLog.i("upLoadFile FileId==>" + uploadInfo.getUpUrl() + uploadInfo.getFileId().get(0));
                // Glide loads the returned file id string as the image source.
                Glide.with(DriverUploadPopActivity.this).load(uploadInfo.getFileId().get(0)).into(mImgPhoto);
                picturePath = uploadInfo.getFileId().get(0);
            }

            @Override
            public void onError(Throwable e) {
                // A failed upload leaves picturePath as it was, so an earlier photo can still be
                // confirmed.
                havePhoto = false;
                TLog.i("Upload ERROR" + e);
            }
        });
    }
}
