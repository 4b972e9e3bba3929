/*
 * Binds VideoStreamPlayerActivity's player and title views by id from a root view, or from the
 * window's decor view, and sends back-button clicks to the activity's onClick through a debouncing
 * listener. The back button is kept only here, not on the activity, so unbind can remove its
 * listener; a second unbind throws.
 */
package com.c503.module.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.monitor.R;
import com.c503.module.monitor.widget.VideoStreamPlayerView;

public class VideoStreamPlayerActivity_ViewBinding implements Unbinder {
  private VideoStreamPlayerActivity target;

  private View view7f0c0146;

  @UiThread
  public VideoStreamPlayerActivity_ViewBinding(VideoStreamPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoStreamPlayerActivity_ViewBinding(final VideoStreamPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", VideoStreamPlayerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mnt_video_title_tv, "field 'mTvTitle'", TextView.class);
    // A missing view makes this required lookup fail with a message naming the onClick method.
    view = Utils.findRequiredView(source, R.id.mnt_video_back_img, "method 'onClick'");
    view7f0c0146 = view;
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
    VideoStreamPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.mTvTitle = null;

    view7f0c0146.setOnClickListener(null);
    view7f0c0146 = null;
  }
}
