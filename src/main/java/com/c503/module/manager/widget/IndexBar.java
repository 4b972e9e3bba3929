/*
 * Vertical letter index beside a list. setmSourceDatas sorts the caller's list in place by each
 * item's letter and records those letters in mSourceTags. When setNeedRealIndex(true) was called
 * beforehand, it also narrows the drawn letters to those present. onDraw spaces the letters evenly
 * down the view. A touch maps its y position to one letter, shows that letter in the optional hint
 * view, and scrolls the optional layout manager to the first item with that letter. The setters
 * return this for chaining, and the list must be passed again whenever its contents change.
 */
package com.c503.module.manager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.c503.module.manager.bean.BaseIndexPinyinBean;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 右侧字母索引条：按下字母时显示提示，并把列表滚动到第一个该字母的条目
 */
public class IndexBar extends View {
    /**
     * The order of this list sets the sort order, which puts # after Z.
     */
    private static final List<String> INDEX_STRING = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    /**
     * Starts as the full alphabet so the bar draws letters before any data is set.
     */
    private List<String> mIndexDatas = INDEX_STRING;
    //各条目的索引字母，与数据源一一对应
    private List<String> mSourceTags = new ArrayList<>();
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private Paint mPaint;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    //true：只显示数据中出现的字母
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    //数据源按索引字母原地排序（#在最后），同一字母内保持原顺序，分组头因而排在它的条目前
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        // tagOf only returns A–Z or #, so indexOf is never -1 here. Collections.sort is stable, so
        // for tags B, #, A the result is A, B, #, with ties left in input order.
        Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                return INDEX_STRING.indexOf(tagOf(o1)) - INDEX_STRING.indexOf(tagOf(o2));
            }
        });
        // Rebuilt after sorting so index i is the letter of sorted item i. The list shown by the
        // RecyclerView must keep this sorted order for the scroll positions to match.
        mSourceTags.clear();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            mSourceTags.add(tagOf(bean));
        }
        if (isNeedRealIndex) {
            // Because the tags are already sorted, letters collected in first-seen order come out
            // alphabetical with # last, without duplicates.
            mIndexDatas = new ArrayList<>();
            for (String tag : mSourceTags) {
                if (!mIndexDatas.contains(tag)) {
                    mIndexDatas.add(tag);
                }
            }
        } else {
            mIndexDatas = INDEX_STRING;
        }
        invalidate();
        return this;
    }

    //条目的索引字母：索引文字首字的拼音首字母，不是A-Z时为#
    private static String tagOf(BaseIndexPinyinBean bean) {
        String target = bean.getTarget();
        String tag = "#";
        if (target != null && !target.isEmpty()) {
            // Only the first character of the target is used; its pinyin is cut to one letter and
            // uppercased, and anything outside A–Z, such as a digit, falls back to #.
            String letter = Pinyin.toPinyin(target.charAt(0)).substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                tag = letter;
            }
        }
        return tag;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Each letter gets an equal band; with height 540 and 27 letters each band is 20 px, and
        // letter 0 is centred at y 10.
        float gap = (float) getHeight() / mIndexDatas.size();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // to centre the glyphs in the band.
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, gap * i + gap / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or zero height no index can be computed, so the event goes to View's
        // default handling.
        if (mIndexDatas.isEmpty() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For y 105 with height 540 and 27 letters: 105 / 540 * 27 = 5.25, so index 5,
                // "F". The clamp keeps a drag above or below the bar on the first or last letter.
                int index = (int) (event.getY() / getHeight() * mIndexDatas.size());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String letter = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                // The first item with that letter; when the full alphabet is drawn the letter may
                // be absent, and then the hint still shows but nothing scrolls.
                int position = mSourceTags.indexOf(letter);
                if (mLayoutManager != null && position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                return true;
            // UP, CANCEL and any other action hide the hint. Returning true in every case keeps
            // the whole gesture on this view.
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }
}
