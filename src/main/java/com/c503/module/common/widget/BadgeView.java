/*
 * Shows a count as red rounded text, and stays hidden until setBadgeCount receives a positive
 * number.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.c503.module.common.R;

/**
 * 红色圆角数字角标，数量为 0 时隐藏
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density; at density 3, for example, the 27px corner
        // radius is half the 54px minimum height, so one digit draws as a circle and longer counts
        // as a pill.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.color_ff0000));
        background.setCornerRadius(9 * density);
        setBackground(background);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        // Only horizontal padding is set, so the width grows with the number of digits while the
        // height stays at the minimum.
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.white));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setVisibility(View.GONE);
    }

    /**
     * A count of zero or less hides the badge but keeps the old text, which is replaced by the
     * next positive count.
     */
    public void setBadgeCount(int count) {
        if (count > 0) {
            setText(String.valueOf(count));
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
