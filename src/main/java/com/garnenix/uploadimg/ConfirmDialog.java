/*
 * Dialog that shows the dialog_compress layout; PickerActivity shows one while Luban compresses
 * the picked images and dismisses it when compression ends or fails. The constructors pass the
 * context and theme on to Dialog and keep the context, and the three-argument form also keeps the
 * given text.
 */
package com.garnenix.uploadimg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {
    Context mContext;
    Button mBtnCancel;
    Button mBtnConfirm;
    TextView mTv;
    private static final int NAME_START = 4;
    private static final int DEFAULT_TOTAL = 7;
    String mText;

    public ConfirmDialog(Context context, String text) {
        super(context);
        mContext = context;
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public ConfirmDialog(Context context, int themeResId, String text) {
        super(context, themeResId);
        mContext = context;
        mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compress);
    }
}
