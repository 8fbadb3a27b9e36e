/*
 * Stores one line's entries and the drawing options LineChart reads through ILineDataSet on each
 * draw. The ranges are computed once from the entries in the constructor. The setters only store
 * values, so a change shows when the chart is next redrawn.
 */
package com.garlaren.beneficiary.utils.graph.barchart.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.garlaren.beneficiary.utils.graph.barchart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The points of one line, in the order given, with how LineChart draws them: the line, a circle at
 * each point, each point's value above it, optionally the area under the line, and its legend form.
 */
public class LineDataSet implements ILineDataSet {
    /**
     * Kept as passed; its order is the order in which the line joins the points.
     */
    private final List<Entry> entries;
    private final String label;
    /**
     * Sentinels: an empty list leaves min above max, and LineData skips such a set by its entry
     * count.
     */
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;
    // Entries here carry no icons, so this changes nothing that is drawn.
    private boolean drawIcons = true;
    /**
     * ARGB colours: the line, the fill and the legend form use color, and the point circles use
     * circleColor.
     */
    private int color = Color.DKGRAY;
    private int circleColor = Color.DKGRAY;
    /**
     * Sizes here are in dp; LineChart multiplies them by the screen density.
     */
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    /**
     * Draws a white dot of half the circle radius inside each circle.
     */
    private boolean drawCircleHole = true;
    private float valueTextSize = 9f;
    /**
     * When set, the area under the line is filled in the line colour at alpha 85.
     */
    private boolean drawFilled = false;
    private float formLineWidth = 1f;
    /**
     * Null draws the legend form as a solid line.
     */
    private DashPathEffect formLineDashEffect = null;
    /**
     * NaN until set, so the legend's own form size is used.
     */
    private float formSize = Float.NaN;

    /**
     * One pass over the entries: (1, 5) and (3, 2) give x 1 to 3 and y 2 to 5.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        for (Entry e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Stroke width in dp for the line itself; the legend form has its own width.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    @Override
    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineDashEffect(DashPathEffect formLineDashEffect) {
        this.formLineDashEffect = formLineDashEffect;
    }

    @Override
    public DashPathEffect getFormLineDashEffect() {
        return formLineDashEffect;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    @Override
    public float getFormSize() {
        return formSize;
    }
}
