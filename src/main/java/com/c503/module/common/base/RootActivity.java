/*
 * Base activity that runs a fixed setup in onCreate (register with AppManager, set the layout from
 * getLayoutId, inject ARouter fields, then initView and initShow) and undoes it in onDestroy. It
 * owns one ProgressDialog that the BaseView wait-dialog methods show and hide, and sends messages
 * to short toasts. Touch dispatch hides the soft keyboard when a press lands outside the focused
 * EditText. Subclasses extend initView, initShow and dynamicsRefresh; dynamicsRefresh is called on
 * each resume after the first.
 */
package com.c503.module.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.R;
import com.c503.module.common.api.RxApiManager;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DialogUtil;
import com.c503.module.common.widget.SoftInputUtil;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

/**
 * 简述 ：Activity基类
 */

public abstract class RootActivity extends FragmentActivity implements BaseView {

    protected ProgressDialog mProgressDialog;

    public String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so the activity is in AppManager's list for its whole life; onDestroy
        // removes it again.
        AppManager.getAppManager().addActivity(this);
        // The content view has to exist before initView, because ButterKnife.bind there looks up
        // views inside it.
        setContentView(getLayoutId());
        // Injection runs before initView and initShow so @Autowired fields already hold the
        // navigation extras when those run.
        routerData();
        initView();
        initShow();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // Cancels requests kept in RxApiManager under this activity's class and drops RxBus
        // subscriptions tied to this instance, so no callback reaches a destroyed screen.
        RxApiManager.get().cancel(getClass());
        RxDisposableManager.unsubscribe(this);
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, and the event is passed on in every
        // case, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                SoftInputUtil.hideSoftInput(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 是否需要在第一次进入的时候刷新布局
     */
    protected boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate, which has just built the screen, so only later
        // resumes, such as coming back from another activity, call dynamicsRefresh.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            dynamicsRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside it, and
     * clears that field's focus as a side effect; a null or non-EditText focus returns false.
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from the view's position in its window. Example: left 100 and width 200
            // give right 300; a touch at x 300 is not strictly inside, so it counts as outside and
            // hides the keyboard.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 需要动态刷新布局的时候使用
     */
    protected void dynamicsRefresh() {
    }

    /**
     * 初始化页面 id
     */
    protected abstract int getLayoutId();
    /**
     * 查询初始化 view
     */
    protected void initView() {
        ButterKnife.bind(this);
        // The dialog is created here, so the showWaitDialog methods need any subclass that
        // overrides initView to still call super; only hideWaitDialog checks for a null dialog.
        mProgressDialog = DialogUtil.GetProgressDialog(this);
    }


    /**
     * 初始化方法 数据初始化
     */
    protected void initData() {
    }

    /**
     * 初始化方法 View 的显示与设置
     */
    @Override
    public void initShow() {
    }


    /**
     * 关闭进度条
     */
    @Override
    public void hideWaitDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 开启进度条
     */
    @Override
    public void showWaitDialog() {
        // All three overloads reuse the one dialog and replace its message before showing it.
        mProgressDialog.setMessage(getResources().getString(R.string.common_error_view_loading));
        mProgressDialog.show();
    }

    /**
     * 开启进度条
     */
    @Override
    public void showWaitDialog(int resId) {
        mProgressDialog.setMessage(getResources().getString(resId));
        mProgressDialog.show();
    }

    /**
     * 开启进度条
     */
    @Override
    public void showWaitDialog(String resString) {
        mProgressDialog.setMessage(resString);
        mProgressDialog.show();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showErrorMessage(int message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void close() {
        finish();
    }

    protected void routerData() {

        // Fills this activity's @Autowired fields from its intent extras through ARouter's
        // generated injector.
        ARouter.getInstance().inject(this);
    }
}
