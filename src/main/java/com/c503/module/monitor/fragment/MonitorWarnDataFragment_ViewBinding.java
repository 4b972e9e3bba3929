/*
 * Connects MonitorWarnDataFragment's view fields and click handling to a layout root. The
 * constructor looks up each required view by resource id, casts it to the field's type and assigns
 * it to the target. For each clickable view it installs a DebouncingOnClickListener that passes
 * the click to target.onClick, and it keeps that view in a private field so the listener can be
 * removed later. unbind must follow the constructor and may run only once; it clears the target's
 * fields and every listener so the layout no longer refers to the fragment.
 */
package com.c503.module.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.monitor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MonitorWarnDataFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, or null once unbind has run; unbind also uses the null value to refuse a
     * second call.
     */
    private MonitorWarnDataFragment target;

    /**
     * One field per view that received a click listener, and only those. Display-only views such
     * as magicIndicator and mViewPager need no entry because unbind has no listener to detach from
     * them.
     */
    private View view7f0c013a;
    private View view7f0c01f8;
    private View view7f0c0213;
    private View view7f0c0201;
    private View view7f0c0058;
    private View view7f0c0056;
    private View view7f0c0057;
    private View view7f0c005c;
    private View view7f0c005d;
    private View view7f0c005e;
    private View view7f0c0055;
    private View view7f0c0054;
    private View view7f0c005f;
    private View view7f0c01fa;
    private View view7f0c0143;
    private View view7f0c020b;
    private View view7f0c010f;

    /**
     * Every id looked up here must exist in source under the expected type; the Butter Knife Utils
     * helpers throw when a required view is missing or has the wrong class, and the quoted field
     * and method text goes into that error message.
     */
    @UiThread
    public MonitorWarnDataFragment_ViewBinding(final MonitorWarnDataFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so the single lookup serves the field cast, the stored
        // reference and the listener.
        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // A view that is both a field and a click source is found once with findRequiredView and
        // then cast with castView, so the field and the listener always refer to the same
        // instance.
        view = Utils.findRequiredView(source, R.id.mnt_search_img, "field 'mImgSearch' and method 'onClick'");
        target.mImgSearch = Utils.castView(view, R.id.mnt_search_img, "field 'mImgSearch'", ImageView.class);
        view7f0c013a = view;
        // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same target.onClick and passes the
                // clicked view, so the fragment must branch on p0's id to tell the views apart.
                target.onClick(p0);
            }
        });
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view7f0c01f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view7f0c0213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view7f0c0201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The group itself gets no listener; clicks come from the individual toggle buttons bound
        // below, each wired to onClick.
        target.mKeyRadioGroup = Utils.findRequiredViewAsType(source, R.id.key_radio_group, "field 'mKeyRadioGroup'", KeyRadioGroupV2.class);
        // Each station-type toggle is bound in the same pattern: find, cast to ToggleRadioButton,
        // store, attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.common_gas_station_rb, "field 'mRBGas' and method 'onClick'");
        target.mRBGas = Utils.castView(view, R.id.common_gas_station_rb, "field 'mRBGas'", ToggleRadioButton.class);
        view7f0c0058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_fill_station_rb, "field 'mRBFill' and method 'onClick'");
        target.mRBFill = Utils.castView(view, R.id.common_fill_station_rb, "field 'mRBFill'", ToggleRadioButton.class);
        view7f0c0056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_filling_station_rb, "field 'mRBFilling' and method 'onClick'");
        target.mRBFilling = Utils.castView(view, R.id.common_filling_station_rb, "field 'mRBFilling'", ToggleRadioButton.class);
        view7f0c0057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_power_station_rb, "field 'mRBPower' and method 'onClick'");
        target.mRBPower = Utils.castView(view, R.id.common_power_station_rb, "field 'mRBPower'", ToggleRadioButton.class);
        view7f0c005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_shaving_station_rb, "field 'mRBShaving' and method 'onClick'");
        target.mRBShaving = Utils.castView(view, R.id.common_shaving_station_rb, "field 'mRBShaving'", ToggleRadioButton.class);
        view7f0c005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_storage_station_rb, "field 'mRBStorage' and method 'onClick'");
        target.mRBStorage = Utils.castView(view, R.id.common_storage_station_rb, "field 'mRBStorage'", ToggleRadioButton.class);
        view7f0c005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_energy_station_rb, "field 'mRBEnergy' and method 'onClick'");
        target.mRBEnergy = Utils.castView(view, R.id.common_energy_station_rb, "field 'mRBEnergy'", ToggleRadioButton.class);
        view7f0c0055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_container_tank_station_rb, "field 'mRBTank' and method 'onClick'");
        target.mRBTank = Utils.castView(view, R.id.common_container_tank_station_rb, "field 'mRBTank'", ToggleRadioButton.class);
        view7f0c0054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_tank_list_station_rb, "field 'mRBTankList' and method 'onClick'");
        target.mRBTankList = Utils.castView(view, R.id.common_tank_list_station_rb, "field 'mRBTankList'", ToggleRadioButton.class);
        view7f0c005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The station-name input and the condition label are bound as fields only, with no click
        // handling.
        target.mEdtStationName = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEdtStationName'", EditText.class);
        target.mTvSearchCondition = Utils.findRequiredViewAsType(source, R.id.mnt_search_condition_tv, "field 'mTvSearchCondition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_alarm_type, "field 'mTvAlarmType' and method 'onClick'");
        target.mTvAlarmType = Utils.castView(view, R.id.tv_alarm_type, "field 'mTvAlarmType'", TextView.class);
        view7f0c01fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last three views are bound for clicks only and are not assigned to any target
        // field, so the stored reference is the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.mnt_sure_btn, "method 'onClick'");
        view7f0c0143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_loction, "method 'onClick'");
        view7f0c020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mng_search_reset_linear, "method 'onClick'");
        view7f0c010f = view;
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
        MonitorWarnDataFragment target = this.target;
        // A second unbind, or an unbind after a failed one, fails here instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even if a later step throws, the binding
        // already counts as released.
        this.target = null;

        // After this point the fragment must not read any of these view fields; each one is null
        // until the fragment is bound again.
        target.magicIndicator = null;
        target.mViewPager = null;
        target.mImgSearch = null;
        target.mExpandableLayout = null;
        target.mTvAddress = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mKeyRadioGroup = null;
        target.mRBGas = null;
        target.mRBFill = null;
        target.mRBFilling = null;
        target.mRBPower = null;
        target.mRBShaving = null;
        target.mRBStorage = null;
        target.mRBEnergy = null;
        target.mRBTank = null;
        target.mRBTankList = null;
        target.mEdtStationName = null;
        target.mTvSearchCondition = null;
        target.mTvAlarmType = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment reachable. Every stored view was set in the constructor, so none of these calls
        // meets a null as long as construction completed.
        view7f0c013a.setOnClickListener(null);
        view7f0c013a = null;
        view7f0c01f8.setOnClickListener(null);
        view7f0c01f8 = null;
        view7f0c0213.setOnClickListener(null);
        view7f0c0213 = null;
        view7f0c0201.setOnClickListener(null);
        view7f0c0201 = null;
        view7f0c0058.setOnClickListener(null);
        view7f0c0058 = null;
        view7f0c0056.setOnClickListener(null);
        view7f0c0056 = null;
        view7f0c0057.setOnClickListener(null);
        view7f0c0057 = null;
        view7f0c005c.setOnClickListener(null);
        view7f0c005c = null;
        view7f0c005d.setOnClickListener(null);
        view7f0c005d = null;
        view7f0c005e.setOnClickListener(null);
        view7f0c005e = null;
        view7f0c0055.setOnClickListener(null);
        view7f0c0055 = null;
        view7f0c0054.setOnClickListener(null);
        view7f0c0054 = null;
        view7f0c005f.setOnClickListener(null);
        view7f0c005f = null;
        view7f0c01fa.setOnClickListener(null);
        view7f0c01fa = null;
        view7f0c0143.setOnClickListener(null);
        view7f0c0143 = null;
        view7f0c020b.setOnClickListener(null);
        view7f0c020b = null;
        view7f0c010f.setOnClickListener(null);
        view7f0c010f = null;
    }
}
