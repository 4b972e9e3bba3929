/*
 * Adds an input filter to an EditText that strips spaces from typed or pasted text. The filter is
 * appended after any filters already set, so the existing limits keep working.
 */
package com.c503.module.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 输入框工具
 */
public class EditTextUtils {

    /**
     * 禁止输入框输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                // Returning null accepts the input unchanged, and returning the space-free text
                // replaces it, so pasted "a b" becomes "ab". Only the plain space is removed; tabs
                // and other whitespace pass through.
                return input.contains(" ") ? input.replace(" ", "") : null;
            }
        };
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = filter;
        editText.setFilters(newFilters);
    }
}
