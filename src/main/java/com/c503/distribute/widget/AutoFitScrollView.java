/*
 * Measures normally and then caps its own measured height at 300 dp converted to pixels, so taller
 * content scrolls inside it. The width is taken from the child.
 */
package com.c503.distribute.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.c503.module.common.utils.ScreenUtil;

public class AutoFitScrollView extends NestedScrollView {

    private static final int MAX_HEIGHT = 300;

    public AutoFitScrollView(Context context) {
        super(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // onMeasure needs a child at index 0; the super call has already measured it. Example at 2
        // px per dp: the cap is 600 px, so content of 500 px stays 500 and content of 800 px
        // becomes 600.
        final View contentView = getChildAt(0);
        getChildCount();
        final int oldHeight = contentView.getMeasuredHeight();
        // cap the height at MAX_HEIGHT dp
        final int contentHeight = Math.min(oldHeight, ScreenUtil.Dp2Px(getContext(), MAX_HEIGHT));

        setMeasuredDimension(contentView.getMeasuredWidth(), contentHeight);
    }
}
