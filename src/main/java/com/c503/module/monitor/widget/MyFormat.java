/*
 * Maps chart axis values to labels, using each value as an index into a string list.
 */
package com.c503.module.monitor.widget;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyFormat implements IAxisValueFormatter {

    List<String> mDate = new ArrayList<>();
    public MyFormat(List<String> date){
        this.mDate = date;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int index= (int) value;
        // Only whole, in-range indexes get a label: with three labels, 2.0 gives the third, while
        // 2.5 or 3.0 give "".
        if(index>=mDate.size()||value-index!=0|| value<0){
            return "";
        }else {
            return mDate.get(index);
        }
    }
}
