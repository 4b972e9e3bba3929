/*
 * Shows an order-delivery popup with two entries, each opening a different fragment route in
 * SimpleBackActivity and then closing the popup. Entries are hidden unless the logged-in user's
 * permission IDs, read once in the constructor, include the matching root permission. The layout
 * is inflated in onCreatePopupView and kept in popupView for bindEvent and getClickToDismissView.
 */
package com.cyvovik.zhlng.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.cyvovik.zhlng.R;

import java.util.HashSet;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单配送弹框
 */
public class OrderSendPop extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    /**
     * Starts as an empty set and is replaced in the constructor before bindEvent reads it.
     */
    private Set<Integer> permissionIds = new HashSet<>();

    /**
     * 构造函数
     *
     * @param context
     */
    public OrderSendPop(Context context) {
        super(context);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        bindEvent();
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.main_order_send_pop, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {
        // Does nothing unless the popup view was already inflated during super(context).
        if (null != popupView) {
            TextView mTvBusinessOrder = (TextView) findViewById(R.id.main_business_order_tv);
            TextView mTvSendOrder = (TextView) findViewById(R.id.main_send_order_tv);
            // A missing permission only sets the entry to GONE; its click listener is still
            // attached below.
            if (!permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_ROOT)) {
                mTvBusinessOrder.setVisibility(View.GONE);
            }
            if (!permissionIds.contains(PermissionGlobelConstant.SEND_ORDER_ROOT)) {
                mTvSendOrder.setVisibility(View.GONE);
            }
            popupView.findViewById(R.id.main_business_order_tv).setOnClickListener(this);
            popupView.findViewById(R.id.main_send_order_tv).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.main_business_order_tv) {
            // Opens the seller delivery management route, then dismisses the popup; the driver
            // branch below does the same for its own route.
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/SellerSendManagerFragment", 0, true, null);
            dismiss();
        } else if (id == R.id.main_send_order_tv) {
            SimpleBackActivity.SimpleBackView("/lng_distribute/fragment/DriverSendManagerFragment", 0, true, null);
            dismiss();
        }
    }
}
