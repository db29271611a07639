/*
 * Moves an arrow image so it sits centred over one of four level views, chosen from a numeric
 * value and a position band. After inflation it looks up the arrow and the level views, then
 * re-runs placement once on the first pre-draw pass, when the views' x and width are known.
 * setCurrentValue moves the arrow only when the value changes. setCurrentPosition just stores the
 * band, which takes effect at the next placement.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ruffian.library.widget.RView
import unnamed.DimensionUtil
import app.R

class ArrowIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private var arrowImage: ImageView? = null
    private var rViews: List<RView?> = emptyList()
    private var position = 0
    private var value = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
        updateArrow()
    }

    fun setCurrentPosition(position: Int) {
        this.position = position
    }

    fun setCurrentValue(value: Float) {
        if (value != this.value) {
            this.value = value
            updateArrow()
        }
    }

    private fun bindViews() {
        arrowImage = findViewById(R.id.iv_arrow)
        rViews = listOf(
            findViewById(R.id.rv_level_1),
            findViewById(R.id.rv_level_2),
            findViewById(R.id.rv_level_3),
            findViewById(R.id.rv_level_4)
        )
        // One-shot listener: before layout the level views have zero width, so placement is
        // repeated here and the listener then removes itself; returning false cancels this drawing
        // pass.
        rViews.firstOrNull()?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (value > 0) {
                    updateArrow()
                }
                rViews.firstOrNull()?.viewTreeObserver?.removeOnPreDrawListener(this)

                return false
            }
        })
        // Starting offset of 6dp to the left, used until a value selects a level view.
        arrowImage?.x = (-DimensionUtil.dpToPxInt(6)).toFloat()
    }

    private fun positionArrow(target: RView?) {
        target?.let {
            // Centres the arrow on the target: target x 100, width 40, arrow width 20 gives 100 +
            // 20 - 10 = 110; the widths use integer division.
            arrowImage?.x =
                (it.x + it.width / 2 - (arrowImage?.width ?: 0) / 2)
        }
    }

    /**
     * Example: position 3 with value 75 falls in 60..100 and picks the second view. Position 7
     * with value 160 falls in 150..167.9 and picks the third. Values matching no branch, and
     * positions outside 0..9, leave the arrow where it is.
     */
    private fun updateArrow() {
        when {
            position in 0..4 -> {
                if (1.0 <= value && value <= 59.9) {
                    positionArrow(rViews[0])
                } else if (60.0 <= value && value <= 100.0) {
                    positionArrow(rViews[1])
                } else if (value > 100) {
                    positionArrow(rViews[2])
                }
            }
            position in 5..9 -> {
                if (value < 112f) {
                    positionArrow(rViews[0])
                } else if (112.0 <= value && value <= 149.0) {
                    positionArrow(rViews[1])
                } else if (150.0 <= value && value <= 167.9) {
                    positionArrow(rViews[2])
                } else if (value >= 168) {
                    positionArrow(rViews[3])
                }
            }
        }
    }
}
