/*
 * Dialog shell that applies a theme, inflates a layout resource and ignores taps outside its
 * window.
 */
package com.c503.module.common.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;

    public BaseDialog(Context context, int theme, int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;
        this.setCanceledOnTouchOutside(false);
    }
}
