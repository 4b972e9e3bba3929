/*
 * Looks up the station detail screen's views in a given root view, stores them in the fragment's
 * fields, and wires the edit button's clicks to the fragment's onClick. The constructor does every
 * lookup at once, so the layout must contain each listed id. unbind reverses this by clearing the
 * same fields and the button listener, and it can run only once per binding.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class StationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private StationDetailFragment target;

  /**
   * The edit button held as a plain View, kept only so unbind can remove its click listener.
   */
  private View mBtnStationEdtView;

  @UiThread
  public StationDetailFragment_ViewBinding(final StationDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field text, if the id is
    // missing from source or the view has another type. The binding therefore fails during
    // construction rather than leaving a null field.
    target.mStationBasicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mStationBasicRecyclerView'", RecyclerView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvStationNickName = Utils.findRequiredViewAsType(source, R.id.mng_station_nick_name, "field 'mTvStationNickName'", TextView.class);
    target.mTvStationType = Utils.findRequiredViewAsType(source, R.id.mng_station_type_tv, "field 'mTvStationType'", TextView.class);
    target.mTvStationThreshold = Utils.findRequiredViewAsType(source, R.id.mng_station_threshold_tv, "field 'mTvStationThreshold'", TextView.class);
    target.mTvStationStatus = Utils.findRequiredViewAsType(source, R.id.mng_station_status_tv, "field 'mTvStationStatus'", TextView.class);
    target.mTvStationLocation = Utils.findRequiredViewAsType(source, R.id.mng_station_location_tv, "field 'mTvStationLocation'", TextView.class);
    target.mTvStationNote = Utils.findRequiredViewAsType(source, R.id.mng_station_note_tv, "field 'mTvStationNote'", TextView.class);
    target.mTvStationCompany = Utils.findRequiredViewAsType(source, R.id.mng_station_company_tv, "field 'mTvStationCompany'", TextView.class);
    target.mTvStationCreateTime = Utils.findRequiredViewAsType(source, R.id.mng_create_station_time_tv, "field 'mTvStationCreateTime'", TextView.class);
    target.mTvStationCapacity = Utils.findRequiredViewAsType(source, R.id.mng_station_volume_detail_tv, "field 'mTvStationCapacity'", TextView.class);
    target.mTvStationUnit = Utils.findRequiredViewAsType(source, R.id.mng_station_volume_unit_tv, "field 'mTvStationUnit'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_tv, "field 'mTvStationContact'", TextView.class);
    target.mTvStationPhone = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_phone_tv, "field 'mTvStationPhone'", TextView.class);
    target.mTvStationEmail = Utils.findRequiredViewAsType(source, R.id.mng_station_email_tv, "field 'mTvStationEmail'", TextView.class);
    target.mTvStationIntroduce = Utils.findRequiredViewAsType(source, R.id.mng_introduce_tv, "field 'mTvStationIntroduce'", TextView.class);
    // The description names both the field and the method because this one view backs the
    // mBtnStationEdt field and also the click handler.
    view = Utils.findRequiredView(source, R.id.mnt_station_edit_btn, "field 'mBtnStationEdt' and method 'onClick'");
    target.mBtnStationEdt = Utils.castView(view, R.id.mnt_station_edit_btn, "field 'mBtnStationEdt'", Button.class);
    mBtnStationEdtView = view;
    // The debouncing listener collapses rapid repeated taps, so a fast double tap does not reach
    // target.onClick twice in a row.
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
    StationDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, because this null is the marker the check above relies on.
    this.target = null;

    target.mStationBasicRecyclerView = null;
    target.mTvStationName = null;
    target.mTvStationNickName = null;
    target.mTvStationType = null;
    target.mTvStationThreshold = null;
    target.mTvStationStatus = null;
    target.mTvStationLocation = null;
    target.mTvStationNote = null;
    target.mTvStationCompany = null;
    target.mTvStationCreateTime = null;
    target.mTvStationCapacity = null;
    target.mTvStationUnit = null;
    target.mTvStationContact = null;
    target.mTvStationPhone = null;
    target.mTvStationEmail = null;
    target.mTvStationIntroduce = null;
    target.mBtnStationEdt = null;

    // Detaching the listener removes the anonymous listener, which holds the fragment, from the
    // view.
    mBtnStationEdtView.setOnClickListener(null);
    mBtnStationEdtView = null;
  }
}
