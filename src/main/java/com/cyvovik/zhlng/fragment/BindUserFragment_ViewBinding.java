/*
 * Connects BindUserFragment's avatar, nickname and two input fields to their views in the given
 * root. Clicks on the bind button go to the fragment's onClick through a
 * DebouncingOnClickListener. The button is kept in mainBindUserBtn so unbind can detach the
 * listener. Unbind clears every bound field and throws if it is called a second time.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.widget.CircleImageView;

public class BindUserFragment_ViewBinding implements Unbinder {
  private BindUserFragment target;

  private View mainBindUserBtn;

  @UiThread
  public BindUserFragment_ViewBinding(final BindUserFragment target, View source) {
    this.target = target;

    View view;
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mCircleImageView'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.main_nick_name_tv, "field 'mTvNickName'", TextView.class);
    target.mEdtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEdtUser'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_bind_user_btn, "method 'onClick'");
    mainBindUserBtn = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the click to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.mTvNickName = null;
    target.mEdtUser = null;
    target.mEdtPassword = null;

    // Removing the listener drops the button's hold on the anonymous class, which references the
    // fragment.
    mainBindUserBtn.setOnClickListener(null);
    mainBindUserBtn = null;
  }
}
