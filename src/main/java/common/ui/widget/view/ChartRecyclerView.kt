/*
 * A RecyclerView that keeps its parent from intercepting from touch down onward. During a move it
 * hands the gesture back once it can no longer scroll further right, so an outer container can
 * carry on the drag. Nothing re-claims the gesture before the next down.
 */
package common.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChartRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes straight to the base class, skipping the parent handling.
        if (event == null) return super.dispatchTouchEvent(event)

        // 判断是否需要把控制权还给外层
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时先禁止父容器拦截
                this.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果 RecyclerView 已无法继续向右滚动，就让出控制权
                if (!canScrollHorizontally(1)) {
                    this.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
