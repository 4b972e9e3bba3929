/*
 * A single-line search field whose search action or enter key closes the keyboard and notifies a
 * listener. init makes sure there is a left drawable. While the field is empty and unfocused,
 * onDraw shifts the whole drawing right so the icon and hint appear centered; once the field is
 * focused or has text, it draws normally from the left.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.c503.module.common.R;

/**
 * 搜索输入框：未输入且无焦点时搜索图标与提示文字居中显示，
 * 软键盘的搜索键或回车键触发 OnSearchClickListener。
 */
public class IconCenterEditText extends EditText implements TextView.OnEditorActionListener {

    private OnSearchClickListener mOnSearchClickListener;

    public IconCenterEditText(Context context) {
        super(context);
        init();
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        // Gives the soft keyboard a search key, which arrives in onEditorAction as
        // IME_ACTION_SEARCH.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(this);
        // Callers size their clear-text touch area from the left drawable, so there always is one.
        Drawable[] drawables = getCompoundDrawables();
        // Keeps any top, right and bottom drawables set in XML while adding the search icon on the
        // left.
        if (drawables[0] == null) {
            setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(getContext(), R.drawable.common_icon_search),
                    drawables[1], drawables[2], drawables[3]);
        }
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.mOnSearchClickListener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for soft-keyboard actions, so only an actual key event can count as enter.
        boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enterKey) {
            return false;
        }
        // A hardware enter key comes here on both down and up; the search runs once, on down.
        if (!enterKey || event.getAction() == KeyEvent.ACTION_DOWN) {
            SoftInputUtil.closeKeybord(this, getContext());
            if (mOnSearchClickListener != null) {
                mOnSearchClickListener.onSearchClick(this);
            }
        }
        // Returning true for both enter events consumes the key-up as well, so the field does no
        // default enter handling.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (!isFocused() && length() == 0 && left != null) {
            CharSequence hint = getHint();
            // The hint is measured with the field's own paint; a null hint centers the icon alone.
            float textWidth = hint == null ? 0 : getPaint().measureText(hint.toString());
            float bodyWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            // Half of the width left inside the padding becomes the shift. For example, width 600,
            // padding 20+20, icon 40, drawable padding 10 and hint 200 leave 310, giving a shift
            // of 155. A negative remainder gives no shift.
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            // save and restore limit the translation to this draw pass.
            canvas.save();
            canvas.translate(Math.max(space, 0) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }
}
