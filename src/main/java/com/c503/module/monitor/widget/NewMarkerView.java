/*
 * Builds the chart marker text from the highlighted entry by looking up the entry's x index in the
 * shared label list.
 */
package com.c503.module.monitor.widget;

import android.content.Context;
import android.widget.TextView;

import com.c503.module.monitor.R;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

import java.util.List;

/**
 * 图表点击标记：显示该点的时间（labels 与 x 轴标签共用同一列表，下标即 x）和数值
 */
public class NewMarkerView extends MarkerView {

    private TextView tvContent;
    private List<String> mLabels;

    public NewMarkerView(Context context, int layoutResource, List<String> labels) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        mLabels = labels;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates, so an x of 2.0 picks labels[2]; an index outside the list shows an
        // empty time instead of throwing.
        int index = (int) e.getX();
        String time = index >= 0 && index < mLabels.size() ? mLabels.get(index) : "";
        // For example, label 08:05 with y 12.5 shows 08:05 on one line and 12.5 on the next; the
        // superclass call runs only after the text is set.
        tvContent.setText(time + "\n" + e.getY());
        super.refreshContent(e, highlight);
    }
}
