/*
 * Bottom sheet for choosing a picture source: album, camera or cancel. initView runs from the
 * constructor and wires the three views inflated by onCreatePopupView to onClick. A pick is
 * reported as ALBUM or PHOTOGRAPHY to a plain listener. When a non-negative position has been set,
 * it is also reported to a position-aware listener, so one tap can notify both. Only cancel
 * dismisses the sheet. The sheet slides in from below and back out, each over 200 ms.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c503.module.common.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 拍照选取图片PopupWindow
 */

public class CameraBottomPopupWindow extends BasePopupWindow implements View.OnClickListener {
    public static final int  ALBUM=0x01;
    public static final int  PHOTOGRAPHY=0x02;
    private View popView;
    private RelativeLayout mRltAlbum;
    private RelativeLayout mRltPhotoGraphy;
    private TextView mTvCancle;
    private IOnPopClickListener mIOnclickListener;
    private IOnRclPopClickListener mOnRclPopClickListener;
    /**
     * -1 means no row position, so the position-aware listener stays silent until setPosition
     * gives a value of 0 or more.
     */
    private int  position=-1;

    private void  initView(){
        if(popView!=null){
            mRltAlbum=(RelativeLayout)popView.findViewById(R.id.main_album_relative);
            mRltPhotoGraphy=(RelativeLayout)popView.findViewById(R.id.main_photography_rlt);
            mTvCancle=(TextView)popView.findViewById(R.id.main_pop_cancle_tv);
            mTvCancle.setOnClickListener(this);
            mRltAlbum.setOnClickListener(this);
            mRltPhotoGraphy.setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Y runs from 1 to 0 of the view's own height, so the sheet starts fully below its resting
        // place and rises into it.
        Animation translateAnimation1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation1.setDuration(200);
        return translateAnimation1;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirror of the show animation: Y goes from 0 to 1 of its own height, sliding the sheet
        // down out of sight.
        Animation translateAnimation1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        translateAnimation1.setDuration(200);
        return translateAnimation1;
    }

    @Override
    public View getClickToDismissView() {
        return popView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.camera_popwindow, null);//此处创建PopupWindow布局控件
        return popView;
    }

    @Override
    public View initAnimaView() {
        // The inner bottom panel is the view that receives the slide animations, rather than the
        // whole inflated layout.
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }


    public CameraBottomPopupWindow(Context context) {
        super(context);
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.main_album_relative) {
            if (mIOnclickListener != null) {
                mIOnclickListener.onPopClick(ALBUM);
            }
            // Both listeners may fire for the same tap, and the popup stays open, so the caller
            // decides when to dismiss it.
            if (position>=0&&mOnRclPopClickListener!=null){
                mOnRclPopClickListener.onPopClick(ALBUM,position);
            }
        } else if (id == R.id.main_photography_rlt) {
            if(mIOnclickListener!=null){
                mIOnclickListener.onPopClick(PHOTOGRAPHY);
            }
            if (position>=0&&mOnRclPopClickListener!=null){
                mOnRclPopClickListener.onPopClick(PHOTOGRAPHY,position);
            }
        } else if (id == R.id.main_pop_cancle_tv) {
            dismiss();
        }
    }

    /**
     * Set this before showing the sheet for a list row; for example, with 3, a pick arrives as
     * onPopClick(tag, 3) on the position-aware listener.
     */
    public void setPosition(int position){
        this.position=position;
    }

    public  void  setIOnPopClickListener(IOnPopClickListener  iOnclickListener){
        this.mIOnclickListener=iOnclickListener;
    }

    public  interface  IOnPopClickListener{
        void  onPopClick(int  tag);
    }

    public  void setRclIOnPopClickListener(IOnRclPopClickListener iOnRclPopClickListener){
        this.mOnRclPopClickListener = iOnRclPopClickListener;
    }

    public  interface   IOnRclPopClickListener{
        void  onPopClick(int  tag,int  position);
    }
}
