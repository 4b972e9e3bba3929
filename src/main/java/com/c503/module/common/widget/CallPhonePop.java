/*
 * Popup that shows a phone number and offers to cancel or dial it. The constructor stores the
 * number, then bindEvent looks up views in the layout that onCreatePopupView inflated, fills in
 * the message text and routes both buttons to onClick. Confirming hands the number to the system
 * dialer and closes the popup.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.c503.module.common.R;

import razerdp.basepopup.BasePopupWindow;

public  class    CallPhonePop extends BasePopupWindow implements View.OnClickListener{
    private String mPhone;
    private TextView mTvMessageTips;
    private View popupView;
    public CallPhonePop(Context context, String  phone){
        super(context);
        this.mPhone=phone;
        bindEvent();
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.commom_call_phone_pop, null);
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

    /**
     * Runs from the constructor after super(context). If popupView is still null at that point, no
     * text is set and neither button responds.
     */
    private void bindEvent(){
        if(popupView!=null){
            mTvMessageTips=(TextView)popupView.findViewById(R.id.common_phone_message_tv);
            mTvMessageTips.setText(mPhone);
            popupView.findViewById(R.id.common_phone_cancel).setOnClickListener(this);
            popupView.findViewById(R.id.common_phone_commit).setOnClickListener(this);
        }
    }

    /**
     * 拨号接口
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_phone_cancel) {
            dismiss();
        } else if (id == R.id.common_phone_commit) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // for example, "123" becomes the URI tel:123.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+mPhone));
            getContext().startActivity(intent);
            dismiss();
        }
        
    }

    public String getmPhone() {
        return mPhone;
    }

    /**
     * Updates both the stored number used by the dial button and the text currently on screen.
     */
    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
        mTvMessageTips.setText(mPhone);
    }
}
