/*
 * Shows a bottom popup in which a driver enters an unloaded quantity for one order item,
 * identified by a position and sub-position pair. onCreatePopupView inflates the content and binds
 * the quantity field and the two buttons. The show and exit animations slide the panel in from
 * below and back out. Confirming with a non-empty entry hands the text and both positions to the
 * IDriverUploadClickListener and then closes the popup.
 */
package com.c503.distribute.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.distribute.R;

import razerdp.basepopup.BasePopupWindow;

public class DriverUnLoadOverOrderPop extends BasePopupWindow {

    private View popView;
    private int position;
    private int subPosition;

    public DriverUnLoadOverOrderPop(Context context, int position, int subPosition) {
        super(context);

        // bindEvent does nothing, and the two positions are stored only after the superclass
        // constructor has returned.
        bindEvent();
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    protected Animation initShowAnimation() {
        // The panel starts one full own height below its place and slides up over 500 ms; the exit
        // animation is the mirror image.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // This uses popView from onCreatePopupView, so it must not run before that method has.
        return popView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_driver_upload_over, null);
        // Binding against popView fills mUpLoadQualityEdt and routes both button clicks to
        // onClick.
        ButterKnife.bind(this, popView);
        return popView;
    }

    @Override
    public View initAnimaView() {
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }

    @BindView(R.id.distribute_driver_upload_quality_edt)
    EditText mUpLoadQualityEdt;
    @OnClick({R.id.distribute_cancel_tv, R.id.distribute_sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.distribute_cancel_tv:
                // If either position is negative, cancel does nothing and the popup stays open.
                if(position < 0 || subPosition < 0){
                    return;
                }
                dismiss();

                break;
            case R.id.distribute_sure_tv:
                if(position < 0 || subPosition < 0){
                    return;
                }
                // Whitespace-only input counts as empty and keeps the popup open with a toast, yet
                // the text passed on is untrimmed, so " 12 " arrives as " 12 ".
                if(mUpLoadQualityEdt.getText().toString().trim().isEmpty()){
                    ToastUtils.showShortToast(R.string.distribute_load_not_empty);
                    return;
                }
                // The listener must be set before confirming; it receives the quantity first, and
                // dismiss runs after it returns.
                iDriverUploadClickListener.uploadQualityClick(mUpLoadQualityEdt.getText().toString(), position, subPosition);
                dismiss();
                TLog.d("确定");
                break;
        }
    }

    private void bindEvent(){

    }

    private IDriverUploadClickListener iDriverUploadClickListener;

    public IDriverUploadClickListener getiDriverUploadClickListener() {
        return iDriverUploadClickListener;
    }

    public void setiDriverUploadClickListener(IDriverUploadClickListener iDriverUploadClickListener) {
        this.iDriverUploadClickListener = iDriverUploadClickListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }

    /**
     * Receives the raw quantity text together with the position pair given to the constructor or
     * the setters.
     */
    public interface IDriverUploadClickListener{
        void uploadQualityClick(String quality, int position, int subPosition);
    }
}
