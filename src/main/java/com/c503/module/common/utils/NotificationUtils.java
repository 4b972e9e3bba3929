/*
 * Posts system notifications whose tap sends a broadcast supplied by the caller. On Android 8.0
 * and later the constructor registers a high-importance channel, and notifications on that channel
 * only show once it exists. sendNotification builds each notification on that channel under a
 * fresh id, so earlier notifications stay visible instead of being replaced.
 */
package com.c503.module.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.c503.module.common.R;

/**
 * 系统通知：点击通知时发送传入的广播Intent
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "lng_push";

    /**
     * 每条通知的id，保证多条通知同时存在
     */
    private static int notifyId = 0;

    private final Context mContext;
    private final NotificationManager mManager;

    public NotificationUtils(Context context) {
        // Keeps the application context, so the helper never holds on to an Activity.
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.common_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * 发送通知
     *
     * @param intent 点击通知时发送的广播
     */
    public void sendNotification(String title, String text, String ticker, Intent intent) {
        // The counter is static and shared by every instance. The same id also serves as the
        // PendingIntent request code, so each notification gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT therefore cannot overwrite the extras of an earlier notification's
        // intent.
        int id = ++notifyId;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        mManager.notify(id, builder.build());
    }
}
