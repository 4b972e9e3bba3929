// Stand-in for razerdp BasePopup 1.x (razerdp.basepopup), written from this app's calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A popup over the current activity. The constructor builds it from the subclass:
 * onCreatePopupView() (the content), initAnimaView() (the view the show animation runs on),
 * getClickToDismissView() (a click on it dismisses) and initShowAnimation().
 * Back (or a touch outside) asks onBackPressed(), which dismisses by default.
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final Animation mShowAnimation;
    private final PopupWindow mPopupWindow;
    private boolean mDismissByCode;
    private int mOffsetY;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, width, height, true) {
            @Override
            public void dismiss() {
                if (mDismissByCode) {
                    super.dismiss();
                } else {
                    onBackPressed();
                }
            }
        };
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mShowAnimation = initShowAnimation();
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    /**
     * Not run: the popup closes at once.
     */
    protected Animation initExitAnimation() {
        return null;
    }

    /**
     * @return true when the back press was handled
     */
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    public View createPopupById(int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return mPopupView == null ? null : mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    /**
     * Full screen: the popup may also cover the status bar.
     */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    public void setNeedPopupFade(boolean needPopupFade) {
        mPopupWindow.setAnimationStyle(needPopupFade ? android.R.style.Animation_Toast : 0);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * 在当前 Activity 中间显示
     */
    public void showPopupWindow() {
        if (isShowing()) {
            return;
        }
        mPopupWindow.showAtLocation(getActivity(mContext).getWindow().getDecorView(), Gravity.CENTER, 0, mOffsetY);
        startShowAnimation();
    }

    /**
     * 显示在 anchorView 下方
     */
    public void showPopupWindow(View anchorView) {
        if (isShowing()) {
            return;
        }
        mPopupWindow.showAsDropDown(anchorView, 0, mOffsetY);
        startShowAnimation();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mDismissByCode = true;
        try {
            mPopupWindow.dismiss();
        } finally {
            mDismissByCode = false;
        }
    }

    private void startShowAnimation() {
        if (mShowAnimation != null && mAnimaView != null) {
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    private static Activity getActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }
}
