/*
 * Binds SellerWaitingSignDetailFragment's view fields and click handling to a layout through
 * ButterKnife, and clears them again in unbind. The constructor finds each required view by its id
 * and assigns it to the matching field. For the four phone-related views it also attaches a
 * debouncing listener that forwards to the fragment's onClick. Those four views are kept in fields
 * so that unbind can remove their listeners. unbind may run once; afterwards target is null and a
 * second call throws.
 */
package com.c503.distribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.distribute.widget.OrderStatusContentLayout;
import com.c503.module.distribute.R;

public class SellerWaitingSignDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private SellerWaitingSignDetailFragment target;

    /**
     * The four click targets, kept only so that unbind can clear their listeners.
     */
    private View view2131493057;
    private View view2131493068;
    private View view2131492985;
    private View view2131493072;

    @UiThread
    public SellerWaitingSignDetailFragment_ViewBinding(final SellerWaitingSignDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type;
        // the quoted text names the field in that error.
        target.mOrderStatusContentLayout = Utils.findRequiredViewAsType(source, R.id.distribute_order_status_content_layout, "field 'mOrderStatusContentLayout'", OrderStatusContentLayout.class);
        target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.distribute_seller_station_name_tv, "field 'mTvStationName'", TextView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.distribute_seller_order_status_tv, "field 'mTvOrderStatus'", TextView.class);
        target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_order_code_tv, "field 'mTvOrderCode'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_company_tv, "field 'mTvCompany'", TextView.class);
        target.mTvStationAddress = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_station_address_tv, "field 'mTvStationAddress'", TextView.class);
        target.mTvRequireDemanded = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_demanded_tv, "field 'mTvRequireDemanded'", TextView.class);
        target.mTvRequireTime = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_require_time_tv, "field 'mTvRequireTime'", TextView.class);
        target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.distribute_waiting_sure_contact_tv, "field 'mTvStationContact'", TextView.class);
        // The station phone number is both a field and a click target, so it is found once as a
        // plain View, cast to TextView for the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone' and method 'onClick'");
        target.mTvContactPhone = Utils.castView(view, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone'", TextView.class);
        view2131493057 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.distribute_operate_time_tv, "field 'mTvOperateTime'", TextView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.distribute_note_tv, "field 'mTvNote'", TextView.class);
        target.mTraffickerName = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_name_content_tv, "field 'mTraffickerName'", TextView.class);
        target.mTraffickerContact = Utils.findRequiredViewAsType(source, R.id.distribute_trafficker_contact_tv, "field 'mTraffickerContact'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribute_trafficker_contact_phone_tv, "field 'mTraffickerPhone' and method 'onClick'");
        target.mTraffickerPhone = Utils.castView(view, R.id.distribute_trafficker_contact_phone_tv, "field 'mTraffickerPhone'", TextView.class);
        view2131493068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two phone icons are click targets only and have no field in the fragment.
        view = Utils.findRequiredView(source, R.id.distribute_address_phone_img, "method 'onClick'");
        view2131492985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.distribute_trafficker_phone_img, "method 'onClick'");
        view2131493072 = view;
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
        SellerWaitingSignDetailFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so that the fragment no longer refers to these views.
        target.mOrderStatusContentLayout = null;
        target.mTvStationName = null;
        target.mTvOrderStatus = null;
        target.mTvOrderCode = null;
        target.mTvCompany = null;
        target.mTvStationAddress = null;
        target.mTvRequireDemanded = null;
        target.mTvRequireTime = null;
        target.mTvStationContact = null;
        target.mTvContactPhone = null;
        target.mTvOperateTime = null;
        target.mTvNote = null;
        target.mTraffickerName = null;
        target.mTraffickerContact = null;
        target.mTraffickerPhone = null;

        // Listeners are removed because each one refers to the fragment through target.
        view2131493057.setOnClickListener(null);
        view2131493057 = null;
        view2131493068.setOnClickListener(null);
        view2131493068 = null;
        view2131492985.setOnClickListener(null);
        view2131492985 = null;
        view2131493072.setOnClickListener(null);
        view2131493072 = null;
    }
}
