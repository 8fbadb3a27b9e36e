/*
 * Merges the ranges of its sets once, in the constructor, so the chart reads the combined x and y
 * bounds without walking the entries.
 */
package com.garlaren.beneficiary.utils.graph.barchart.data;

import com.garlaren.beneficiary.utils.graph.barchart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The data sets one LineChart shows, with their common x and y range.
 */
public class LineData {
    private final List<ILineDataSet> dataSets;
    /**
     * Sentinels that any real value replaces; with no entries at all they stay, leaving xMin above
     * xMax.
     */
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        for (ILineDataSet set : dataSets) {
            // Empty sets are skipped so their sentinel bounds never enter the range.
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /** Whether any data set holds a point. */
    public boolean hasEntries() {
        // Holds once some set has contributed a point, since the sentinels alone leave xMin above
        // xMax.
        return xMin <= xMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
