/*
 * Radio button that a second tap can uncheck: toggle flips the checked state, and once unchecked
 * it clears the whole group through its grandparent view.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class ToggleRadioButton extends AppCompatRadioButton
{
    public ToggleRadioButton(Context context)
    {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
        // The grandparent must be a KeyRadioGroupV2, or the cast throws.
        if (!isChecked()) {
            ((KeyRadioGroupV2) getParent().getParent()).clearCheck();
        }
    }
}
