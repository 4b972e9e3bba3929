package com.c503.module.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * 数字输入限制：输入（或 setText）后超出格式的字符从末尾去掉
 * <p>
 * type：1 可为负数的小数（如触发器的 X、Y 值），2 非负整数，3 非负小数；
 * integerLength：整数部分最多位数；decimalLength：小数部分最多位数（0 为不能输入小数点）。
 * 例：(3, 6, 2) 容量、面积等，最多 999999.99；(2, 3, 0) 最多 999。
 */
public class MyTextWatcher implements TextWatcher {

    private final Pattern mPattern;
    private int mStart;
    private int mCount;
    private boolean mChanging = false;

    public MyTextWatcher(int type, int integerLength, int decimalLength) {
        String sign = type == 1 ? "-?" : "";
        String decimal = type != 2 && decimalLength > 0 ? "(\\.\\d{0," + decimalLength + "})?" : "";
        // Empty, "-" and "12." are allowed while typing; a leading zero must be the only digit.
        mPattern = Pattern.compile("^" + sign + "((0|[1-9]\\d{0," + (integerLength - 1) + "})" + decimal + ")?$");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mStart = start;
        mCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mChanging || mPattern.matcher(s).matches()) {
            return;
        }
        mChanging = true;
        // Drops the just typed, pasted or set characters from their end until the text fits, so a
        // value set from code is cut to the limits rather than lost. Deleting is left alone.
        int start = mStart;
        int end = Math.min(mStart + mCount, s.length());
        while (end > start && !mPattern.matcher(s).matches()) {
            s.delete(end - 1, end);
            end--;
        }
        mChanging = false;
    }
}
