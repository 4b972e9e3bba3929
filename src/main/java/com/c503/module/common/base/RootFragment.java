/*
 * Base fragment that wraps the subclass layout in a RelativeLayout, can add a title bar built by
 * TitleModel, and forwards BaseView calls such as wait dialogs and messages to its host
 * RootActivity. ARouter injection at the start of onCreateView fills titleRes and isHaveTitle from
 * the arguments before the title is decided and labelled. The host is captured in onAttach, so
 * each delegating method needs the fragment to be attached. The fragment keeps its hidden state
 * across recreation, calls dynamicsRefresh on each resume after the first, and cancels requests
 * and RxBus subscriptions when its view is destroyed.
 */
package com.c503.module.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.R;
import com.c503.module.common.api.RxApiManager;
import com.c503.module.common.widget.TitleModel;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

/**
 * 简述 ：Fragment基类
 */

public abstract class RootFragment extends Fragment implements BaseView {

    /**
     * 隐藏状态下的标识
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    protected String TAG = getClass().getSimpleName();

    protected TitleModel titleModel;
    /**
     * Package-private, so the generated injector in this package can set it; 0 means no title
     * resource was passed.
     */
    @Autowired
    int titleRes;
    @Autowired
    boolean isHaveTitle;
    /**
     * 获取到Act
     */
    protected RootActivity mActivity;

    /**
     * Subclasses must call super so the saved hidden state is reapplied.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A fragment restored by the system comes back shown, so fragments switched with hide
            // and show could overlap; the flag written in onSaveInstanceState puts back the hidden
            // or shown state.
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (isHidden) {
                fragmentTransaction.hide(this);
            } else {
                fragmentTransaction.show(this);
            }
            fragmentTransaction.commit();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN,isHidden());
    }

    private RelativeLayout relativeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to come first, because isShowTitle and getTitleId below read the injected
        // fields.
        routerData();
        // mActivity is already set here, since onAttach runs before onCreateView.
        relativeLayout = new RelativeLayout(mActivity);
        // Inflated without attaching, then added to the wrapper, which becomes the fragment's root
        // view and the place where the title bar is attached.
        View child = inflater.inflate(getLayoutId(), container, false);
        relativeLayout.addView(child);
        if (isShowTitle()) {
            titleModel = new TitleModel(mActivity);
            titleModel.attachFragment(relativeLayout);
            initTitle(titleModel);
        }
        // Runs after the title is attached, so ButterKnife binding over the wrapper sees both the
        // subclass layout and the title views.
        initView();
        return relativeLayout;
    }

    /**
     * 是否显示 自定义标题
     */
    protected boolean isShowTitle() {
        Bundle args = getArguments();
        // No arguments, or arguments without the key, show the title; only an explicit isHaveTitle
        // of false hides it. The key check matters because a missing key injects false.
        return args == null || !args.containsKey("isHaveTitle") || isHaveTitle;
    }

    /**
     * 初始化标题
     */
    protected void initTitle(TitleModel title) {
        // The left image acts as a back button and calls this fragment's onBackPressed, which by
        // default finishes the host activity.
        ImageView view = title.creatLeftView(ImageView.class);
        view.setPadding(10, 0, 10, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title.creatCenterView(TextView.class).setText(getTitleId());
        title.submit();
    }

    @StringRes
    protected int getTitleId() {
        // Missing or zero titleRes falls back to the app name.
        return titleRes != 0 ? titleRes : R.string.app_name;
    }

    /**
     * 页面返回处理
     *
     * @return 返回true表示自定义处理了返回，返回false则默认向上传递
     */
    public boolean onBackPressed() {
        // Reports the back press as handled after finishing the whole host activity, not only this
        // fragment.
        mActivity.finish();
        return true;
    }

    /**
     * 需要动态刷新布局的时候使用
     */
    public void dynamicsRefresh() {
    }

    /**
     * 初始化页面 id
     */
    protected abstract int getLayoutId();

    /**
     * @param view
     * @param savedInstanceState 初始化顺序 onCreateView ->> onViewCreated
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initShow runs after onCreateView has returned the view and initView has bound it, so
        // subclasses can use bound views there.
        initShow();
    }

    /**
     * 查询初始化 view
     */
    protected void initView() {
        ButterKnife.bind(this, relativeLayout);
    }

    /**
     * 获取 activity.
     */
    protected RootActivity getHoldingActivity() {
        return mActivity;
    }

    public RelativeLayout getRootLayout() {
        return relativeLayout;
    }


    /**
     * 初始化方法 View 的显示与设置
     */
    @Override
    public void initShow() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a RootActivity, since every delegating
        // method relies on it.
        mActivity = (RootActivity) context;
    }

    /**
     * 是否需要在第一次进入的时候刷新布局
     */
    protected boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // Same first-resume rule as the activity: the first resume follows view creation, so only
        // later ones refresh.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            dynamicsRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 关闭进度条
     */
    @Override
    public void hideWaitDialog() {
        // Uses the host activity's single dialog, so a fragment and its activity share one wait
        // dialog.
        mActivity.hideWaitDialog();
    }

    /**
     * 开启进度条
     */
    @Override
    public void showWaitDialog() {
        mActivity.showWaitDialog();
    }

    /**
     * 开启进度条
     */
    @Override
    public void showWaitDialog(int resId) {
        mActivity.showWaitDialog(resId);
    }

    /**
     * 开启进度条
     */
    @Override
    public void showWaitDialog(String resString) {
        mActivity.showWaitDialog(resString);
    }

    @Override
    public void showErrorMessage(String message) {
        mActivity.showErrorMessage(message);
    }

    @Override
    public void showErrorMessage(int message) {
        mActivity.showErrorMessage(message);
    }

    @Override
    public void showMessage(String message) {
        mActivity.showMessage(message);
    }

    @Override
    public void close() {
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Tied to the view, not the fragment, so requests and subscriptions stop each time the
        // view is torn down, even if the fragment instance stays.
        RxApiManager.get().cancel(getClass());
        RxDisposableManager.unsubscribe(this);
        super.onDestroyView();
    }

    protected void routerData() {

        ARouter.getInstance().inject(this);
    }
}
