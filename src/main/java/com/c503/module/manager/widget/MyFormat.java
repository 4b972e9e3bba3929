/*
 * Formats chart axis values as labels from a list, treating each whole, in-range value as an index
 * into that list.
 */
package com.c503.module.manager.widget;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyFormat implements IAxisValueFormatter {
    List<String> mDate = new ArrayList<>();
    public MyFormat(List<String> date) {
        mDate = date;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axisBase) {
        //只对范围内的非负整数值显示对应的文字，其余显示空串
        int val = (int) value;
        // Example with three labels: 2.0 gives mDate.get(2); 2.5, 3.0 and -1.0 give "".
        return val<mDate.size() && value-val == 0 && value>= 0 ? mDate.get(val) : "";
    }
}
