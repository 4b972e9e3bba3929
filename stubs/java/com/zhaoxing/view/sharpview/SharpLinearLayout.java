// Stand-in for the SharpView library: a plain LinearLayout (no arrow is drawn); the render proxy
// keeps the values it is given.
package com.zhaoxing.view.sharpview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SharpLinearLayout extends LinearLayout {
    private final SharpViewRenderProxy mRenderProxy = new SharpViewRenderProxy();

    public SharpLinearLayout(Context context) {
        super(context);
    }

    public SharpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SharpViewRenderProxy getRenderProxy() {
        return mRenderProxy;
    }
}
