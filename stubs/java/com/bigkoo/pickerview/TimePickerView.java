// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (those set in setType); the pick, kept within
 * setRangDate, is returned as a Date. Fields without a wheel keep the value of setDate.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private final Calendar mDate = Calendar.getInstance();

    TimePickerView(Builder builder) {
        super(builder.context, builder.title, builder.titleColor, builder.titleSize, builder.submitColor,
                builder.cancelColor, builder.layoutRes, builder.customListener);
        mListener = builder.listener;
        mStartDate = builder.startDate;
        mEndDate = builder.endDate;
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                mPickers[i] = addWheel(builder.labels[i]);
            }
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mPickers[2] != null) {
                    mPickers[2].setMaxValue(readWheels().getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        for (int i = 0; i < 2; i++) {
            if (mPickers[i] != null) {
                mPickers[i].setOnValueChangedListener(days);
            }
        }
        setDate(builder.date);
    }

    /**
     * 设置选中的时间
     */
    public void setDate(Calendar date) {
        mDate.setTimeInMillis(clamp(date == null ? Calendar.getInstance() : date).getTimeInMillis());
        int[][] ranges = {
                {mStartDate != null ? mStartDate.get(Calendar.YEAR) : 1900, mEndDate != null ? mEndDate.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null) {
                mPickers[i].setMinValue(ranges[i][0]);
                mPickers[i].setMaxValue(ranges[i][1]);
                mPickers[i].setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    private Calendar readWheels() {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null && i != 2) {
                c.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = mPickers[2] != null ? mPickers[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (mStartDate != null && c.before(mStartDate)) {
            return mStartDate;
        }
        if (mEndDate != null && c.after(mEndDate)) {
            return mEndDate;
        }
        return c;
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            mListener.onTimeSelect(clamp(readWheels()).getTime(), clickView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Look-only options (centre label, content size, divider, text offsets) are accepted and not applied;
     * the picker always shows as a dialog, whatever setDecorView says.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * All six wheels are on by default in the library, but this stub shows only year, month
         * and day until setType is called.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private String title = "";
        private int titleColor;
        private int titleSize;
        private int submitColor;
        private int cancelColor;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * @param type 年、月、日、时、分、秒 是否显示
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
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

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        /**
         * The custom layout replaces the title bar; its buttons call returnData() and dismiss().
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
