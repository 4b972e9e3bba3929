/*
 * Hosts the app's three main pages in a view pager driven by a bottom navigation bar, where tab
 * home, message and mine select pages 0, 1 and 2. initView sets up the status bar, registers a
 * local broadcast receiver, and creates the back-key popup before wiring the bar and filling the
 * pager with fragments looked up through ARouter. The pager's height and top padding are grown by
 * the status-bar height because the window is laid out under the status bar. The receiver
 * registered in initView is unregistered in onDestroy.
 */
package com.cyvovik.zhlng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.widget.NoScrollViewPager;
import com.cyvovik.zhlng.adapter.FragmentAdapter;
import com.cyvovik.zhlng.fragment.MainFragment;
import com.cyvovik.zhlng.fragment.MessageListFragment;
import com.cyvovik.zhlng.fragment.PersonalFragment;
import com.cyvovik.zhlng.widget.BackTipPop;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@Route(path = "/lng_main/activity/MainActivity")
public class MainActivity extends RootActivity {

    @BindView(R2.id.navigation)
    BottomNavigationView mNavigationView;
    @BindView(R2.id.container_pager)
    NoScrollViewPager mPager;

    private BackTipPop mBackTipPop;
    private BroadcastReceiver mLocalReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    /**
     * Maps each bottom-bar item to a fixed pager index; these indices must match the order of
     * fragmentList in initViewPager.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
                mPager.setCurrentItem(0, true);
                return true;
            }
            if (itemId == R.id.navigation_message) {
                mPager.setCurrentItem(1, true);
                return true;
            }
            if (itemId == R.id.navigation_mine) {
                mPager.setCurrentItem(2, true);
                return true;
            }
            // Returning false for an unknown id tells the bar not to show that item as selected.
            return false;
        }
    };

    @Override
    protected void initView() {
        immerssive();
        super.initView();
        setHeightPadding(this, mPager);
        TLog.d(TAG, getClass().getName());
        initBroadReceiver();
        mBackTipPop = new BackTipPop(this);
        // A null tint list makes the bar draw each icon in its own colors instead of tinting it.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting the home item runs the listener set just above, which moves the pager to index
        // 0.
        mNavigationView.setSelectedItemId(R.id.navigation_home);
        initViewPager();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadReceiver; without it the receiver would keep
        // this activity alive after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalReceiver);
    }

    private void initViewPager() {
        // Each fragment is created by ARouter from its route path and cast; the list order main,
        // message, personal gives indices 0, 1, 2.
        MessageListFragment messageFragment = (MessageListFragment) ARouter.getInstance().build("/lng_main/fragment/MessageListFragment").navigation();
        PersonalFragment personalFragment = (PersonalFragment) ARouter.getInstance().build("/lng_main/fragment/PersonalFragment").navigation();
        MainFragment mainFragment = (MainFragment) ARouter.getInstance().build("/lng_main/fragment/MainFragment").navigation();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mainFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(personalFragment);
        FragmentAdapter fragmentAdapter =
                new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setPagerEnabled(false);
        mPager.setAdapter(fragmentAdapter);
        // A limit of 3 covers every page, so all three fragments stay created while switching
        // tabs.
        mPager.setOffscreenPageLimit(3);
    }

    private void initBroadReceiver() {
        // On the local action, it runs AppManager.finishStack and then switches the bar, and so
        // the pager, to the message tab.
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppManager.finishStack();
                TLog.d(TAG, "更新Mianactivity的状态");
                onStateNotSaved();
                mNavigationView.setSelectedItemId(R.id.navigation_message);
            }
        };
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("update_main_activity_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalReceiver, localFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returning true) and shows the confirmation popup instead of finishing
        // the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mBackTipPop.showPopupWindow();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void immerssive() {
        // Before KitKat no flag is changed, so the status bar keeps its default look.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.systembar_color));
            // Existing system-UI flags are kept and the fullscreen/stable layout flags are ORed
            // in, so content is drawn behind the colored status bar.
            int uiOptions = window.getDecorView().getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; if the resource is not found
     * the id is 0 and the height returned is 0.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * With a status bar of 72 px, a layout height of 500 becomes 572 and the top padding grows by
     * 72, keeping content below the status bar.
     */
    private void setHeightPadding(Context context, View view) {
        int height = view.getLayoutParams().height;
        view.getLayoutParams().height = height + getStatusBarHeight(context);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

}
