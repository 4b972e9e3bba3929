/*
 * A ViewFlipper that cycles through a caller-supplied list of views with marquee in and out
 * animations, switching every interval milliseconds. setViews replaces the children, wires each
 * one's click to the shared OnItemClickListener with its index, and starts or stops flipping
 * according to the list size.
 */
package com.cyvovik.zhlng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.cyvovik.zhlng.R;

import java.util.List;

/**
 * 垂直滚动切换的多条视图
 */
public class RxTextViewVerticalMore extends ViewFlipper {
    /**
     * While false, init keeps the durations defined in the animation resources instead of applying
     * animDuration.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 5000;
    private Context mContext;
    private int animDuration = 500;
    private OnItemClickListener onItemClickListener;

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.main_anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.main_anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and flipping state untouched.
        if (views == null || views.isEmpty()) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Copied into a final local so each listener reports its own index; for example, the
            // third view reports 2.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            addView(views.get(i));
        }
        // A single view is shown statically; two or more start the automatic flipping.
        if (views.size() == 1) stopFlipping();
        else startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
