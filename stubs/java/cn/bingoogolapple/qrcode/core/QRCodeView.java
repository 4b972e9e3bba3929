// Stand-in for the BGA QR code library (cn.bingoogolapple:bga-qrcode-zxing).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner view. The camera is a device the stand-in does not drive: starting, stopping and
 * spotting deliver no frames, so results come only from decoding picture files.
 */
public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void onDestroy() {
        mDelegate = null;
    }

    public interface Delegate {
        /**
         * result is null when nothing could be decoded
         */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
