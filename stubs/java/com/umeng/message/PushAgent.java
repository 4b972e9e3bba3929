// Stand-in for the Umeng push SDK (com.umeng.sdk:push): an outside service, nothing is sent.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

/**
 * Registration, aliases and switching on or off all succeed at once, on the calling thread. The
 * device token is derived from the package name, so it stays the same between runs.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> clazz) {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", ""));
    }

    public void enable(IUmengCallback callback) {
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        callback.onSuccess();
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        callback.onMessage(true, "");
    }

    public void removeAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        callback.onMessage(true, "");
    }
}
