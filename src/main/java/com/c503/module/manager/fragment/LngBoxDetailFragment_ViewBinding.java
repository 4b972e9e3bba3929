/*
 * Connects a LngBoxDetailFragment to the views of its inflated layout. The constructor looks up
 * each required view under source by resource id and stores it in a field of the fragment. It also
 * attaches click listeners to the save button and six row containers, all forwarding to the
 * fragment's single onClick. The views that carry listeners are kept in this object's own fields,
 * because unbind needs them to detach those listeners after it has nulled the fragment's fields.
 * The constructor must run on the UI thread before the fragment touches its view fields, and
 * unbind must run at most once after that.
 */
package com.c503.module.manager.fragment;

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

import com.c503.module.manager.R;

public class LngBoxDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the bindings are live; unbind sets it to null, and a null target is
   * how a second unbind call is detected and rejected.
   */
  private LngBoxDetailFragment target;

  /**
   * These seven fields keep the views that received click listeners, so unbind can remove each
   * listener later; the fragment itself has no field for six of them.
   */
  private View view7f0c02ab;

  private View view7f0c01e7;

  private View view7f0c01e3;

  private View view7f0c01e8;

  private View view7f0c01e4;

  private View view7f0c01e5;

  private View view7f0c01e6;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes construction fail
   * with a message naming the field, so the layout and the fragment's fields must stay in step.
   * The final target parameter is captured by every listener created below.
   */
  @UiThread
  public LngBoxDetailFragment_ViewBinding(final LngBoxDetailFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a lookup and a listener.
    View view;
    // Each findRequiredViewAsType call searches source's hierarchy for the id and casts the result
    // to the given class; the quoted string is used only in the failure message.
    target.mTvDescribeCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_decribe_tv, "field 'mTvDescribeCode'", TextView.class);
    target.mTvDescribeValidTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_valid_time_html_tv, "field 'mTvDescribeValidTime'", TextView.class);
    target.mTvDescribeType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_describe_tv, "field 'mTvDescribeType'", TextView.class);
    target.mTvDescribeCompany = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_company_describe_tv, "field 'mTvDescribeCompany'", TextView.class);
    target.mTvDescribeUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_describe_tv, "field 'mTvDescribeUser'", TextView.class);
    target.mTvDescribeIsFalse = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_false_html_tv, "field 'mTvDescribeIsFalse'", TextView.class);
    target.mTvDescribeIsOverdraft = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_overdraft_html_tv, "field 'mTvDescribeIsOverdraft'", TextView.class);
    target.mTvLngBoxCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_tv, "field 'mTvLngBoxCode'", TextView.class);
    target.mTvLngBoxType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_detail_type_tv, "field 'mTvLngBoxType'", TextView.class);
    target.mTvLngBoxStatus = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_detail_status_tv, "field 'mTvLngBoxStatus'", TextView.class);
    target.mTvLngBoxCompany = Utils.findRequiredViewAsType(source, R.id.mng_station_company_tv, "field 'mTvLngBoxCompany'", TextView.class);
    target.mTvLngBoxUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_detail_user_tv, "field 'mTvLngBoxUser'", TextView.class);
    target.mEdtLngBoxManufacture = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_manufacture_edt, "field 'mEdtLngBoxManufacture'", EditText.class);
    target.mTvLngBoxOnlineTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_online_time_tv, "field 'mTvLngBoxOnlineTime'", TextView.class);
    target.mEdtLngBoxValidTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_valid_time_edt, "field 'mEdtLngBoxValidTime'", EditText.class);
    target.mTvLngBoxIsFalse = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_false_tv, "field 'mTvLngBoxIsFalse'", TextView.class);
    target.mTvLngBoxIsOverdraft = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_overdraft_tv, "field 'mTvLngBoxIsOverdraft'", TextView.class);
    target.mTvLngBoxIsStaTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_statistical_time_tv, "field 'mTvLngBoxIsStaTime'", TextView.class);
    // The save button is both a fragment field and a click source, so it is fetched untyped first
    // and then cast to Button, and the uncast reference is the one that gets the listener and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.mnt_lngbox_sure_btn, "field 'mTvLngBoxSave' and method 'onClick'");
    target.mTvLngBoxSave = Utils.castView(view, R.id.mnt_lngbox_sure_btn, "field 'mTvLngBoxSave'", Button.class);
    view7f0c02ab = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onClick twice; since all seven sources share
    // onClick, it must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgLngBoxType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_detail_type_img, "field 'mImgLngBoxType'", ImageView.class);
    target.mImgLngBoxCompany = Utils.findRequiredViewAsType(source, R.id.mng_station_company_img, "field 'mImgLngBoxCompany'", ImageView.class);
    target.mImgLngBoxUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_detail_user_img, "field 'mImgLngBoxUser'", ImageView.class);
    target.mImgLngBoxIsFalse = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_false_img, "field 'mImgLngBoxIsFalse'", ImageView.class);
    target.mImgLngBoxOverdraft = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_is_overdraft_img, "field 'mImgLngBoxOverdraft'", ImageView.class);
    target.mImgLngBoxStatisTime = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_statistical_time_img, "field 'mImgLngBoxStatisTime'", ImageView.class);
    // The six row containers from here on are click targets only: they are not written to the
    // fragment, just stored in this object so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.mng_relative_lngbox_type, "method 'onClick'");
    view7f0c01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_relative_lngbox_company, "method 'onClick'");
    view7f0c01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_relative_lngbox_user, "method 'onClick'");
    view7f0c01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_relative_lngbox_is_false, "method 'onClick'");
    view7f0c01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_relative_lngbox_overdraft, "method 'onClick'");
    view7f0c01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_relative_lngbox_statistical_time, "method 'onClick'");
    view7f0c01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches all seven listeners; a second call throws
   * because target is already null. Overriding versions must call this one, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    LngBoxDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated call stops at the check above instead
    // of nulling fields again.
    this.target = null;

    target.mTvDescribeCode = null;
    target.mTvDescribeValidTime = null;
    target.mTvDescribeType = null;
    target.mTvDescribeCompany = null;
    target.mTvDescribeUser = null;
    target.mTvDescribeIsFalse = null;
    target.mTvDescribeIsOverdraft = null;
    target.mTvLngBoxCode = null;
    target.mTvLngBoxType = null;
    target.mTvLngBoxStatus = null;
    target.mTvLngBoxCompany = null;
    target.mTvLngBoxUser = null;
    target.mEdtLngBoxManufacture = null;
    target.mTvLngBoxOnlineTime = null;
    target.mEdtLngBoxValidTime = null;
    target.mTvLngBoxIsFalse = null;
    target.mTvLngBoxIsOverdraft = null;
    target.mTvLngBoxIsStaTime = null;
    target.mTvLngBoxSave = null;
    target.mImgLngBoxType = null;
    target.mImgLngBoxCompany = null;
    target.mImgLngBoxUser = null;
    target.mImgLngBoxIsFalse = null;
    target.mImgLngBoxOverdraft = null;
    target.mImgLngBoxStatisTime = null;

    // Each listener holds the fragment through the captured target, so removing it stops these
    // views from keeping the fragment reachable; the stored view reference is then dropped as
    // well.
    view7f0c02ab.setOnClickListener(null);
    view7f0c02ab = null;
    view7f0c01e7.setOnClickListener(null);
    view7f0c01e7 = null;
    view7f0c01e3.setOnClickListener(null);
    view7f0c01e3 = null;
    view7f0c01e8.setOnClickListener(null);
    view7f0c01e8 = null;
    view7f0c01e4.setOnClickListener(null);
    view7f0c01e4 = null;
    view7f0c01e5.setOnClickListener(null);
    view7f0c01e5 = null;
    view7f0c01e6.setOnClickListener(null);
    view7f0c01e6 = null;
  }
}
