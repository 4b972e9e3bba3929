/*
 * A bottom popup with one text field for a load quantity. Sure checks that the field is not blank,
 * passes the text and position to an IDriverUploadClickListener, hides the keyboard and dismisses.
 * Cancel only hides the keyboard and dismisses. It uses the same 500 ms slide-up and slide-down
 * animations as the accept popup.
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
import com.c503.module.common.widget.SoftInputUtil;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;

import razerdp.basepopup.BasePopupWindow;

/**
 * 司机 装货完成 pop
 */
public class DriverLoadOverOrderPop extends BasePopupWindow {
    @BindView(R2.id.distribute_driver_load_quality_edt)
    EditText mLoadQualityEdt;
    private View popView;

    private IDriverUploadClickListener iDriverUploadClickListener;

    /**
     * A negative value turns both buttons off; see onClick.
     */
    private int position;//当前项 在list中的位置

    public DriverLoadOverOrderPop(Context context, int position) {
        super(context);
        this.position = position;
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_driver_load_over, null);
        ButterKnife.bind(this, popView);
        return popView;
    }

    @Override
    public View initAnimaView() {
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }

    @OnClick({R2.id.distribute_cancel_tv, R2.id.distribute_sure_tv})
    public void onClick(View view) {
        int i = view.getId();
        // While position is negative, both buttons are ignored and the popup stays open.
        if (position < 0) {
            return;
        }
        if (i == R.id.distribute_cancel_tv) {
            // The keyboard is closed before dismiss, so it does not stay up once the popup has
            // gone.
            SoftInputUtil.closeKeybord(mLoadQualityEdt, getContext());
            dismiss();
        } else if (i == R.id.distribute_sure_tv) {
            // The blank check trims, but the text passed on is untrimmed. For example, "  12 " is
            // sent as "  12 ", while "   " shows a toast and keeps the popup open.
            if (mLoadQualityEdt.getText().toString().trim().isEmpty()) {
                ToastUtils.showShortToast(R.string.distribute_load_not_empty);
                return;
            }
            // The listener must be set before sure is tapped, since it is called without a null
            // check.
            iDriverUploadClickListener.uploadQualityClick(mLoadQualityEdt.getText().toString(), position);
            SoftInputUtil.closeKeybord(mLoadQualityEdt, getContext());
            dismiss();
            TLog.d("确定");
        }
    }

    //接口方便回调activity中的方法
    public interface IDriverUploadClickListener {
        void uploadQualityClick(String loadQuality, int positon);
    }

    public IDriverUploadClickListener getiDriverUploadClickListener() {
        return iDriverUploadClickListener;
    }

    public void setiDriverUploadClickListener(IDriverUploadClickListener iDriverUploadClickListener) {
        this.iDriverUploadClickListener = iDriverUploadClickListener;
    }

    private void bindEvent() {

    }

    // -- getter setter

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Setting a value of zero or more turns the buttons back on; nothing is rebound.
        this.position = position;
    }
}
