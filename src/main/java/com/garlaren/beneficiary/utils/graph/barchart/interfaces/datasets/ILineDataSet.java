package com.garlaren.beneficiary.utils.graph.barchart.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.garlaren.beneficiary.utils.graph.barchart.data.Entry;

/**
 * A line of points as LineChart draws it. Sizes are in dp.
 */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    float getValueTextSize();

    boolean isDrawFilledEnabled();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    /** NaN when the legend's form size applies. */
    float getFormSize();
}
