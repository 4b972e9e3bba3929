/*
 * Butter Knife binding for the scan activity. The constructor finds the scanner view and album
 * label under a root view, stores them in the activity's fields and routes label clicks to onClick
 * through a debouncing listener. unbind clears those fields and the listener; a second call throws
 * IllegalStateException.
 */
package com.c503.module.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class BoxQrcodeScanActivity_ViewBinding implements Unbinder {
  private BoxQrcodeScanActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener.
   */
  private View mtvAlbumView;

  @UiThread
  public BoxQrcodeScanActivity_ViewBinding(BoxQrcodeScanActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxQrcodeScanActivity_ViewBinding(final BoxQrcodeScanActivity target, View source) {
    this.target = target;

    View view;
    target.mZxingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.mng_scan_album_tv, "field 'mtvAlbum' and method 'onClick'");
    target.mtvAlbum = Utils.castView(view, R.id.mng_scan_album_tv, "field 'mtvAlbum'", TextView.class);
    mtvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxQrcodeScanActivity target = this.target;
    // A null target marks bindings already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxingView = null;
    target.mtvAlbum = null;

    mtvAlbumView.setOnClickListener(null);
    mtvAlbumView = null;
  }
}
