// Stand-in for MPAndroidChart 3.0.1 (renamed package chart_3_0_1v): written from how this app calls it.
package com.github.mikephil.chart_3_0_1v.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Keeps its entries and styling. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private float mFormLineWidth;
    private float mFormSize;
    private DashPathEffect mFormLineDashEffect;

    /**
     * The label is dropped here, while the library keeps it for getLabel and the legend.
     */
    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
        mFormLineDashEffect = dashPathEffect;
    }
}
