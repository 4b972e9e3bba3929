/*
 * Connects a PersonalDetailFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it and stores it in the fragment's fields. It then attaches
 * debounced click listeners to three views, and all three forward to the fragment's single
 * onClick. Those three views are also kept here so that unbind can detach their listeners later.
 * unbind clears the fragment's view fields and the listeners, and can run only once per binding.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.widget.CircleImageView;

public class PersonalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  private PersonalDetailFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners; the birthday and photo
   * rows have no field in the fragment.
   */
  private View saveBtnView;
  private View birthdayView;
  private View photoRclView;

  @UiThread
  public PersonalDetailFragment_ViewBinding(final PersonalDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, and the quoted description names the field in the error, so a layout mismatch fails
    // here at binding time.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.main_circle_personal_detail_photo, "field 'mCircleImageView'", CircleImageView.class);
    target.mEdtUserNmae = Utils.findRequiredViewAsType(source, R.id.main_user_name_edt, "field 'mEdtUserNmae'", EditText.class);
    target.mEdtRealNmae = Utils.findRequiredViewAsType(source, R.id.main_real_name_edt, "field 'mEdtRealNmae'", EditText.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.main_tv_company, "field 'mTvCompany'", TextView.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.main_idcard_edt, "field 'mEdtIdCard'", EditText.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.mian_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mEdtAge = Utils.findRequiredViewAsType(source, R.id.mian_age_edt, "field 'mEdtAge'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.mian_tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mEdtQQ = Utils.findRequiredViewAsType(source, R.id.main_qq_edt, "field 'mEdtQQ'", EditText.class);
    target.mEemail = Utils.findRequiredViewAsType(source, R.id.main_email_edt, "field 'mEemail'", EditText.class);
    target.mRBMale = Utils.findRequiredViewAsType(source, R.id.main_male_rb, "field 'mRBMale'", RadioButton.class);
    target.mRBFemale = Utils.findRequiredViewAsType(source, R.id.main_female_rb, "field 'mRBFemale'", RadioButton.class);
    // The save button serves both the mBtnSave field and a click handler, so it is found once and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.main_save_btn, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.main_save_btn, "field 'mBtnSave'", Button.class);
    saveBtnView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so rapid taps
    // reach onClick once; the fragment tells the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is wired for the birthday row, and the same applies to the photo row below.
    view = Utils.findRequiredView(source, R.id.main_birthday_relative, "method 'onClick'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_circle_personal_detail_photo_rcl, "method 'onClick'");
    photoRclView = view;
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
    PersonalDetailFragment target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.mEdtUserNmae = null;
    target.mEdtRealNmae = null;
    target.mTvCompany = null;
    target.mEdtIdCard = null;
    target.mTvPhoneNumber = null;
    target.mEdtAge = null;
    target.mTvBirthday = null;
    target.mEdtQQ = null;
    target.mEemail = null;
    target.mRBMale = null;
    target.mRBFemale = null;
    target.mBtnSave = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold on
    // to it after unbinding.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    photoRclView.setOnClickListener(null);
    photoRclView = null;
  }
}
