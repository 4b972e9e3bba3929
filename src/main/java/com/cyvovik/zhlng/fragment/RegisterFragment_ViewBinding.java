/*
 * Connects RegisterFragment's annotated fields and click handler to the views of an inflated
 * layout, and later detaches them. The constructor finds each view by id in source and assigns it
 * to the matching fragment field. It gives the send button, the register button and the agreement
 * label a listener that forwards to target.onClick. Those three views are also kept here so unbind
 * can remove their listeners. unbind clears the fragment fields and the listeners, and it may run
 * only once.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * The three view fields hold the clickable views: view7f0c0142 is the send button, view7f0c013c
   * the register button and view7f0c00e7 the agreement label.
   */
  private View view7f0c013c;

  private View view7f0c00e7;

  private View view7f0c0142;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent or the view has a different type, so a layout
    // mismatch shows up at bind time.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.main_please_input_phone_edt, "field 'mEdtPhone'", EditText.class);
    target.mEdtIdentifyCode = Utils.findRequiredViewAsType(source, R.id.main_please_input_identify_code_edt, "field 'mEdtIdentifyCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.main_please_input_password_edt, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_send_identify_code_btn, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.main_send_identify_code_btn, "field 'mBtnSend'", Button.class);
    view7f0c0142 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap normally runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_register_btn, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.main_register_btn, "field 'mBtnRegister'", Button.class);
    view7f0c013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.main_register_checkbox, "field 'mCheckBoxAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.main_agreement_name_tv, "field 'mTvAgreementName' and method 'onClick'");
    target.mTvAgreementName = Utils.castView(view, R.id.main_agreement_name_tv, "field 'mTvAgreementName'", TextView.class);
    view7f0c00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Because target is cleared before anything else, a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtIdentifyCode = null;
    target.mEdtPassword = null;
    target.mBtnSend = null;
    target.mBtnRegister = null;
    target.mCheckBoxAgree = null;
    target.mTvAgreementName = null;

    // Removing the listeners stops later clicks from calling into a fragment whose view fields are
    // now null.
    view7f0c0142.setOnClickListener(null);
    view7f0c0142 = null;
    view7f0c013c.setOnClickListener(null);
    view7f0c013c = null;
    view7f0c00e7.setOnClickListener(null);
    view7f0c00e7 = null;
  }
}
