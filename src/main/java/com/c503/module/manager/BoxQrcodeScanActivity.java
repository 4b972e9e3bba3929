/*
 * Scans a QR code with the camera, or from one image picked in the album, and returns the decoded
 * text to the caller. The ZXingView reports results to onScanQRCodeSuccess because this activity
 * is its delegate. The camera starts in onStart, stops in onStop and is released in onDestroy. The
 * album label opens a picker under request code 3. onActivityResult restarts spotting and hands a
 * single chosen image path to the same decoder.
 */
package com.c503.module.manager;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.garnenix.uploadimg.PickerActivity;

import java.util.List;

/**
 * 二维码扫描，支持从相册选择图片识别
 */
@Route(path = "/lng_manager/activity/BoxQrcodeScanActivity")
public class BoxQrcodeScanActivity extends RootActivity implements QRCodeView.Delegate {
    @BindView(R2.id.mng_scan_album_tv)
    TextView mtvAlbum;
    @BindView(R2.id.zxingview)
    ZXingView mZxingView;
    /**
     * Returned on success in place of RESULT_OK, so the caller must compare against 2 and then
     * read the codeResult extra.
     */
    public static final int SCODE_SCAN_RESULT_CODE = 2;
    public static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_activity_scan;
    }

    @Override
    public void initShow() {
        super.initShow();
        mZxingView.setDelegate(this);
    }

    @OnClick({R2.id.mng_scan_album_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.mng_scan_album_tv) {
            Intent getAlbum = new Intent(BoxQrcodeScanActivity.this, PickerActivity.class);
            getAlbum.putExtra("compress", true);
            getAlbum.putExtra("multiMode", true);
            // Multiple selection is allowed here, but onActivityResult decodes only when exactly
            // one path comes back.
            getAlbum.putExtra("limit", ImagePickerHelper.DEFAULT_LIMIT_SIZE);
            getAlbum.putExtra("type", ImagePickerHelper.SELECT_ALBUM);
            startActivityForResult(getAlbum, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZxingView.startCamera();
        mZxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the superclass call while the view is still fully usable.
        mZxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Null means nothing could be decoded; only a toast is shown and the screen stays open.
        if (result == null) {
            ToastUtils.showShortToast(R.string.mng_scan_no_result);
        } else {
            TLog.d("codeResult", result);
            Intent intent = new Intent();
            intent.putExtra("codeResult", result);
            // Result code 2 with the text in extra codeResult; finish then returns control to the
            // caller.
            setResult(SCODE_SCAN_RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }


    /**
     * 处理选择的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning result, whatever its code, so the scan box and detection resume
        // after the picker closes.
        mZxingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // The intent data is read only after RESULT_OK, which is the only case handled here.
            List<String> selectlist = data.getStringArrayListExtra("result_image");
            // Zero or several chosen images are ignored. A single path is decoded by the view,
            // which delivers the text to onScanQRCodeSuccess.
            if (selectlist.size() == 1) {
                String picturePath = selectlist.get(0);
                mZxingView.decodeQRCode(picturePath);
            }
        }
    }

}
