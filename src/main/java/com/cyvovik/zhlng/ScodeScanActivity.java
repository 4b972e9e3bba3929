/*
 * Scans QR codes with the camera, or decodes one picked from the album, and routes the result by
 * the type embedded in its URL. ZXingView reports results through the QRCodeView.Delegate
 * callbacks; the camera is started in onStart and stopped in onStop. The album path starts
 * PickerActivity, and onActivityResult passes the single picked image to decodeQRCode. The type is
 * the text between "//" and "?" with slashes removed, and getParamByUrl pulls one parameter from
 * the query. Each recognized or unrecognized result ends with finish().
 */
package com.cyvovik.zhlng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.garnenix.uploadimg.PickerActivity;

import java.util.List;
import java.util.Set;

/**
 * 二维码扫描页面
 */
@Route(path = "/lng_main/activity/ScodeScanActivity")
public class ScodeScanActivity extends RootActivity implements QRCodeView.Delegate {

    @BindView(R2.id.zxingview)
    ZXingView mZxingView;
    @BindView(R2.id.mng_scan_album_tv)
    TextView mtvAlbum;

    /**
     * Loaded in initShow and read only for the "inpect" case; it must be set before any scan
     * result arrives.
     */
    private Set<Integer> permissionIds;
    public static final int SCODE_SCAN_RESULT_CODE = 0x02;
    /**
     * 请求当扫描二维码从相册
     */
    public static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_activity_scan;
    }

    @Override
    public void initShow() {
        super.initShow();
        // Permissions come from the application's current user info; the delegate is set
        // afterwards, so results can use them.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        mZxingView.setDelegate(this);
    }

    @OnClick(R2.id.mng_scan_album_tv)
    public void onClick(View v) {
        // The picker is started for a result with request code 3, handled in onActivityResult.
        if (v.getId() == R.id.mng_scan_album_tv) {//打开相册
            Intent intent = new Intent(this, PickerActivity.class);
            intent.putExtra("compress", true);
            intent.putExtra("multiMode", true);
            intent.putExtra("limit", ImagePickerHelper.DEFAULT_LIMIT_SIZE);
            intent.putExtra("type", ImagePickerHelper.SELECT_ALBUM);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZxingView.startCamera();
        // Spotting and the scan frame are started after the camera so scanning begins as soon as
        // the screen is visible.
        mZxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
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
        // A null result shows a toast and returns without finish(), so the screen stays open.
        if (result == null) {
            ToastUtils.showShortToast(R.string.mng_scan_no_result);
            return;
        }
        TLog.d(TAG, "onScanQRCodeSuccess result===>" + result);
        Bundle bundle = new Bundle();
        switch (getScanType(result)) {
            case "equip":
                // Quotes are stripped before parsing; an empty equipId means the code is rejected
                // with a toast.
                String equipId = getParamByUrl(result.replace("\"", ""), "equipId");
                if (equipId.isEmpty()) {
                    ToastUtils.showShortToast(R.string.main_scan_qr_code_invalid);
                    break;
                }
                bundle.putString("equipId", equipId);
                SimpleBackActivity.SimpleBackView("/lng_main/fragment/EquipDetailFragment", 0, true, bundle);
                break;
            case "inpect":
                //巡检
                result = result.replace("\"", "");
                TLog.d(TAG, "onScanQRCodeSuccess result===>" + result);
                String stationId = getParamByUrl(result, "stationId");
                if (stationId.isEmpty()) {
                    ToastUtils.showShortToast(R.string.main_scan_qr_code_invalid);
                    break;
                }
                // Inspection also requires permission id 578 in the user's set.
                if (!permissionIds.contains(578)) {
                    ToastUtils.showShortToast("您当前没有巡检权限，请联系管理员!");
                    break;
                }
                bundle.putString("stationId", stationId);
                SimpleBackActivity.SimpleBackView("/lng_map/fragment/StationInspectMapFragment", 0, true, bundle);
                break;
            case "auth.qr":
                bundle.putString("qrUrl", result);
                SimpleBackActivity.SimpleBackView("/lng_main/fragment/PcLoginFragment", 0, false, bundle);
                break;
            default:
                ToastUtils.showShortToast(R.string.main_scan_qr_code_invalid);
                break;
        }
        // Reached after every case, including invalid codes, so any non-null result closes this
        // screen.
        finish();
    }


    private String getScanType(String url) {
        String scanType = "";
        if (url != null && !url.isEmpty()) {
            if (url.contains("//") && url.indexOf("?", url.indexOf("//")) > 0) {
                scanType = url.substring(url.indexOf("//") + 2, url.indexOf("?", url.indexOf("//")));
            }
            TLog.d(TAG, "getScanType===>" + scanType);
            return scanType.replace("/", "");
        }
        return "";
    }

    public static String getParamByUrl(String url, String name) {
        if (url.isEmpty()) {
            return "";
        }
        if (url.contains("?") && url.contains(name)) {
            String paramStr = url.substring(url.indexOf("?"));
            paramStr = paramStr.substring(paramStr.indexOf(name));
            if (paramStr.contains("&")) {
                return paramStr.substring(paramStr.indexOf("=") + 1, paramStr.indexOf("&"));
            } else {
                return paramStr.substring(paramStr.indexOf("=") + 1);
            }
        } else {
            return "";
        }
    }

    /**
     * Prints the three parameters of the sample URL; the expected output is 1, 20 and UN_READ.
     */
    public static void main(String[] args) {
        String param = "http://192.168.2.212/manage/mylng/app/message/list?pageId=1&pageSize=20&status=UN_READ";
        System.out.println("pageId=" + ScodeScanActivity.getParamByUrl(param, "pageId"));
        System.out.println("pageSize=" + ScodeScanActivity.getParamByUrl(param, "pageSize"));
        System.out.println("status=" + ScodeScanActivity.getParamByUrl(param, "status"));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting is restarted first, whatever the result, so scanning continues after returning
        // from the picker.
        mZxingView.startSpotAndShowRect();

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY:
                    List<String> pickList = data.getStringArrayListExtra("result_image");
                    // Only a single picked image is decoded; its result arrives through
                    // onScanQRCodeSuccess like a camera scan.
                    if (pickList.size() == 1) {
                        mZxingView.decodeQRCode(pickList.get(0));
                    }
                    break;
            }
        }
    }
}
