/*
 * Shows a live channel preview by handing this view's SurfaceHolder to HCNetSDK, which draws the
 * frames. setViewSize must be called before layout because onMeasure reports only the stored size.
 * startPreview and stopPreview share m_iPreviewHandle, which stays -1 whenever no preview is
 * running.
 */
package com.c503.module.monitor.widget;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceView;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;

/**
 * 海康通道实时预览画面：用登录句柄和通道号开始预览，画面由 SDK 直接绘制到本 Surface
 */
public class PlaySurfaceView extends SurfaceView {
    private static final String TAG = "PlaySurfaceView";
    private int mWidth;
    private int mHeight;
    /** 预览句柄，-1 表示未在预览 **/
    private int m_iPreviewHandle = -1;

    public PlaySurfaceView(Activity activity) {
        super(activity);
    }

    /**
     * 设置画面宽高（像素）
     */
    public void setViewSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so without a prior setViewSize the view measures 0 by 0.
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 开始预览
     *
     * @param userId     登录句柄
     * @param chanNumber 通道号
     */
    public void startPreview(int userId, int chanNumber) {
        NET_DVR_PREVIEWINFO previewInfo = new NET_DVR_PREVIEWINFO();
        previewInfo.lChannel = chanNumber;
        previewInfo.dwStreamType = 1; // 子码流
        previewInfo.bBlocked = 1;
        previewInfo.hHwnd = getHolder();
        m_iPreviewHandle = HCNetSDK.getInstance().NET_DVR_RealPlay_V40(userId, previewInfo, null);
        // On failure the handle stays negative, so a later stopPreview does nothing; the SDK's
        // last error code is logged.
        if (m_iPreviewHandle < 0) {
            Log.e(TAG, "NET_DVR_RealPlay is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (m_iPreviewHandle >= 0) {
            HCNetSDK.getInstance().NET_DVR_StopRealPlay(m_iPreviewHandle);
            // Resetting to -1 makes repeated stops harmless.
            m_iPreviewHandle = -1;
        }
    }
}
