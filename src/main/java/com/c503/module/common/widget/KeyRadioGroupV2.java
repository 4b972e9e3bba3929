/*
 * Keeps single selection across RadioButtons nested at any depth. After inflation it walks the
 * view tree once and attaches the shared listener to each RadioButton. That listener tracks the
 * checked button in mCheckedButton and unchecks the previous one when another is checked. Only
 * buttons present at inflation time are bound.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可多行排列的单选组：RadioButton 可以放在子布局（每一行）里，
 * 组内所有层级的 RadioButton 同时只有一个被选中。
 */
public class KeyRadioGroupV2 extends LinearLayout {

    private CompoundButton mCheckedButton;
    /**
     * Set while the listener itself unchecks the old button, so the resulting callback is ignored
     * instead of clearing mCheckedButton.
     */
    private boolean mProtectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                // Unchecks the one checked before, so only the new button stays checked.
                if (mCheckedButton != null && mCheckedButton != buttonView) {
                    mProtectFromCheckedChange = true;
                    mCheckedButton.setChecked(false);
                    mProtectFromCheckedChange = false;
                }
                mCheckedButton = buttonView;
            } else if (mCheckedButton == buttonView) {
                // Unchecking the tracked button, for example from code, leaves nothing selected.
                mCheckedButton = null;
            }
        }
    };

    public KeyRadioGroupV2(Context context) {
        super(context);
    }

    public KeyRadioGroupV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    private void bindRadioButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // Replaces any listener already set on the button.
                button.setOnCheckedChangeListener(mChildListener);
                // Buttons checked in XML also go through the listener, so if several are checked,
                // the last one found in depth-first order stays checked.
                if (button.isChecked()) {
                    mChildListener.onCheckedChanged(button, true);
                }
            } else if (child instanceof ViewGroup) {
                // Recurses into rows and other containers, so buttons at any depth are bound.
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    /**
     * 清除选中
     */
    public void clearCheck() {
        if (mCheckedButton != null) {
            CompoundButton checked = mCheckedButton;
            // Cleared before setChecked, so the listener's callback finds nothing tracked and
            // leaves the state alone.
            mCheckedButton = null;
            checked.setChecked(false);
        }
    }
}
