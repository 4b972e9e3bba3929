// Stand-in for chanven CommonPullToRefresh (com.chanven.lib.cptr), written from this app's calls.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layout class the app's XML names; it behaves as PtrFrameLayout (no header view).
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
