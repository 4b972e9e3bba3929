// Stand-in for the Umeng push SDK (com.umeng.sdk:push).
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
