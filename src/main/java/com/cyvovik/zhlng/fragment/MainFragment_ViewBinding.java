/*
 * Wires the main screen's layout into a MainFragment. The constructor looks up each view by id in
 * the given root and stores twelve of them in the fragment's fields. It also attaches a debouncing
 * click listener to ten clickable views, and every one of them forwards to the single
 * target.onClick(View). The clickable views are kept in this object's own fields because unbind
 * needs them to detach those listeners after the fragment's fields are cleared. The constructor
 * runs first on the UI thread, and unbind may be called once; a second call throws.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.widget.CircleImageView;
import com.cyvovik.zhlng.widget.RxTextViewVerticalMore;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainFragment target;

  /**
   * Clickable views are held here rather than on the fragment so unbind can remove their
   * listeners; the last eight have no matching fragment field at all.
   */
  private View circleImgView;

  private View backgroundImgView;

  private View stationManagerRelativeView;

  private View lngBoxRelativeView;

  private View mapShowLinearView;

  private View monitorWarningLinearView;

  private View taximeterLinearView;

  private View statisticalAnalysisLinearView;

  private View carManagerLinearView;

  private View distributionManagerView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class, and the
   * exception names the field or method from the description string, so a layout that drops one of
   * these ids fails here rather than later.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // These first nine bindings only fill fields; no listener is attached to them.
    target.mTvVerticalMore = Utils.findRequiredViewAsType(source, R.id.tv_vertical_more, "field 'mTvVerticalMore'", RxTextViewVerticalMore.class);
    target.mImgMap = Utils.findRequiredViewAsType(source, R.id.main_map_img, "field 'mImgMap'", ImageView.class);
    target.mImgStation = Utils.findRequiredViewAsType(source, R.id.main_station_manager_img, "field 'mImgStation'", ImageView.class);
    target.mImgMntWarning = Utils.findRequiredViewAsType(source, R.id.main_monitor_warning_img, "field 'mImgMntWarning'", ImageView.class);
    target.mImgLngBox = Utils.findRequiredViewAsType(source, R.id.main_lng_box_img, "field 'mImgLngBox'", ImageView.class);
    target.mImgTaximeter = Utils.findRequiredViewAsType(source, R.id.main_taximeter_img, "field 'mImgTaximeter'", ImageView.class);
    target.mImgStatistical = Utils.findRequiredViewAsType(source, R.id.main_statistical_analysis_img, "field 'mImgStatistical'", ImageView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.main_car_manager_img, "field 'mImgCar'", ImageView.class);
    target.mImgDistribution = Utils.findRequiredViewAsType(source, R.id.main_distribution_manager_img, "field 'mImgDistribution'", ImageView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the field and the reference kept for unbind are the same instance.
    view = Utils.findRequiredView(source, R.id.circleImgView, "field 'mCircleImageView' and method 'onClick'");
    target.mCircleImageView = Utils.castView(view, R.id.circleImgView, "field 'mCircleImageView'", CircleImageView.class);
    circleImgView = view;
    // The debouncing listener suppresses a click that arrives right after a previous one, so a
    // fast double tap calls target.onClick once; p0 is the clicked view, which onClick must tell
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_background_img, "field 'mImgBackground' and method 'onClick'");
    target.mImgBackground = Utils.castView(view, R.id.main_background_img, "field 'mImgBackground'", ImageView.class);
    backgroundImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container and the ones after it exist only as click targets; the fragment gets no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.main_station_manager_relative, "method 'onClick'");
    stationManagerRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lng_box_relative, "method 'onClick'");
    lngBoxRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_map_show_linear, "method 'onClick'");
    mapShowLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_monitor_warning_linear, "method 'onClick'");
    monitorWarningLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_taximeter_linear, "method 'onClick'");
    taximeterLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_statistical_analysis_linear, "method 'onClick'");
    statisticalAnalysisLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_car_manager_linear, "method 'onClick'");
    carManagerLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_distribution_manager, "method 'onClick'");
    distributionManagerView = view;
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
    // Copying to a local and clearing this.target first means a repeated call sees null and throws
    // instead of clearing twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the discarded view hierarchy be collected while the fragment
    // instance lives on.
    target.mTvVerticalMore = null;
    target.mImgMap = null;
    target.mImgStation = null;
    target.mImgMntWarning = null;
    target.mImgLngBox = null;
    target.mImgTaximeter = null;
    target.mImgStatistical = null;
    target.mImgCar = null;
    target.mImgDistribution = null;
    target.mCircleImageView = null;
    target.mUserName = null;
    target.mImgBackground = null;

    // Each anonymous listener holds the fragment through target, so listeners are removed before
    // the view references are dropped.
    circleImgView.setOnClickListener(null);
    circleImgView = null;
    backgroundImgView.setOnClickListener(null);
    backgroundImgView = null;
    stationManagerRelativeView.setOnClickListener(null);
    stationManagerRelativeView = null;
    lngBoxRelativeView.setOnClickListener(null);
    lngBoxRelativeView = null;
    mapShowLinearView.setOnClickListener(null);
    mapShowLinearView = null;
    monitorWarningLinearView.setOnClickListener(null);
    monitorWarningLinearView = null;
    taximeterLinearView.setOnClickListener(null);
    taximeterLinearView = null;
    statisticalAnalysisLinearView.setOnClickListener(null);
    statisticalAnalysisLinearView = null;
    carManagerLinearView.setOnClickListener(null);
    carManagerLinearView = null;
    distributionManagerView.setOnClickListener(null);
    distributionManagerView = null;
  }
}
