/*
 * Connects the views of an add-box form layout to the fields of an AddLngBoxFragment and routes
 * clicks back to it, using Butter Knife helpers. The constructor looks up each view by id under
 * source, stores it in the fragment, and attaches a debouncing listener to six clickable views
 * that forwards to the fragment's single onClick. Those six views are also kept here so unbind can
 * detach their listeners after clearing every fragment field. Construct once per inflated layout;
 * unbind may then be called once, and a second call throws.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class AddLngBoxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the marker that bindings are still
   * live.
   */
  private AddLngBoxFragment target;

  /**
   * The six click views are held only so unbind can remove their listeners; orcodeClickView is the
   * sole reference kept to the QR image, since the fragment has no field for it.
   */
  private View typeClickView;
  private View companyClickView;
  private View userClickView;
  private View statisticalTimeClickView;
  private View saveClickView;
  private View orcodeClickView;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here. The quoted strings
   * only name the field or method in that failure's message.
   */
  @UiThread
  public AddLngBoxFragment_ViewBinding(final AddLngBoxFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because each one needs both a fragment field and a listener
    // from one lookup.
    View view;
    target.mEdtLngBoxCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_edt, "field 'mEdtLngBoxCode'", EditText.class);
    target.mTvDescribeCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_decribe_tv, "field 'mTvDescribeCode'", TextView.class);
    target.mEdtLngBoxManufacture = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_manufacture_edt, "field 'mEdtLngBoxManufacture'", EditText.class);
    target.mEdtLngValidTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_valid_time_edt, "field 'mEdtLngValidTime'", EditText.class);
    target.mTvDescribeValidTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_valid_time_html_tv, "field 'mTvDescribeValidTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_tv, "field 'mTvType'", TextView.class);
    // Found as a plain View first and cast afterwards, so the same instance can be stored in
    // mRltType, remembered in typeClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_type_relative, "field 'mRltType' and method 'onClick'");
    target.mRltType = Utils.castView(view, R.id.mng_lngbox_type_relative, "field 'mRltType'", RelativeLayout.class);
    typeClickView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so the fragment has to tell the views
        // apart by the id of p0; the anonymous class captures the final target parameter.
        target.onClick(p0);
      }
    });
    target.mTvDescribeType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_describe_tv, "field 'mTvDescribeType'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_company_tv, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mng_lngbox_company_relative, "field 'mRltCompany' and method 'onClick'");
    target.mRltCompany = Utils.castView(view, R.id.mng_lngbox_company_relative, "field 'mRltCompany'", RelativeLayout.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescribeCompany = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_company_describe_tv, "field 'mTvDescribeCompany'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_tv, "field 'mTvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mng_lngbox_user_relative, "field 'mRltUser' and method 'onClick'");
    target.mRltUser = Utils.castView(view, R.id.mng_lngbox_user_relative, "field 'mRltUser'", RelativeLayout.class);
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescribeUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_describe_tv, "field 'mTvDescribeUser'", TextView.class);
    target.mTvStatisticalTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_statistical_time_tv, "field 'mTvStatisticalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mng_lngbox_statistical_time_relative, "field 'mRltStatisticalTime' and method 'onClick'");
    target.mRltStatisticalTime = Utils.castView(view, R.id.mng_lngbox_statistical_time_relative, "field 'mRltStatisticalTime'", RelativeLayout.class);
    statisticalTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescribeStatisticalTimer = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_statistical_time_describe_tv, "field 'mTvDescribeStatisticalTimer'", TextView.class);
    // Radio groups and their yes/no buttons are bound as plain fields with no listeners here; any
    // reaction to their checks has to be set up by the fragment.
    target.mRdgpIsFalse = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_false_rgroup, "field 'mRdgpIsFalse'", RadioGroup.class);
    target.mRdgpIsOverdraft = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_overdraft_rgroup, "field 'mRdgpIsOverdraft'", RadioGroup.class);
    target.mRdbtnFalseNo = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_false_rbtn_no, "field 'mRdbtnFalseNo'", RadioButton.class);
    target.mRdbtnFalseYes = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_false_rbtn_yes, "field 'mRdbtnFalseYes'", RadioButton.class);
    target.mRdbtnOverdraftNo = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_overdraft_rbtn_no, "field 'mRdbtnOverdraftNo'", RadioButton.class);
    target.mRdbtnOverdraftYes = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_overdraft_rbtn_yes, "field 'mRdbtnOverdraftYes'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.mnt_add_lngbox_sure_btn, "field 'mBtnAddBoxSave' and method 'onClick'");
    target.mBtnAddBoxSave = Utils.castView(view, R.id.mnt_add_lngbox_sure_btn, "field 'mBtnAddBoxSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgCompany = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_company_img, "field 'mImgCompany'", ImageView.class);
    target.mImgUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_img, "field 'mImgUser'", ImageView.class);
    // Bound only for its click handler, so nothing is assigned on the fragment for this view.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_orcode_img, "method 'onClick'");
    orcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; the fragment's view fields are unusable
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddLngBoxFragment target = this.target;
    // Guards against a repeat call: once target is null, unbind throws IllegalStateException
    // instead of touching the cleared click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the object reads as unbound even while the remaining
    // references are being dropped.
    this.target = null;

    // Nulling each field lets the fragment stop holding views from a layout that is being torn
    // down.
    target.mEdtLngBoxCode = null;
    target.mTvDescribeCode = null;
    target.mEdtLngBoxManufacture = null;
    target.mEdtLngValidTime = null;
    target.mTvDescribeValidTime = null;
    target.mTvType = null;
    target.mRltType = null;
    target.mTvDescribeType = null;
    target.mTvCompany = null;
    target.mRltCompany = null;
    target.mTvDescribeCompany = null;
    target.mTvUser = null;
    target.mRltUser = null;
    target.mTvDescribeUser = null;
    target.mTvStatisticalTime = null;
    target.mRltStatisticalTime = null;
    target.mTvDescribeStatisticalTimer = null;
    target.mRdgpIsFalse = null;
    target.mRdgpIsOverdraft = null;
    target.mRdbtnFalseNo = null;
    target.mRdbtnFalseYes = null;
    target.mRdbtnOverdraftNo = null;
    target.mRdbtnOverdraftYes = null;
    target.mBtnAddBoxSave = null;
    target.mImgCompany = null;
    target.mImgUser = null;

    // Each listener captures target, so removing it from the view breaks the view-to-fragment
    // path; the click-view field is then nulled so this object holds no views either.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    statisticalTimeClickView.setOnClickListener(null);
    statisticalTimeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    orcodeClickView.setOnClickListener(null);
    orcodeClickView = null;
  }
}
