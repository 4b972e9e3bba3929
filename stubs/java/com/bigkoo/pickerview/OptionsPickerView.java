// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One to three linked wheels of options; the pick is returned as indexes into the lists given to setPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.titleColor, builder.titleSize, 0, 0, 0, null);
        mListener = builder.listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options2Items == null ? null : options3Items;
        mWheels.removeAllViews();
        mPickers[0] = addWheel(null);
        mPickers[1] = mOptions2 == null ? null : addWheel(null);
        mPickers[2] = mOptions3 == null ? null : addWheel(null);
        NumberPicker.OnValueChangeListener linkage = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker == mPickers[0] ? 1 : 2);
            }
        };
        mPickers[0].setOnValueChangedListener(linkage);
        if (mPickers[1] != null) {
            mPickers[1].setOnValueChangedListener(linkage);
        }
        fill(0);
    }

    /**
     * Refills the wheels from index on, each at its first option, from the selection of the wheels before.
     */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            if (mPickers[i] == null) {
                return;
            }
            List<?> items = i == 0 ? mOptions1
                    : i == 1 ? at(mOptions2, value(0))
                    : at(at(mOptions3, value(0)), value(1));
            int n = items == null ? 0 : items.size();
            String[] texts = new String[Math.max(n, 1)];
            texts[0] = "";
            for (int k = 0; k < n; k++) {
                Object item = items.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            NumberPicker picker = mPickers[i];
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            // Each refill puts a wheel back on its first option, so changing an earlier wheel
            // resets the later ones to index 0. In Android-PickerView 3.x, with item restoring
            // left off, the linked wheel keeps its previous index, clamped to the new list's last
            // item. The wheels here are Android NumberPickers rather than the library's own wheel
            // view.
            picker.setValue(0);
            picker.setWrapSelectorWheel(false);
        }
    }

    private int value(int wheel) {
        return mPickers[wheel] == null ? 0 : mPickers[wheel].getValue();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            mListener.onOptionsSelect(value(0), value(1), value(2), clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Look-only options (divider, centre text colour, content size) are accepted and not applied.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int titleColor;
        private int titleSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            this.title = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
