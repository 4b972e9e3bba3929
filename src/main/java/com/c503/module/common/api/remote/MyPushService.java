/*
 * Receives push messages from the Umeng SDK and turns each one into either an in-app local
 * broadcast or a system notification. onMessage reads the intent's "body" extra as JSON, builds a
 * UMessage, keeps it and the context in fields, and hands it to messageDeal. While the app has
 * open activities, messageDeal switches on the numeric moduleType extra and may broadcast to a
 * screen already showing related content. Otherwise it posts a notification whose intent targets
 * NotificationClickReceiver and carries the message as Gson JSON. showNotification is a separate
 * builder for a custom-layout notification.
 */
package com.c503.module.common.api.remote;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.c503.module.common.R;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseGlobelConstant;
import com.c503.module.common.broadcast.NotificationClickReceiver;
import com.c503.module.common.utils.NotificationUtils;
import com.c503.module.common.utils.TLog;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushService extends UmengMessageService {

    /**
     * Holds the last parsed push. onMessage overwrites it on each message, and messageDeal
     * serializes this field, not its parameter, into broadcasts and notifications.
     */
    private UMessage uMessage;

    /**
     * Fixed id used by showNotification, so each notification it posts replaces the previous one
     * instead of stacking.
     */
    public static final int INTENT_ID = 1;

    private static final String TAG = MyPushService.class.getName();

    public static final int SHOW_NOTIFY = 2; //显示通知
    /**
     * 友盟推送消息标识
     */
    public static final String UMENG_MESSAGE = "umeng_message";

    /**
     * 留言动态消息标识
     */
    public static final String MESSAGE_NOTIFICATION = "message_notification";

    /**
     * 数据动态刷新标识
     */
    public static final String UPDATE_MAIN_ACTIVITY_ACTION = "update_main_activity_action";

    /**
     * 留言动态消息通知标识
     */
    public static final String MESSAGE_NOTIFICATION_ACTION = "message_notification_action";

    /**
     * 标记消息标识
     */
    public static final String MARKER_NOTIFICATION = "marker_notification";

    /**
     * 标记消息通知标识
     */
    public static final String MARKER_NOTIFICATION_ACTION = "marker_notification_action";

    /**
     * 待巡检消息通知标识
     */
    public static final String WAITING_INSPECT_NOTIFICATION_ACTION = "waiting_inspect_notification_action";

    /**
     * Context from the most recent onMessage call. It is null until the first message and is used
     * by messageDeal and showNotification to build intents and notifications.
     */
    private Context mContext = null;

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        mContext = context;
        // The JSON payload arrives in the "body" extra. A malformed payload makes the JSONObject
        // constructor throw JSONException, which is caught below, so the push is dropped with no
        // broadcast or notification.
        String message = intent.getStringExtra("body");
        Log.d(TAG, "onMessage: " + intent.getStringExtra("policy"));
        TLog.d("onMessage", message);
        try {
            JSONObject jo = new JSONObject(message);
            uMessage = new UMessage(jo);
            messageDeal(uMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    private void messageDeal(UMessage uMessage) {
        if (TextUtils.isEmpty(uMessage.toString())) {
            return;
        }

        // A count above zero means at least one activity is alive. With none, the else branch
        // posts a notification for every message whatever its moduleType, and moduleType is never
        // parsed.
        if (BaseApplication.getIns().getActivityCount() > 0) {
            // moduleType must be a numeric string. A missing or non-numeric value throws
            // NumberFormatException from parseInt, which onMessage catches and the push is
            // dropped.
            switch (Integer.parseInt(uMessage.extra.get("moduleType"))) {
                // Message tip: the top activity is matched by its full class name string. If it is
                // another activity, or none is known, the else branch posts a notification
                // straight away.
                case BaseGlobelConstant.MESSAGE_TIP:
                    if (AppManager.getTopActivity() != null
                            && AppManager.getTopActivity().getClass().getName()
                            .equals("com.cyvovik.zhlng.MainActivity")) {
                        FragmentManager fm = ((FragmentActivity) AppManager.getTopActivity()).getSupportFragmentManager();
                        List<Fragment> fragmentList = fm.getFragments();
                        // With a null or empty fragment list nothing happens: there is no
                        // broadcast and no notification.
                        if (fragmentList != null && fragmentList.size() > 0) {
                            int size = fragmentList.size();
                            // 1、第一步先判断当前是否在首页
                            Intent messageIntent = new Intent();
                            messageIntent.setAction(MESSAGE_NOTIFICATION_ACTION);
                            // The action broadcast always goes out first, so the main screen
                            // receives the message even when the notification below is also
                            // posted.
                            messageIntent.putExtra(UMENG_MESSAGE,
                                    BaseApplication.getAppComponent()
                                            .getGson().toJson(this.uMessage));
                            LocalBroadcastManager.getInstance(mContext)
                                    .sendBroadcast(messageIntent);
                            // 2、第二步再判断当前是否在动态页
                            for (int i = 0; i < size; i++) {
                                Fragment fragment = fragmentList.get(i);
                                if (fragment != null
                                        && fragment.getClass().getName()
                                        .equals("com.cyvovik.zhlng.fragment.PersonalFragment")
                                        && fragment.getUserVisibleHint()) {
                                    Intent intent = new Intent(mContext, NotificationClickReceiver.class);
                                    intent.putExtra(UMENG_MESSAGE,
                                            BaseApplication.getAppComponent()
                                                    .getGson().toJson(this.uMessage));
                                    NotificationUtils notificationUtils = new NotificationUtils(mContext);
                                    notificationUtils.sendNotification(this.uMessage.title,
                                            this.uMessage.text,
                                            this.uMessage.ticker,
                                            intent);
                                    // Returning here stops after the first match, so at most one
                                    // notification is posted per message.
                                    return;
                                }
                            }
                        }
                    } else {
                        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
                        intent.putExtra(UMENG_MESSAGE,
                                BaseApplication.getAppComponent()
                                        .getGson().toJson(this.uMessage));
                        NotificationUtils notificationUtils = new NotificationUtils(mContext);
                        notificationUtils.sendNotification(this.uMessage.title,
                                this.uMessage.text,
                                this.uMessage.ticker,
                                intent);
                        return;
                    }
                    break;
                case BaseGlobelConstant.MAP_WARNING_TIP:
                    // Map warning: while the warning map fragment is current, the marker broadcast
                    // carries the message to it and no notification appears. On any other screen a
                    // notification is posted instead.
                    if (AppManager.isCurrentFragment("com.c503.module.map.fragment.WarningMapFragment")) {
                        Intent markerIntent = new Intent();
                        markerIntent.setAction(MARKER_NOTIFICATION_ACTION);
                        markerIntent.putExtra(UMENG_MESSAGE,
                                BaseApplication.getAppComponent()
                                        .getGson().toJson(this.uMessage));
                        LocalBroadcastManager.getInstance(mContext)
                                .sendBroadcast(markerIntent);
                    } else {
                        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
                        intent.putExtra(UMENG_MESSAGE,
                                BaseApplication.getAppComponent()
                                        .getGson().toJson(this.uMessage));
                        NotificationUtils notificationUtils = new NotificationUtils(mContext);
                        notificationUtils.sendNotification(this.uMessage.title,
                                this.uMessage.text,
                                this.uMessage.ticker,
                                intent);
                        return;
                    }
                    break;
                case BaseGlobelConstant.WAITING_INSPECT_TIP:
                    //若是待巡检任务，则刷新任务信息，以便用户能及时获取
                    Intent inspectIntent = new Intent();
                    // This broadcast carries no extras, so receivers get only the action and none
                    // of the message data.
                    inspectIntent.setAction(WAITING_INSPECT_NOTIFICATION_ACTION);
                    LocalBroadcastManager.getInstance(mContext)
                            .sendBroadcast(inspectIntent);
                    break;
                // Unknown moduleType values are ignored while activities are open, yet the same
                // message would produce a notification if no activity were open.
                default:
                    break;
            }
        } else {
            // Background path: the intent goes to NotificationClickReceiver with the whole message
            // as JSON under UMENG_MESSAGE.
            Intent intent = new Intent(mContext, NotificationClickReceiver.class);
            intent.putExtra(UMENG_MESSAGE,
                    BaseApplication.getAppComponent()
                            .getGson().toJson(this.uMessage));
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.sendNotification(this.uMessage.title,
                    this.uMessage.text,
                    this.uMessage.ticker,
                    intent);
        }
    }


    private void showNotification(UMessage uMessage, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT means that, for intents aimed at the same
        // receiver, each call reuses one PendingIntent and replaces the extras from the previous
        // call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(mContext);
        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.notification_view);
        rv.setTextViewText(R.id.notification_title, uMessage.title);// 设置通知标题
        rv.setTextViewText(R.id.notification_text, uMessage.text);// 设置通知内容
        //设置通知栏的标题内容
        builder.setContent(rv);
        //设置通知栏点击意图
        builder.setSmallIcon(R.mipmap.umeng_push_notification_default_small_icon)//设置通知小ICON
                .setTicker(uMessage.ticker)
                .setContentIntent(pendingIntent);
        //设置通知为点击后消失
        builder.setAutoCancel(true);
        Notification notify = builder.build();
        //设置自定义的提示界面
        notify.contentView = rv;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Posting under INTENT_ID replaces any notification already shown with that id.
        manager.notify(INTENT_ID, notify);
    }
}
