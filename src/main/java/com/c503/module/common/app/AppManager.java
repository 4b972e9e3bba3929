/*
 * Keeps a process-wide stack of activities that callers push and remove through the singleton, and
 * offers static helpers that read or finish them. The top entry is the one added last, and both
 * the current-activity lookup and the visible-fragment check rely on it. The finishing helpers
 * first copy the stack to an array, so the stack can change while the loop runs.
 */
package com.c503.module.common.app;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），堆栈为空时返回null
     */
    public static Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 当前Activity是否正在显示指定类名的Fragment
     */
    public static boolean isCurrentFragment(String className) {
        Activity activity = getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Null entries are skipped and only visible fragments count, so a hidden fragment of
            // the same class gives false.
            if (fragment != null && fragment.isVisible()
                    && fragment.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束栈底Activity之上的所有Activity
     */
    public static void finishStack() {
        Activity[] activities = activityStack.toArray(new Activity[0]);
        // Starting at index 1 keeps the bottom activity; with three stacked, the ones at indexes 1
        // and 2 are finished.
        for (int i = 1; i < activities.length; i++) {
            activities[i].finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            activity.finish();
        }
        // Clearing here drops the references at once, because finish only requests destruction.
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public static void exitApp(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
