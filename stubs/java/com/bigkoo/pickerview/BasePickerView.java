// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A bottom dialog: a title bar (or the caller's custom layout) over a row of wheels.
 * The submit button (returnData) hands the current selection to the listener.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout mWheels;
    protected View clickView;
    private final Dialog mDialog;

    BasePickerView(Context context, String title, int titleColor, int titleSize, int submitColor, int cancelColor,
                   int layoutRes, CustomListener customListener) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = addText(bar, "取消", cancelColor, 0, 0);
            addText(bar, title, titleColor, titleSize, 1);
            TextView submit = addText(bar, "确定", submitColor, 0, 0);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            root.addView(bar);
        }
        mWheels = new LinearLayout(context);
        root.addView(mWheels);
        // Shown as a Dialog here; the library by default attaches its picker to the activity's
        // content view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView addText(LinearLayout bar, String text, int color, int sizeSp, float weight) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color != 0 ? color : Color.parseColor("#057dff"));
        if (sizeSp > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        bar.addView(tv, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    /**
     * A wheel added to the row; label, when not empty, follows each value.
     */
    protected NumberPicker addWheel(final String label) {
        // A platform NumberPicker stands in for the library's own WheelView.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (label != null && !label.isEmpty()) {
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * 把当前选中的数据回调给监听
     */
    public abstract void returnData();

    public void show() {
        show(null);
    }

    /**
     * @param v handed back to the listener with the pick
     */
    public void show(View v) {
        clickView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
