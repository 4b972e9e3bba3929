/*
 * Binds the views of a ForgetPasswordFragment layout to its fields with ButterKnife, and sends
 * clicks on the send-code button, the register button and the agreement-name text to the
 * fragment's onClick. The constructor looks up each view by id under the given root view. It keeps
 * the three clickable views so that unbind can detach their listeners. unbind may run once after
 * construction: it nulls the fragment's view fields, and a second call throws.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * These three fields hold the same views as mBtnSend, mBtnRegister and mTvAgreementName, kept
   * here so unbind can still reach them after it has nulled the fragment's fields.
   */
  private View sendCodeView;
  private View registerView;
  private View agreementNameView;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // EditText, so a layout mismatch fails at bind time instead of leaving a null field.
    target.mEdtPhone  = Utils.findRequiredViewAsType(source, R.id.main_please_input_phone_edt, "field 'mEdtPhone'", EditText.class);
    target.mEdtIdentifyCode = Utils.findRequiredViewAsType(source, R.id.main_please_input_identify_code_edt, "field 'mEdtIdentifyCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.main_please_input_password_edt, "field 'mEdtPassword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.main_send_identify_code_btn, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.main_send_identify_code_btn, "field 'mBtnSend'", Button.class);
    sendCodeView = view;
    // The debouncing listener filters rapid repeat clicks before the fragment sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners forward to the same onClick, so the fragment has to tell the buttons
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_register_btn, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.main_register_btn, "field 'mBtnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.main_register_checkbox, "field 'mCheckBoxAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.main_agreement_name_tv, "field 'mTvAgreementName' and method 'onClick'");
    target.mTvAgreementName = Utils.castView(view, R.id.main_agreement_name_tv, "field 'mTvAgreementName'", TextView.class);
    agreementNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLinearAgree = Utils.findRequiredViewAsType(source, R.id.main_agreement_linear, "field 'mLinearAgree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A null target is the only record that unbinding has already happened, so it is checked and
    // cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone  = null;
    target.mEdtIdentifyCode  = null;
    target.mEdtPassword  = null;
    target.mBtnSend = null;
    target.mBtnRegister = null;
    target.mCheckBoxAgree = null;
    target.mTvAgreementName = null;
    target.mLinearAgree = null;

    // Removing each listener drops the anonymous listener that holds the fragment, so a view that
    // outlives the binding no longer reaches it.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementNameView.setOnClickListener(null);
    agreementNameView = null;
  }
}
