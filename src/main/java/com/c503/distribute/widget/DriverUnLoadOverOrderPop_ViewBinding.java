/*
 * Connects DriverUnLoadOverOrderPop to its inflated view. The constructor looks up the quantity
 * field and both buttons and fails if any of them is missing. It wires both buttons to the popup's
 * onClick through ButterKnife debouncing listeners, which drop rapid repeat taps. unbind reverses
 * this once and throws if it is called again.
 */
package com.c503.distribute.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class DriverUnLoadOverOrderPop_ViewBinding implements Unbinder {
  private DriverUnLoadOverOrderPop target;

  /**
   * Held so that unbind can detach the cancel button's listener; view2131493060 does the same for
   * the confirm button.
   */
  private View view2131492987;

  private View view2131493060;

  @UiThread
  public DriverUnLoadOverOrderPop_ViewBinding(final DriverUnLoadOverOrderPop target, View source) {
    this.target = target;

    View view;
    target.mUpLoadQualityEdt = Utils.findRequiredViewAsType(source, R.id.distribute_driver_upload_quality_edt, "field 'mUpLoadQualityEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.distribute_cancel_tv, "method 'onClick'");
    view2131492987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_sure_tv, "method 'onClick'");
    view2131493060 = view;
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
    DriverUnLoadOverOrderPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind reaches the exception above.
    this.target = null;

    target.mUpLoadQualityEdt = null;

    view2131492987.setOnClickListener(null);
    view2131492987 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
  }
}
