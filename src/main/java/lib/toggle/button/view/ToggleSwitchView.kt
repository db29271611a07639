package lib.toggle.button.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch. A tap flips it and tells the callback with shouldNotify = true; setChecked
 * tells it with shouldNotify = false.
 */
class ToggleSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var checked = false
    private var callback: ((isCheck: Boolean, shouldNotify: Boolean) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setOnClickListener { update(!checked, true) }
    }

    fun setChecked(checked: Boolean) = update(checked, false)

    fun setOnCheckCallback(callback: (isCheck: Boolean, shouldNotify: Boolean) -> Unit) {
        this.callback = callback
    }

    private fun update(checked: Boolean, shouldNotify: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        callback?.invoke(checked, shouldNotify)
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        paint.color = if (checked) Color.parseColor("#FF1E88E5") else Color.parseColor("#FFBDBDBD")
        canvas.drawRoundRect(0f, 0f, w, h, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        val cx = if (checked) w - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint)
    }
}
