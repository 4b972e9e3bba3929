/*
 * Builds styled text one segment at a time. The Builder holds the pending segment together with
 * its style flags. Both append and create flush that segment into mBuilder, adding spans that
 * cover only its range, and then reset the flags, so a setter only affects the segment added just
 * before it. create returns the same SpannableStringBuilder every time, so later calls keep adding
 * to the object already returned.
 */
package com.c503.module.common.utils;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 富文本工具：getBuilder(文字).setXxx()...append(文字).setXxx()...create()，
 * 每个setXxx作用于它前面最近的一段文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

        private CharSequence text;
        private int foregroundColor;
        /**
         * A separate flag is needed because every int, including 0, is a valid color.
         */
        private boolean hasForegroundColor;
        private boolean isBold;
        /**
         * -1 means no size was set; any other value, including 0, adds a RelativeSizeSpan.
         */
        private float proportion = -1;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * 设置前景色
         */
        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 设置粗体
         */
        public Builder setBold() {
            this.isBold = true;
            return this;
        }

        /**
         * 设置字体相对大小
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * 追加一段文字
         */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        /**
         * 创建样式字符串
         */
        public SpannableStringBuilder create() {
            applyLast();
            return mBuilder;
        }

        /**
         * 把当前一段文字及其样式加入结果，并清空样式
         */
        private void applyLast() {
            // With no pending segment (getBuilder(null), or a second create), the method returns
            // before the flags are reset, so styles set at that point carry over to the next
            // appended segment.
            if (text == null) {
                return;
            }
            // start and end enclose exactly the newly appended text; for example, appending "cde"
            // after "ab" gives the range 2..5.
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of these spans.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (proportion != -1) {
                mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            // Clearing the segment and its styles stops a second flush from appending the text
            // again or styling the next segment.
            text = null;
            hasForegroundColor = false;
            isBold = false;
            proportion = -1;
        }
    }
}
