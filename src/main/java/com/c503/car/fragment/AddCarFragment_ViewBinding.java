/*
 * Connects AddCarFragment's view fields to views found by id inside the given root view. Clicks on
 * the save button and on the three selector rows are routed to target.onCLick through debouncing
 * listeners. Each view that gets a listener is also kept in a field so that unbind can detach it
 * later. unbind nulls every reference and can run once; a second call throws
 * IllegalStateException.
 */
package com.c503.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.car.R;

public class AddCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is nulled in unbind and marks whether the bindings are
   * still active.
   */
  private AddCarFragment target;

  /**
   * Views holding click listeners, kept only so that unbind can remove those listeners again.
   */
  private View view2131492954;
  private View view2131492967;
  private View view2131492962;
  private View view2131492937;

  @UiThread
  public AddCarFragment_ViewBinding(final AddCarFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of the wrong class fails at
    // bind time rather than later as a null field.
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.car_number_html_tv, "field 'mTvCarNumber'", TextView.class);
    target.mTvGuaCarNumber = Utils.findRequiredViewAsType(source, R.id.car_gua_number_html_tv, "field 'mTvGuaCarNumber'", TextView.class);
    target.mTvYearCheckHtml = Utils.findRequiredViewAsType(source, R.id.car_year_check_html_tv, "field 'mTvYearCheckHtml'", TextView.class);
    target.mTvCarTypeHtml = Utils.findRequiredViewAsType(source, R.id.car_type_html_tv, "field 'mTvCarTypeHtml'", TextView.class);
    target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.car_color_html_tv, "field 'mTvCarColor'", TextView.class);
    target.mTvCarLogo = Utils.findRequiredViewAsType(source, R.id.car_logo_html_tv, "field 'mTvCarLogo'", TextView.class);
    target.mTvCarCompanyHtml = Utils.findRequiredViewAsType(source, R.id.car_company_html_tv, "field 'mTvCarCompanyHtml'", TextView.class);
    target.mTvCarCapacity = Utils.findRequiredViewAsType(source, R.id.car_capacity_html_tv, "field 'mTvCarCapacity'", TextView.class);
    target.mTvYearCheck = Utils.findRequiredViewAsType(source, R.id.car_year_check_tv, "field 'mTvYearCheck'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'mTvCarType'", TextView.class);
    target.mTvCarCompany = Utils.findRequiredViewAsType(source, R.id.car_company_tv, "field 'mTvCarCompany'", TextView.class);
    target.mImgYearCheck = Utils.findRequiredViewAsType(source, R.id.car_year_check_img, "field 'mImgYearCheck'", ImageView.class);
    target.mImgCarType = Utils.findRequiredViewAsType(source, R.id.car_type_img, "field 'mImgCarType'", ImageView.class);
    target.mImgCarCompany = Utils.findRequiredViewAsType(source, R.id.car_company_img, "field 'mImgCarCompany'", ImageView.class);
    target.mEdtCarNumber = Utils.findRequiredViewAsType(source, R.id.car_number_edt, "field 'mEdtCarNumber'", EditText.class);
    target.mEdtGuaCarNumber = Utils.findRequiredViewAsType(source, R.id.car_gua_number_edt, "field 'mEdtGuaCarNumber'", EditText.class);
    target.mEdtCarColor = Utils.findRequiredViewAsType(source, R.id.car_color_edt, "field 'mEdtCarColor'", EditText.class);
    target.mEdtCarLogo = Utils.findRequiredViewAsType(source, R.id.car_logo_edt, "field 'mEdtCarLogo'", EditText.class);
    target.mEdtCarCapacity = Utils.findRequiredViewAsType(source, R.id.car_capacity_edt, "field 'mEdtCarCapacity'", EditText.class);
    // The save button is both a field and a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.car_sure_btn, "field 'mBtnSave' and method 'onCLick'");
    target.mBtnSave = Utils.castView(view, R.id.car_sure_btn, "field 'mBtnSave'", Button.class);
    view2131492954 = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click is being
    // handled, so a fast double tap on save does not post the vehicle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // These rows are click sources only; no field holds them.
    view = Utils.findRequiredView(source, R.id.car_year_check_relative, "method 'onCLick'");
    view2131492967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_relative, "method 'onCLick'");
    view2131492962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_company_relative, "method 'onCLick'");
    view2131492937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  /**
   * Must run on the same instance that did the binding, and only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCarFragment target = this.target;
    // A repeated call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.mTvCarNumber = null;
    target.mTvGuaCarNumber = null;
    target.mTvYearCheckHtml = null;
    target.mTvCarTypeHtml = null;
    target.mTvCarColor = null;
    target.mTvCarLogo = null;
    target.mTvCarCompanyHtml = null;
    target.mTvCarCapacity = null;
    target.mTvYearCheck = null;
    target.mTvCarType = null;
    target.mTvCarCompany = null;
    target.mImgYearCheck = null;
    target.mImgCarType = null;
    target.mImgCarCompany = null;
    target.mEdtCarNumber = null;
    target.mEdtGuaCarNumber = null;
    target.mEdtCarColor = null;
    target.mEdtCarLogo = null;
    target.mEdtCarCapacity = null;
    target.mBtnSave = null;

    // Listeners are removed before the views are dropped, so the views no longer reference the
    // fragment through onCLick.
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
    view2131492962.setOnClickListener(null);
    view2131492962 = null;
    view2131492937.setOnClickListener(null);
    view2131492937 = null;
  }
}
