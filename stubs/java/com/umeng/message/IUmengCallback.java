// Stand-in for the Umeng push SDK (com.umeng.sdk:push).
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
