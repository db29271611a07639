/*
 * Draws a text label followed by a row of filled circles, both centred vertically. The label and
 * dotCount come from XML attributes. Drawing makes one circle per entry in dotColors, each filled
 * with that entry's colour. Measuring sizes the row from dotColors, or from dotCount when
 * dotColors is empty.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import unnamed.DimensionUtil
import app.R

class DotIndicatorView : View {
    private val labelPaint: Paint
    private val dotPaint: Paint
    private var dotCount = 0
    private val dotRadius: Float
    private val dotSpacing: Float
    private val labelGap: Float
    private val dotColors = ArrayList<Int>()

    var label = ""
    private val labelBounds = Rect()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#333333")
            textSize = DimensionUtil.dpToPx(12f)
            textAlign = Paint.Align.LEFT
        }

        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        dotRadius = DimensionUtil.dpToPxInt(4).toFloat()
        this.dotSpacing = DimensionUtil.dpToPxInt(2).toFloat()
        this.labelGap = DimensionUtil.dpToPxInt(2).toFloat()

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DotIndicatorView)
            // Without an attribute set, label stays empty and dotCount stays 0. With one, a
            // missing label becomes "default" and a missing count becomes 3.
            this.label = a.getString(R.styleable.DotIndicatorView_label) ?: "default"
            dotCount = a.getInt(R.styleable.DotIndicatorView_dotCount, 3)
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 文本居中绘制
        labelPaint.getTextBounds(label, 0, label.length, labelBounds)
        // Places the baseline so the middle of the text bounds sits at the view centre: height 40
        // with bounds top -10 and bottom 3 gives 20 - (-7)/2 = 23.5.
        val textY = height / 2f - (labelBounds.top + labelBounds.bottom) / 2f + 0f
        canvas.drawText(label, 0f, textY, labelPaint)

        // 实心点
        val labelWidth = labelPaint.measureText(label)
        val dotStartX = labelWidth + labelGap + dotRadius
        val dotCy = height / 2f
        for ((index, color) in dotColors.withIndex()) {
            // Circle centres are one diameter plus one spacing apart: with radius 4 and spacing 2
            // they fall at start, start + 10 and start + 20.
            val cx = dotStartX + index * (dotRadius * 2 + dotSpacing)
            dotPaint.color = color
            canvas.drawCircle(cx, dotCy, dotRadius, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        labelPaint.getTextBounds(label, 0, label.length, labelBounds)
        val textHeight = labelBounds.height()
        val labelWidth = labelPaint.measureText(label)
        val dotsWidth = if (dotColors.isNotEmpty()) {
            // n circles with n - 1 gaps: three dots of radius 4 and spacing 2 need 3 * 8 + 2 * 2 =
            // 28.
            dotColors.size * (dotRadius * 2) + (dotColors.size - 1) * dotSpacing
        } else {
            dotCount * (dotRadius * 2) + (dotCount - 1) * dotSpacing
        }
        val totalWidth = labelWidth + labelGap + dotsWidth
        // Tall enough for the text or one dot diameter, whichever is larger.
        val desiredHeight = maxOf(textHeight, dotRadius.toInt() * 2)

        // resolveSize uses the spec size under EXACTLY, caps the wanted size at the spec under
        // AT_MOST, and otherwise keeps the wanted size.
        val measuredWidth = resolveSize((totalWidth + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
