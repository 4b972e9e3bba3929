/*
 * Shows a bind-station prompt popup whose cancel and download buttons are forwarded to an
 * IBindStationListener. bindEvent runs in the constructor after super and attaches the two click
 * handlers only if onCreatePopupView has already set popupView by then.
 */
package com.c503.module.manager.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.c503.module.manager.R;

import razerdp.basepopup.BasePopupWindow;

public class BindStationTipPop extends BasePopupWindow implements View.OnClickListener
{

    private View popupView;

    public BindStationTipPop(Context context)
    {
        super(context);
        bindEvent();
    }

    @Override
    public View getClickToDismissView()
    {
        // Uses a view inside the inflated layout, so onCreatePopupView must have set popupView
        // before this is called.
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView()
    {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.mng_bind_station_pop, null);
        return popupView;
    }

    @Override
    protected Animation initShowAnimation()
    {
        return null;
    }

    @Override
    public View initAnimaView()
    {
        return null;
    }

    private void bindEvent()
    {
        if (popupView != null)
        {
            popupView.findViewById(R.id.command_cancel_tv).setOnClickListener(this);
            popupView.findViewById(R.id.command_download_tv).setOnClickListener(this);
        }

    }
    private IBindStationListener mIBindStationListener;
    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        // The listener is called without a null check, so setIBindStationListener must come before
        // either button is tapped; cancel also dismisses the popup, while download leaves it open.
        if (id == R.id.command_cancel_tv)
        {
            mIBindStationListener.cancel();
            dismiss();
        }
        else if (id == R.id.command_download_tv)
        {
            mIBindStationListener.goToAddLngBox();
        }

    }

    public void setIBindStationListener(IBindStationListener mIBindStationListener)
    {
        this.mIBindStationListener = mIBindStationListener;
    }


    public interface IBindStationListener{
        void cancel();
        void goToAddLngBox();

    }
}
