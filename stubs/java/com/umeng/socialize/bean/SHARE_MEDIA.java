// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN;

    public String getName() {
        return name().toLowerCase();
    }
}
