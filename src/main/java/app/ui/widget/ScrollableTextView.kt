/*
 * A text view that scrolls its own text and shares vertical drags with an enclosing
 * NestedScrollView. On down it claims the gesture. On each move it keeps the gesture while its
 * text can still scroll in the drag's direction, and hands it to the parent otherwise. Up and
 * cancel release it. With no NestedScrollView among its ancestors, touch handling is left to the
 * base class.
 */
package app.ui.widget

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

class ScrollableTextView : AppCompatTextView {

    private var scrollDirection = 0 // 1: 向下, -1: 向上, 0: 无滚动
    private var lastTouchY = 0f
    private var consumeTouch = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setVerticalScrollBarEnabled(true)
        movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun canScrollInDirection(direction: Int): Boolean {
        val scrollY = scrollY
        // Furthest scrollY: text layout 500 tall in a 200 tall view with padding 10 and 10 gives
        // 500 - 200 + 20 = 320.
        val scrollRange = layout.height - height + paddingTop + paddingBottom
        return if (direction < 0) {
            scrollY > 0 // 向上滚动：判断是否还能上滚
        } else {
            // Stopping one pixel short of the range makes the bottom count as reached slightly
            // early.
            scrollY < scrollRange - 1 // 向下滚动：判断是否到底部
        }
    }

    fun findNestedScrollView(): NestedScrollView? {
        var parent = parent
        while (parent != null) {
            if (parent is NestedScrollView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The ancestor chain is searched again on every touch event.
        if (findNestedScrollView() == null) return super.dispatchTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                consumeTouch = false
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val delta = event.y - lastTouchY
                // A finger moving down gives 1; a zero delta counts as -1.
                scrollDirection = if (delta > 0) 1 else -1

                // 如果可在该方向滚动，则接管事件，否则让出事件给父容器
                if (canScrollInDirection(-scrollDirection)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    consumeTouch = true
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                // Stored so the next move's delta is measured from this event rather than from the
                // down.
                lastTouchY = event.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                consumeTouch = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * While the gesture is kept, moves are reported as handled even when the base class does not
     * consume them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 返回 true 表示我们处理了事件
        return super.onTouchEvent(event) || (consumeTouch && event.action == MotionEvent.ACTION_MOVE)
    }
}
