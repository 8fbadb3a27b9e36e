/*
 * setData and notifyDataSetChanged turn the data's value range into padded yMin and yMax. onDraw
 * works out the visible x window from the full range, zoom and shift, sizes the label and legend
 * bands, and hands one content rectangle to every helper. Touch only changes zoom and shift and
 * requests a redraw. Both Paint objects are shared, so helpers set what they need and restore
 * alignment and text size.
 */
package com.garlaren.beneficiary.utils.graph.barchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.garlaren.beneficiary.utils.graph.barchart.components.Description;
import com.garlaren.beneficiary.utils.graph.barchart.components.Legend;
import com.garlaren.beneficiary.utils.graph.barchart.components.XAxis;
import com.garlaren.beneficiary.utils.graph.barchart.components.YAxis;
import com.garlaren.beneficiary.utils.graph.barchart.data.Entry;
import com.garlaren.beneficiary.utils.graph.barchart.data.LineData;
import com.garlaren.beneficiary.utils.graph.barchart.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

/**
 * Draws LineData as lines through their points, between a value axis on the left (and on the right
 * while that axis is enabled) and the x axis with its formatted labels. With touch enabled, a drag
 * moves a zoomed chart sideways; with pinch zoom also enabled, two fingers zoom it along x.
 */
public class LineChart extends View {
    /**
     * Intervals on the value axis: yMin 0 and yMax 10 give labels 0, 2, 4, 6, 8 and 10.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Helpers expect left alignment and a 10 dp size here; any helper that changes them restores
     * them.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3.14159 prints as 3.14, and 2.0 as 2.
     */
    private final DecimalFormat valueFormat = new DecimalFormat("#.##");
    private final ScaleGestureDetector scaleDetector;
    private final float density;

    private LineData data;
    private float yMin;
    private float yMax;
    private boolean touchEnabled = true;
    private boolean pinchZoom = false;
    /**
     * Invariant: zoom is at least 1 and shift stays between 0 and 1 - 1/zoom, so the window stays
     * inside the full range.
     */
    private float zoom = 1f;       // visible x range = full range / zoom
    private float shift = 0f;      // start of the visible x range, as a fraction of the full range
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Fraction of the full range under the fingers; the width is at least 1, so a view
                // not yet laid out does not divide by zero.
                float focus = shift + (detector.getFocusX() / Math.max(1, getWidth())) / zoom;
                // Zooming out stops at the full range; there is no upper limit.
                zoom = Math.max(1f, zoom * detector.getScaleFactor());
                // Keeps that fraction under the fingers: focus 0.5 at zoom 1, zoomed to 2, gives
                // shift 0.5 - 0.25 = 0.25, showing 0.25 to 0.75.
                shift = focus - (detector.getFocusX() / Math.max(1, getWidth())) / zoom;
                clampShift();
                invalidate();
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the value range again from the data and redraws. */
    public void notifyDataSetChanged() {
        if (data != null && data.hasEntries()) {
            // A tenth of the span goes above and below: values 20 to 70 give 15 to 75.
            float pad = (data.getYMax() - data.getYMin()) * 0.1f;
            // Equal values give a zero span, so the pad becomes a tenth of the value's size, at
            // least 1: 50 gives 45 to 55.
            if (pad == 0f) pad = Math.max(1f, Math.abs(data.getYMax()) * 0.1f);
            yMin = data.getYMin() - pad;
            yMax = data.getYMax() + pad;
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent.
        if (!touchEnabled || data == null) return false;
        if (pinchZoom) scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Width 1000, zoom 2 and a 100 pixel drag to the right lower shift by 0.05,
                // bringing earlier x into view.
                shift -= (event.getX() - lastTouchX) / Math.max(1, getWidth()) / zoom;
                clampShift();
                invalidate();
            }
            // Also recorded on the down event, so the first move measures from where the finger
            // landed.
            lastTouchX = event.getX();
        }
        return true;
    }

    private void clampShift() {
        // Zoom 4 allows shift from 0 to 0.75; zoom 1 pins it to 0.
        shift = Math.max(0f, Math.min(shift, 1f - 1f / zoom));
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // yMin and yMax are only set for data with entries.
        if (data == null || !data.hasEntries()) return;

        float fullMin = Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum();
        float fullMax = Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() : xAxis.getAxisMaximum();
        // Points all at x 3 give a range of 3 to 4, so the pixel mappings never divide by zero.
        if (fullMax <= fullMin) fullMax = fullMin + 1f;
        // A full range of 0 to 100 with shift 0.25 and zoom 2 gives a window of 25 to 75.
        float xMin = fullMin + shift * (fullMax - fullMin);
        float xMax = xMin + (fullMax - fullMin) / zoom;

        textPaint.setTextSize(dp(10));
        textPaint.setColor(Color.DKGRAY);
        float textHeight = textPaint.getFontSpacing();
        float yLabelWidth = Math.max(textPaint.measureText(valueFormat.format(yMin)),
                textPaint.measureText(valueFormat.format(yMax))) + dp(6);
        float xLabelSpace = xAxis.isEnabled() ? xLabelExtent(xMin, xMax, textHeight) + dp(6) : 0f;
        float legendSpace = legend.isEnabled() ? textHeight + dp(6) : 0f;

        boolean bottomLabels = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        // Insets: 4 dp margins, a text line on top for point values, the label columns of enabled
        // value axes, the x label band on its side, and the legend band.
        RectF content = new RectF(
                dp(4) + (axisLeft.isEnabled() ? yLabelWidth : 0f),
                dp(4) + textHeight + (bottomLabels ? 0f : xLabelSpace),
                getWidth() - dp(4) - (axisRight.isEnabled() ? yLabelWidth : 0f),
                getHeight() - dp(4) - legendSpace - (bottomLabels ? xLabelSpace : 0f));
        if (content.width() <= 0 || content.height() <= 0) return;

        drawYAxes(canvas, content, textHeight);
        if (xAxis.isEnabled()) drawXAxis(canvas, content, xMin, xMax, textHeight);

        canvas.save();
        // The clip reaches 6 dp past the sides and one text line up, so edge circles and their
        // values show, but it hides points scrolled out of a zoomed window; the bottom is not
        // widened, so nothing spills below the content.
        canvas.clipRect(content.left - dp(6), content.top - textHeight, content.right + dp(6), content.bottom);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, content, xMin, xMax);
        }
        canvas.restore();

        if (legend.isEnabled()) drawLegend(canvas, getHeight() - dp(4) - textHeight / 2f);
        // The text is the View's content description.
        CharSequence text = getContentDescription();
        if (description.isEnabled() && !TextUtils.isEmpty(text)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text.toString(), getWidth() - dp(4), getHeight() - dp(4), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private float toPixelX(float x, RectF content, float xMin, float xMax) {
        // Left 50, width 400 and a window of 25 to 75 put x 50 at pixel 250.
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y, RectF content) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The x positions that get a label: whole multiples of the granularity, spread so they fit. */
    private float labelStep(float xMin, float xMax, float textHeight) {
        // Starts from the granularity, or a fifth of the window when the granularity is not
        // positive, and doubles until no more steps than room fit: width 1000 and text height 20
        // give room 33.3, so a window of 100 at granularity 1 ends at step 4.
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : (xMax - xMin) / 5f;
        float room = Math.max(1f, getWidth() / (textHeight * 1.5f));
        while ((xMax - xMin) / step > room) step *= 2f;
        return step;
    }

    private float xLabelExtent(float xMin, float xMax, float textHeight) {
        float step = labelStep(xMin, xMax, textHeight);
        float widest = 0f;
        // First label at the smallest multiple of the step not below xMin: xMin 25 and step 4 give
        // 28.
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            widest = Math.max(widest, textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(x, xAxis)));
        }
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        // Height of the rotated label box: the text height when upright, the widest label's width
        // at 90 degrees.
        return (float) (Math.abs(widest * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
    }

    private void drawYAxes(Canvas canvas, RectF content, float textHeight) {
        // Reset because drawDataSet leaves the shared paint in fill style and a set's colour.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(Color.GRAY);
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / Y_LABEL_COUNT;
            // A third of a text height lowers the baseline to centre the label on its value.
            float y = toPixelY(value, content) + textHeight / 3f;
            String label = valueFormat.format(value);
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, content.left - dp(3), y, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, content.right + dp(3), y, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (axisLeft.isEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        if (axisRight.isEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, linePaint);
    }

    private void drawXAxis(Canvas canvas, RectF content, float xMin, float xMax, float textHeight) {
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, axisY, content.right, axisY, linePaint);

        float angle = xAxis.getLabelRotationAngle();
        double sin = Math.sin(Math.toRadians(angle));
        // A label turned so that it rises to the right ends at its point; one that falls to the
        // right starts there; an upright one is centred on it.
        Paint.Align align = Math.abs(sin) < 0.01 ? Paint.Align.CENTER
                : ((sin < 0) == bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float step = labelStep(xMin, xMax, textHeight);
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float px = toPixelX(x, content, xMin, xMax);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
            float width = textPaint.measureText(label);
            // Only centred labels are pulled in, so that half of each stays on screen: a 60 pixel
            // label at pixel 10 moves to 30.
            if (xAxis.isAvoidFirstLastClippingEnabled() && align == Paint.Align.CENTER) {
                px = Math.max(width / 2f, Math.min(px, getWidth() - width / 2f));
            }
            // Below the axis, the baseline drops by about one ascent so the text hangs under the
            // axis.
            float py = bottom ? axisY + dp(3) + textHeight * 0.75f : axisY - dp(3);
            textPaint.setTextAlign(align);
            canvas.save();
            // Rotation pivots 3 dp from the axis, the point the alignment above anchors to.
            canvas.rotate(angle, px, bottom ? axisY + dp(3) : axisY - dp(3));
            canvas.drawText(label, px, py, textPaint);
            canvas.restore();
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, RectF content, float xMin, float xMax) {
        // Empty sets are skipped, which also keeps the fill from reading entry 0.
        if (set.getEntryCount() == 0) return;
        Path line = new Path();
        // Points are joined in list order, not sorted by x.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX(), content, xMin, xMax);
            float py = toPixelY(e.getY(), content);
            if (i == 0) line.moveTo(px, py);
            else line.lineTo(px, py);
        }
        if (set.isDrawFilledEnabled()) {
            // The fill is closed down to the content bottom under the last and first points and
            // drawn at alpha 85 before the line, so the line stays on top.
            Path fill = new Path(line);
            fill.lineTo(toPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX(), content, xMin, xMax), content.bottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX(), content, xMin, xMax), content.bottom);
            fill.close();
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getColor());
            linePaint.setAlpha(85);
            canvas.drawPath(fill, linePaint);
            linePaint.setAlpha(255);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);

        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX(), content, xMin, xMax);
            float py = toPixelY(e.getY(), content);
            float radius = dp(set.getCircleRadius());
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, radius, linePaint);
            // A white dot of half the radius.
            if (set.isDrawCircleHoleEnabled()) {
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, radius / 2f, linePaint);
            }
            canvas.drawText(valueFormat.format(e.getY()), px, py - radius - dp(2), textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Restores the 10 dp size that the legend and description rely on.
        textPaint.setTextSize(dp(10));
    }

    private void drawLegend(Canvas canvas, float centerY) {
        float x = dp(4);
        linePaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            // NaN falls back to the legend's form size.
            float form = dp(Float.isNaN(set.getFormSize()) ? legend.getFormSize() : set.getFormSize());
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getFormLineWidth()));
            linePaint.setPathEffect(set.getFormLineDashEffect());
            canvas.drawLine(x, centerY, x + form, centerY, linePaint);
            x += form + dp(4);
            // Entries run left to right from 4 dp without wrapping; a null label draws as empty
            // text.
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x, centerY + textPaint.getTextSize() / 3f, textPaint);
            x += textPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + dp(8);
        }
        // Leaves no dash on the shared paint for later strokes.
        linePaint.setPathEffect(null);
    }
}
