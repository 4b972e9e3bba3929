/*
 * Binds VideoSDKPlayerActivity's back button, title and surface view by id from a given root, or
 * from the window's decor view, and routes back-button clicks to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package com.c503.module.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.monitor.R;

public class VideoSDKPlayerActivity_ViewBinding implements Unbinder {
  private VideoSDKPlayerActivity target;

  private View view7f0c0146;

  @UiThread
  public VideoSDKPlayerActivity_ViewBinding(VideoSDKPlayerActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSDKPlayerActivity_ViewBinding(final VideoSDKPlayerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view raises an error that names the field and method from this
    // message.
    view = Utils.findRequiredView(source, R.id.mnt_video_back_img, "field 'mBackView' and method 'onClick'");
    target.mBackView = Utils.castView(view, R.id.mnt_video_back_img, "field 'mBackView'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    view7f0c0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mnt_video_title_tv, "field 'mTvTitle'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.Sur_Player, "field 'mSurfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSDKPlayerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTvTitle = null;
    target.mSurfaceView = null;

    view7f0c0146.setOnClickListener(null);
    view7f0c0146 = null;
  }
}
