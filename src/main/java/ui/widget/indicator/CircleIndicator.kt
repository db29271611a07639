/*
 * Draws a row of count filled shapes, one per page: the item at selectedIndex is selectedColor and
 * selectedWidth wide, and every other item is a normalColor circle of diameter radius*2.
 * onPageSelected stores the position and invalidates so that onDraw repaints, and the other
 * callbacks do nothing.
 */
package ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import com.module_dimens.R
import unnamed.DimenUtils
import unnamed.PageIndicator

class CircleIndicator : View, PageIndicator {
    var count: Int = 0

    var selectedIndex: Int = 0

    @ColorInt
    var normalColor: Int = Color.GRAY

    @ColorInt
    var selectedColor: Int = Color.BLUE

    /**
     * This is half the height of every item and also its corner radius, so an item radius*2 wide
     * renders as a circle.
     */
    var radius: Int = DimenUtils.getDimen(R.dimen.indicator_radius)

    var selectedWidth: Int = DimenUtils.getDimen(R.dimen.indicator_width)

    var spacing = DimenUtils.getDimen(R.dimen.indicator_spacing)

    private val paint: Paint = Paint(ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    constructor(context: Context) : super(context)

    override fun attach() {
    }

    override fun detach() {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    public override fun onDraw(canvas: Canvas) {
        var startX = 0F
        for (index in 0 until count) {
            val isSelected = index == selectedIndex
            paint.color = if (isSelected) selectedColor else normalColor

            val width = if (isSelected) selectedWidth else radius * 2
            val rect = RectF(startX, 0F, startX + width, (radius * 2).toFloat())
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

            // Each item moves the pen by its own width plus spacing, so a wider selected item
            // pushes every later item to the right.
            startX += (width + spacing).toFloat()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Adds count circles, count-1 gaps and the extra width of the selected item; with radius
        // 4, count 3, spacing 6 and selectedWidth 20 this is 24 + 12 + 12 = 48, the x where onDraw
        // stops. The measure specs are not consulted.
        val width = radius * 2 * count + spacing * (count - 1) + (selectedWidth - radius * 2)
        setMeasuredDimension(width, radius * 2)
    }
}
