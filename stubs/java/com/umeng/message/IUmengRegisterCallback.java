// Stand-in for the Umeng push SDK (com.umeng.sdk:push).
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
