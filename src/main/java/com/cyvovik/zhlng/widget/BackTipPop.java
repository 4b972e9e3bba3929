/*
 * Shows an exit confirmation popup inflated from main_back_tip_pop: one button dismisses it and
 * the other ends the app through AppManager. The view is inflated in onCreatePopupView and cached
 * in popupView, which bindEvent and getClickToDismissView then read.
 */
package com.cyvovik.zhlng.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.c503.module.common.app.AppManager;
import com.cyvovik.zhlng.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 退出应用提示弹框
 */
public class BackTipPop extends BasePopupWindow implements View.OnClickListener {
    private View popupView;

    /**
     * 构造函数
     *
     * @param context
     */
    public BackTipPop(Context context) {
        super(context);

        // Listeners can only be attached if popupView was already inflated during super(context);
        // otherwise bindEvent does nothing.
        bindEvent();
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.main_back_tip_pop, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Returning null here and in initShowAnimation supplies no animated view and no show
        // animation.
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {
        if (null != popupView) {
            popupView.findViewById(R.id.command_cancel_tv).setOnClickListener(this);
            popupView.findViewById(R.id.command_download_tv).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.command_cancel_tv) {
            dismiss();
        } else if (id == R.id.command_download_tv) {
            AppManager.exitApp(getContext());
        }
    }
}
