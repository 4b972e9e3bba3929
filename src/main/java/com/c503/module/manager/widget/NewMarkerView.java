/*
 * Marker shown for a highlighted chart entry: a label from the list given to setData, chosen by
 * the entry's x value, over the entry's y value. The list is kept by reference, so it should be
 * the same label list used on the X axis.
 */
package com.c503.module.manager.widget;

import android.content.Context;
import android.widget.TextView;

import com.c503.module.manager.R;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表选中点的提示：显示该点的时间（与 X 轴同一个标签列表）和数值
 */
public class NewMarkerView extends MarkerView {
    private TextView mTvContent;
    private List<String> mData = new ArrayList<>();

    public NewMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setData(List<String> data) {
        mData = data;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        // x is truncated to an index, so x 2.0 selects label 2. An x outside the list shows an
        // empty label instead of throwing.
        String time = index >= 0 && index < mData.size() ? mData.get(index) : "";
        mTvContent.setText(time + "\n" + e.getY());
        super.refreshContent(e, highlight);
    }
}
