package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

/**
 * Binds only mTvParameterTip. unbind nulls it and throws if called a second time.
 */
public class LngBoxParameterSettingFragment_ViewBinding implements Unbinder {
  private LngBoxParameterSettingFragment target;

  @UiThread
  public LngBoxParameterSettingFragment_ViewBinding(LngBoxParameterSettingFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id, so the header layout must contain it.
    target.mTvParameterTip = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_parameter_tips_tv, "field 'mTvParameterTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LngBoxParameterSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvParameterTip = null;
  }
}
