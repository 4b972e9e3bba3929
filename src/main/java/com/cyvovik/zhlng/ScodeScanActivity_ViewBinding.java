package com.cyvovik.zhlng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Binds the scanner view and the album label on ScodeScanActivity, sending label clicks to the
 * activity's onClick, and undoes both in unbind.
 */
public class ScodeScanActivity_ViewBinding implements Unbinder {
    private ScodeScanActivity target;
    /**
     * Kept so unbind can detach the listener after the activity's mtvAlbum field has been nulled.
     */
    private View albumView;

    @UiThread
    public ScodeScanActivity_ViewBinding(ScodeScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScodeScanActivity_ViewBinding(final ScodeScanActivity target, View source) {
        this.target = target;

        target.mZxingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingView'", ZXingView.class);
        View view;
        // The label is both a field and a click target, so it is found once, type-checked into the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.mng_scan_album_tv, "field 'mtvAlbum' and method 'onClick'");
        target.mtvAlbum = Utils.castView(view, R.id.mng_scan_album_tv, "field 'mtvAlbum'", TextView.class);
        albumView = view;
        // Repeat clicks arriving before the previous one is handled are dropped, so a double tap
        // opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScodeScanActivity target = this.target;
        // Calling unbind a second time throws because the target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mZxingView = null;
        target.mtvAlbum = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer keeps it alive.
        albumView.setOnClickListener(null);
        albumView = null;
    }
}
