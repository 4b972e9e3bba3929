/*
 * Base interpolator that maps an input in 0..1 onto a table of evenly spaced samples (at least
 * two) and linearly blends the two samples around it; inputs at or past the ends return 0 and 1.
 */
package com.c503.module.common.utils;

import android.view.animation.Interpolator;

/*
* 插补器基类
* */
abstract class LookupTableInterpolator implements Interpolator {

    private final float mStepSize;
    private final float[] mValues;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        //每一段的步长
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        //输入超出范围就返回1
        if (input >= 1.0f) {
            return 1.0f;
        }
        //输入没达到范围就返回0的值
        if (input <= 0f) {
            return 0f;
        }
     //根据输入确定出当前Value的位置
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
     //根据位置确定对应步数
        float quantized = position * mStepSize;
     //计算当前步数占步长的多少
        float diff = input - quantized;
        float weight = diff / mStepSize;
        //进行线形插值
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
