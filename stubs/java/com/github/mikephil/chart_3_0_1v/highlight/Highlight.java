// Stand-in for MPAndroidChart 3.0.1 (renamed package chart_3_0_1v): written from how this app calls it.
package com.github.mikephil.chart_3_0_1v.highlight;

/** The selected value as markers and selection listeners get it; the stand-in keeps nothing in it. */
public class Highlight {
}
