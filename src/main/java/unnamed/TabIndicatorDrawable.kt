/*
 * Extends TabShapeDrawable with settings for a tab's selected background and its indicator, filled
 * from XML attributes by initAttributes or copied from another instance by copyFrom.
 * updateBackground reads those settings for one item view at a time and assigns it a freshly built
 * shape whose corners are rounded by the tab's position in the row. draw and drawIndicator paint
 * the inherited shape first and then lay a second drawable over it, inset from the bounds. When no
 * source drawable is set, initAttributes builds a solid indicator in the default color.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.R

open class TabIndicatorDrawable : TabShapeDrawable() {
    /**
     * Last background assigned to a selected item; updateBackground rebuilds it on every selected
     * call.
     */
    var selectedDrawable: Drawable? = null
    /**
     * Assigned unchanged to unselected items; nothing in this class sets it, and a null value
     * clears the item's background.
     */
    var unselectedDrawable: Drawable? = null
    /**
     * When true, every selected item gets the full radii() regardless of its position.
     */
    var roundAll: Boolean = false
    var indicatorDrawable: Drawable? = null
    var gradientColors: IntArray? = null
    /**
     * False makes updateBackground return early, leaving the item's current background untouched.
     */
    var visible: Boolean = true
    var strokeWidth: Int = 0
    var cornerRadius: Int = 0
    /**
     * Null means the fill falls back to baseColor() when a background is built; initAttributes
     * sets it only when the attribute is present.
     */
    var color: Int? = null
    /**
     * Overrides the solid fill only when the tab layout has itemEnableSelector off.
     */
    var endColor: Int? = null

    /**
     * Copies the style settings but not selectedDrawable or unselectedDrawable; indicatorDrawable
     * and gradientColors are shared by reference, so changing that array later affects both
     * instances. A null source leaves this unchanged, and this is returned for chaining.
     */
    open fun copyFrom(other: TabIndicatorDrawable?): TabIndicatorDrawable {
        if (other == null) return this
        visible = other.visible
        roundAll = other.roundAll
        indicatorDrawable = other.indicatorDrawable
        strokeWidth = other.strokeWidth
        cornerRadius = other.cornerRadius
        color = other.color
        endColor = other.endColor
        gradientColors = other.gradientColors
        return this
    }

    fun drawIndicator(canvas: Canvas) {
        // The inherited shape is painted first so the indicator drawable lands on top of it,
        // placed inside the left, top and right insets.
        super.draw(canvas)
        indicatorDrawable?.apply {
            setBounds(insetLeft(), insetTop(), boundsWidth() - insetRight(), boundsHeight() - insetTop())
            draw(canvas)
        }
    }

    /**
     * Replaces indicatorDrawable with a new solid shape that reuses this drawable's radii(); the
     * source drawable is left as it was.
     */
    open fun applyColor(color: Int) {
        indicatorDrawable = TabShapeDrawable().configDrawable {
            setSolidColor(color)
            setRadii(this@TabIndicatorDrawable.radii())
        }.sourceDrawable()
    }

    open fun updateBackground(tabLayout: DslTabLayout, itemView: View, position: Int, selected: Boolean) {
        if (!visible) return

        if (selected) {
            val isFirstChild = position == 0 // 判断是否是左边的item
            val isLastChild = position == tabLayout.dslSelector.i().size - 1 // 判断是否是右边的item
            selectedDrawable = TabShapeDrawable().configDrawable {
                setStrokeSize(strokeWidth)
                setRadius(cornerRadius)
                // The fill falls back to baseColor() when color is null.
                setSolidColor(color ?: this@TabIndicatorDrawable.baseColor())

                if (!tabLayout.itemEnableSelector) {
                    // 如果不设置选择器，那么item的背景颜色自己控制
                    endColor?.let { setSolidColor(it) }
                }

                setColorArray(gradientColors)

                // Middle tabs match no branch and keep the uniform corners from
                // setRadius(cornerRadius).
                when {
                    // A lone tab is both first and last and keeps all eight radii, as does any tab
                    // under roundAll; for example, with one tab, size - 1 is 0, so position 0 sets
                    // both flags.
                    isFirstChild && isLastChild || roundAll -> {
                        setRadii(this@TabIndicatorDrawable.radii())
                    }
                    // The radii are read as index pairs 0-1, 2-3, 4-5 and 6-7. For the first tab
                    // with tabLayout.j() true, pairs 0-1 and 6-7 are kept, or 2-3 and 4-5 under
                    // RTL; otherwise pairs 0-1 and 2-3 are kept. Every other pair is zeroed.
                    isFirstChild -> if (tabLayout.j()) {
                        if (tabLayout.isLayoutRtl) {
                            setRadii(
                                floatArrayOf(
                                    0f, 0f,
                                    this@TabIndicatorDrawable.radii()[2],
                                    this@TabIndicatorDrawable.radii()[3],
                                    this@TabIndicatorDrawable.radii()[4],
                                    this@TabIndicatorDrawable.radii()[5],
                                    0f, 0f
                                )
                            )
                        } else {
                            setRadii(
                                floatArrayOf(
                                    this@TabIndicatorDrawable.radii()[0],
                                    this@TabIndicatorDrawable.radii()[1],
                                    0f,
                                    0f,
                                    0f,
                                    0f,
                                    this@TabIndicatorDrawable.radii()[6],
                                    this@TabIndicatorDrawable.radii()[7]
                                )
                            )
                        }
                    } else {
                        setRadii(
                            floatArrayOf(
                                this@TabIndicatorDrawable.radii()[0],
                                this@TabIndicatorDrawable.radii()[1],
                                this@TabIndicatorDrawable.radii()[2],
                                this@TabIndicatorDrawable.radii()[3],
                                0f, 0f, 0f, 0f
                            )
                        )
                    }

                    // The last tab mirrors the first: with j() true it keeps pairs 2-3 and 4-5, or
                    // 0-1 and 6-7 under RTL; otherwise pairs 4-5 and 6-7. With three tabs,
                    // position 2 reaches this branch.
                    isLastChild -> if (tabLayout.j()) {
                        if (tabLayout.isLayoutRtl) {
                            setRadii(
                                floatArrayOf(
                                    this@TabIndicatorDrawable.radii()[0],
                                    this@TabIndicatorDrawable.radii()[1],
                                    0f,
                                    0f,
                                    0f,
                                    0f,
                                    this@TabIndicatorDrawable.radii()[6],
                                    this@TabIndicatorDrawable.radii()[7]
                                )
                            )
                        } else {
                            setRadii(
                                floatArrayOf(
                                    0f, 0f,
                                    this@TabIndicatorDrawable.radii()[2],
                                    this@TabIndicatorDrawable.radii()[3],
                                    this@TabIndicatorDrawable.radii()[4],
                                    this@TabIndicatorDrawable.radii()[5],
                                    0f, 0f
                                )
                            )
                        }
                    } else {
                        setRadii(
                            floatArrayOf(
                                0f, 0f, 0f, 0f,
                                this@TabIndicatorDrawable.radii()[4],
                                this@TabIndicatorDrawable.radii()[5],
                                this@TabIndicatorDrawable.radii()[6],
                                this@TabIndicatorDrawable.radii()[7]
                            )
                        )
                    }
                }
            }
            ViewCompat.setBackground(itemView, selectedDrawable)
        } else {
            ViewCompat.setBackground(itemView, unselectedDrawable)
        }
    }

    /**
     * Same layering as drawIndicator, but the overlay is sourceDrawable() instead of
     * indicatorDrawable.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        sourceDrawable()?.apply {
            setBounds(insetLeft(), insetTop(), boundsWidth() - insetRight(), boundsHeight() - insetTop())
            draw(canvas)
        }
    }

    /**
     * Reads every attribute before recycling the TypedArray, which must not be touched after
     * recycle().
     */
    override fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.c)
        // The default indicator color is read up front but is used only if no source drawable ends
        // up set.
        val defaultColor = typedArray.getColor(R.styleable.I, defaultIndicatorColor())
        // The base color is stored before the later reads so that their baseColor() fallbacks use
        // the value from the attribute.
        setBaseColor(typedArray.getColor(R.styleable.J, baseColor()))
        // Thickness defaults to twice DensityUtils.dp() pixels.
        setThickness(
            typedArray.getDimensionPixelOffset(
                R.styleable.K,
                DensityUtils.dp() * 2
            )
        )
        setOffset(typedArray.getDimensionPixelOffset(R.styleable.H, 0))
        setSourceDrawable(typedArray.getDrawable(R.styleable.z))

        // Booleans and dimensions that are not set keep the current field values.
        visible = typedArray.getBoolean(R.styleable.y, visible)
        roundAll = typedArray.getBoolean(R.styleable.G, roundAll)
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.F, strokeWidth)
        cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.C, cornerRadius)

        // The hasValue guards keep color and endColor null when their attributes are absent, which
        // preserves the baseColor() fallback used when backgrounds are built.
        if (typedArray.hasValue(R.styleable.D)) {
            color = typedArray.getColor(R.styleable.D, baseColor())
        }

        if (typedArray.hasValue(R.styleable.E)) {
            // endColor falls back to color, then to baseColor().
            endColor = typedArray.getColor(R.styleable.E, color ?: baseColor())
        }

        // Either gradient attribute on its own builds the two-element array, and the missing end
        // is taken as baseColor().
        if (typedArray.hasValue(R.styleable.B) || typedArray.hasValue(R.styleable.A)) {
            gradientColors = intArrayOf(
                typedArray.getColor(R.styleable.B, baseColor()),
                typedArray.getColor(R.styleable.A, baseColor())
            )
        }

        typedArray.recycle()

        // 赋值默认的指定器
        if (sourceDrawable() == null) {
            // With no source drawable, a solid indicator is built from the default color before
            // updateDrawable runs.
            applyColor(defaultColor)
            updateDrawable()
        }
    }
}
