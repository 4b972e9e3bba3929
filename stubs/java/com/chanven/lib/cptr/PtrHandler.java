// Stand-in for chanven CommonPullToRefresh (com.chanven.lib.cptr), written from this app's calls.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /**
     * Whether a pull may start now (normally: the content is scrolled to its top).
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * Refresh starts; the caller ends it with PtrFrameLayout.refreshComplete().
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
