/*
 * Extends WheelView with a fixed height taken from the wheel_picker_height dimension. Its touch
 * handling keeps enclosing scroll containers from intercepting the wheel's drag.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.contrarywind.view.WheelView
import com.module_dimens.R
import unnamed.DimenUtils

class WheelPickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelView(context, attributeSet) {

    // The height is always fixed, whatever the parent asks for.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width uses the parent's spec unchanged; only the height spec is replaced, with an
        // EXACTLY spec of that dimension.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                DimenUtils.getDimensionPx(R.dimen.wheel_picker_height),
                MeasureSpec.EXACTLY
            )
        )
    }

    // Keeps scrolling parents from stealing the gesture while the wheel is dragged.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // On up or cancel, interception is handed back to the parents so later gestures can
            // scroll them again.
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
