/*
 * Handles a click on a push notification by opening the start screen through ARouter. It passes
 * the raw message text, a flag marking a notification launch and, when one is found, the message
 * type. The type comes from the JSON extra object. A null, malformed or type-less message still
 * opens the screen, just without the type extra.
 */
package com.c503.module.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.api.remote.MyPushService;
import com.c503.module.common.router.RouterList;
import com.c503.module.common.utils.TLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知点击：打开启动页，并带上推送消息
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // May be null if the intent lacks this extra; the null is passed on as the message string.
        String uMessage = intent.getStringExtra(MyPushService.UMENG_MESSAGE);
        TLog.d("NotificationClickReceiver", uMessage);
        Postcard postcard = ARouter.getInstance().build(RouterList.AppStart.path)
                .withString(RouterList.AppStart.key_uMessage, uMessage)
                .withBoolean(RouterList.AppStart.key_isNotify, true);
        String messageType = getMessageType(uMessage);
        if (messageType != null) {
            postcard.withString(RouterList.AppStart.key_messageType, messageType);
        }
        postcard.navigation(context);
    }

    /**
     * 消息类型：推送消息extra中的moduleType，没有时返回null
     */
    private String getMessageType(String uMessage) {
        if (uMessage == null) {
            return null;
        }
        try {
            JSONObject extra = new JSONObject(uMessage).optJSONObject("extra");
            // Example: {"extra":{"moduleType":"news"}} yields "news"; a message with no extra
            // object or no moduleType key yields null.
            return extra == null || !extra.has("moduleType") ? null : extra.getString("moduleType");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
