/*
 * Reads its look from XML attributes once in init into read-only fields, then redraws every box
 * from scratch in each onDraw. Box positions come only from the padded width, numChars and space.
 * The highlighted box is derived from text length and focus, so typing or focus changes move it
 * without extra state. Text uses the view's own paint, whose colour switches to the hint colour
 * for empty boxes and is then put back.
 */
package com.garlaren.beneficiary.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.garlaren.beneficiary.R

/**
 * A code field drawn as one box per character, android:maxLength boxes (4 when unset). Each box is
 * an underline in pinLineColors (or pinBackgroundDrawable, square with pinBackgroundIsSquare); the
 * box waiting for the next character is drawn focused with pinLineStrokeSelected. The characters,
 * or pinCharacterMask for each, sit centred pinTextBottomPadding above the line; empty boxes show
 * pinRepeatedHint. The text itself is that of a plain EditText.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val numChars: Int
    private val space: Float
    private val lineStroke: Float
    private val lineStrokeSelected: Float
    private val textBottomPadding: Float
    private val mask: String?
    private val repeatedHint: String?
    private val pinBackground: Drawable?
    private val isSquare: Boolean
    private val lineColors: ColorStateList
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText, 0, 0)
        try {
            // Defaults are dp values scaled to pixels; at density 2 the spacing defaults to 48 px.
            space = a.getDimension(R.styleable.PinEntryEditText_pinCharacterSpacing, 24 * density)
            lineStroke = a.getDimension(R.styleable.PinEntryEditText_pinLineStroke, 1 * density)
            lineStrokeSelected = a.getDimension(R.styleable.PinEntryEditText_pinLineStrokeSelected, 2 * density)
            textBottomPadding = a.getDimension(R.styleable.PinEntryEditText_pinTextBottomPadding, 8 * density)
            mask = a.getString(R.styleable.PinEntryEditText_pinCharacterMask)
            repeatedHint = a.getString(R.styleable.PinEntryEditText_pinRepeatedHint)
            pinBackground = a.getDrawable(R.styleable.PinEntryEditText_pinBackgroundDrawable)
            isSquare = a.getBoolean(R.styleable.PinEntryEditText_pinBackgroundIsSquare, false)
            val normal = ContextCompat.getColor(context, R.color.pin_normal)
            // Without pinLineColors, focused boxes take colorControlActivated (or pin_normal) and
            // others pin_normal; the empty state set matches everything, so it must come last.
            lineColors = a.getColorStateList(R.styleable.PinEntryEditText_pinLineColors)
                ?: ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                    intArrayOf(a.getColor(R.styleable.PinEntryEditText_colorControlActivated, normal), normal)
                )
        } finally {
            // Recycled in finally so the TypedArray is returned even when a getter throws.
            a.recycle()
        }
        // Read from the tag's android:maxLength itself; 4 when the tag lacks it or attrs is null.
        numChars = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4
        // The boxes replace the usual background and cursor.
        setBackgroundResource(0)
        isCursorVisible = false
    }

    /**
     * super.onDraw is not called, so these boxes and characters are all that is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        val available = width - paddingLeft - paddingRight
        // With width 400, no padding, space 48 and 4 boxes: (400 - 144) / 4 = 64 px per box.
        val boxWidth = (available - space * (numChars - 1)) / numChars
        val text = text?.toString() ?: ""
        val bottom = (height - paddingBottom).toFloat()
        // Square boxes rise boxWidth above the bottom; otherwise they span from the top padding.
        val top = if (isSquare) bottom - boxWidth else paddingTop.toFloat()
        paint.color = currentTextColor
        var startX = paddingLeft.toFloat()
        for (i in 0 until numChars) {
            // The next empty box is selected, clamped to the last when full: with 4 boxes, "12"
            // selects box 2 and "1234" keeps box 3.
            val selected = isFocused && i == text.length.coerceAtMost(numChars - 1)
            val state = if (selected) intArrayOf(android.R.attr.state_focused) else intArrayOf()
            if (pinBackground != null) {
                pinBackground.state = state
                pinBackground.setBounds(startX.toInt(), top.toInt(), (startX + boxWidth).toInt(), bottom.toInt())
                pinBackground.draw(canvas)
            } else {
                linePaint.strokeWidth = if (selected) lineStrokeSelected else lineStroke
                linePaint.color = lineColors.getColorForState(state, lineColors.defaultColor)
                canvas.drawLine(startX, bottom, startX + boxWidth, bottom, linePaint)
            }
            val shown = when {
                // A non-empty mask replaces every typed character; an empty mask counts as none.
                i < text.length -> if (mask.isNullOrEmpty()) text[i].toString() else mask
                !repeatedHint.isNullOrEmpty() -> repeatedHint
                else -> null
            }
            if (shown != null) {
                // Only empty boxes use the hint colour; it is reset after drawing so the next
                // typed character uses the text colour.
                if (i >= text.length) paint.color = currentHintTextColor
                // Centres the measured text in its box, with the baseline textBottomPadding above
                // the line.
                canvas.drawText(shown, startX + (boxWidth - paint.measureText(shown)) / 2,
                    bottom - textBottomPadding, paint)
                paint.color = currentTextColor
            }
            // Moves past this box and its gap to the next box's left edge.
            startX += boxWidth + space
        }
    }
}
