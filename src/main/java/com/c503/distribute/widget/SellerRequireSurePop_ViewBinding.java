/*
 * Connects the popup's cancel, confirm and contact-name views to its onClick method, and undoes
 * this in unbind. The constructor runs when the popup calls ButterKnife.bind on its inflated
 * layout. Each view gets a DebouncingOnClickListener and is kept in a field, so unbind can detach
 * it later.
 */
package com.c503.distribute.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class SellerRequireSurePop_ViewBinding implements Unbinder {
  private SellerRequireSurePop target;

  private View view2131492987;

  private View view2131493060;

  private View view2131493022;

  @UiThread
  public SellerRequireSurePop_ViewBinding(final SellerRequireSurePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The string names the bound method in
    // that error.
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
    view = Utils.findRequiredView(source, R.id.distribute_please_choice_contact_tv, "method 'onClick'");
    view2131493022 = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference back to the popup.
    view2131492987.setOnClickListener(null);
    view2131492987 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131493022.setOnClickListener(null);
    view2131493022 = null;
  }
}
