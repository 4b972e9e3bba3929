/*
 * Connects the eight toggle views in the inflated layout to the fragment's fields and sends their
 * clicks to the fragment's shared onClick. The constructor looks up each view by id, checks that
 * it is a ToggleButton, stores it in the fragment and keeps its own reference to it. unbind then
 * clears the fragment's fields, removes every click listener and drops its references. It can run
 * only once; a second call throws IllegalStateException.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

/**
 * Holds the fragment and each clicked view, so unbind can clear both sides of the binding.
 */
public class MessageSettingFragment_ViewBinding implements Unbinder {
  private MessageSettingFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners later.
   */
  private View warnTbView;
  private View inspectTbView;
  private View breakdownTbView;
  private View equipTbView;
  private View oderTbView;
  private View balanceTbView;
  private View valveTbView;
  private View systemTbView;

  @UiThread
  public MessageSettingFragment_ViewBinding(final MessageSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_warn_tb, "field 'mTBWarn' and method 'onClick'");
    target.mTBWarn = Utils.castView(view, R.id.main_warn_tb, "field 'mTBWarn'", ToggleButton.class);
    warnTbView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap does not send the settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_inspect_tb, "field 'mTBInspect' and method 'onClick'");
    target.mTBInspect = Utils.castView(view, R.id.main_inspect_tb, "field 'mTBInspect'", ToggleButton.class);
    inspectTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_breakdown_tb, "field 'mTBBreakdown' and method 'onClick'");
    target.mTBBreakdown = Utils.castView(view, R.id.mian_breakdown_tb, "field 'mTBBreakdown'", ToggleButton.class);
    breakdownTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_equip_tb, "field 'mTBEquip' and method 'onClick'");
    target.mTBEquip = Utils.castView(view, R.id.main_equip_tb, "field 'mTBEquip'", ToggleButton.class);
    equipTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_oder_tb, "field 'mTBOder' and method 'onClick'");
    target.mTBOder = Utils.castView(view, R.id.main_oder_tb, "field 'mTBOder'", ToggleButton.class);
    oderTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_balance_tb, "field 'mTBBalance' and method 'onClick'");
    target.mTBBalance = Utils.castView(view, R.id.main_balance_tb, "field 'mTBBalance'", ToggleButton.class);
    balanceTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_valve_tb, "field 'mTBValve' and method 'onClick'");
    target.mTBValve = Utils.castView(view, R.id.main_valve_tb, "field 'mTBValve'", ToggleButton.class);
    valveTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_system_tb, "field 'mTBSystem' and method 'onClick'");
    target.mTBSystem = Utils.castView(view, R.id.main_system_tb, "field 'mTBSystem'", ToggleButton.class);
    systemTbView = view;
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
    MessageSettingFragment target = this.target;
    // Nulling target right after this check means a second unbind meets null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no view references after unbinding.
    target.mTBWarn = null;
    target.mTBInspect = null;
    target.mTBBreakdown = null;
    target.mTBEquip = null;
    target.mTBOder = null;
    target.mTBBalance = null;
    target.mTBValve = null;
    target.mTBSystem = null;

    // Removing each listener drops the anonymous class, which would otherwise keep the fragment
    // reachable from the view.
    warnTbView.setOnClickListener(null);
    warnTbView = null;
    inspectTbView.setOnClickListener(null);
    inspectTbView = null;
    breakdownTbView.setOnClickListener(null);
    breakdownTbView = null;
    equipTbView.setOnClickListener(null);
    equipTbView = null;
    oderTbView.setOnClickListener(null);
    oderTbView = null;
    balanceTbView.setOnClickListener(null);
    balanceTbView = null;
    valveTbView.setOnClickListener(null);
    valveTbView = null;
    systemTbView.setOnClickListener(null);
    systemTbView = null;
  }
}
