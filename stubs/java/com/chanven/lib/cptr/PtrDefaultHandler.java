// Stand-in for chanven CommonPullToRefresh (com.chanven.lib.cptr), written from this app's calls.
package com.chanven.lib.cptr;

import android.view.View;

/**
 * Allows a pull whenever the content cannot scroll further up.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
