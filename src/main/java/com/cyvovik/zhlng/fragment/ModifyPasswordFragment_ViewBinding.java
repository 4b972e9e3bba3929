/*
 * Looks up the save button and the three password fields by id, checks each one's type and stores
 * them in the fragment's fields. No click listeners are bound here. unbind sets these fields to
 * null and clears the target, so a second call throws IllegalStateException.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  private ModifyPasswordFragment target;

  @UiThread
  public ModifyPasswordFragment_ViewBinding(ModifyPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.main_save_btn, "field 'mBtnSave'", Button.class);
    target.mEdtOld = Utils.findRequiredViewAsType(source, R.id.main_please_input_old_password_edt, "field 'mEdtOld'", EditText.class);
    target.mEdtNew = Utils.findRequiredViewAsType(source, R.id.main_please_input_new_password_edt, "field 'mEdtNew'", EditText.class);
    target.mEdAgainNew = Utils.findRequiredViewAsType(source, R.id.main_please_again_input_new_password_edt, "field 'mEdAgainNew'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above stop a second unbind.
    this.target = null;

    target.mBtnSave = null;
    target.mEdtOld = null;
    target.mEdtNew = null;
    target.mEdAgainNew = null;
  }
}
