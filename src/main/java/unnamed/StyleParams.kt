/*
 * Holds dp dimensions and drawable references for a styled view, built either directly or through
 * StyleParamsBuilder, whose setters collect values and whose build passes them to the constructor.
 * The Px getters convert a stored dp value through Context.dpToPx on every call, so the result
 * follows the given context. The plain getters return stored values unconverted. Unset dimensions
 * default to 0f and unset drawables to null.
 */
package unnamed

import android.content.Context

class StyleParams(
    private val paddingStart: Float = 0f,
    private val paddingTop: Float = 0f,
    private val paddingEnd: Float = 0f,
    private val paddingBottom: Float = 0f,
    private val background: DrawableRef? = null,
    private val startIcon: DrawableRef? = null,
    private val endIcon: DrawableRef? = null,

    private val leadingIcon: DrawableRef? = null,
    private val trailingIcon: DrawableRef? = null,
    private val overflowIcon: DrawableRef? = null,
    private val textSize: Float = 0f,
    private val iconPadding: Float = 0f,
    private val iconSize: Float = 0f,

    private val cornerRadius: Float = 0f,
    private val strokeWidth: Float = 0f,
    private val elevation: Float = 0f

) {

    /**
     * Each call converts again and nothing is cached, so a context with another density gives
     * another result.
     */
    fun getPaddingStartPx(context: Context) = context.dpToPx(paddingStart)
    fun getPaddingTopPx(context: Context) = context.dpToPx(paddingTop)
    fun getCornerRadiusPx(context: Context) = context.dpToPx(cornerRadius)
    fun getStrokeWidthPx(context: Context) = context.dpToPx(strokeWidth)
    fun getElevationPx(context: Context) = context.dpToPx(elevation)
    fun getIconSizePx(context: Context) = context.dpToPx(iconSize)
    fun getIconPaddingPx(context: Context) = context.dpToPx(iconPadding)
    /**
     * Text size goes through the same dpToPx conversion as the layout dimensions.
     */
    fun getTextSizePx(context: Context) = context.dpToPx(textSize)

    /**
     * Returned as stored, in dp, unlike the Px getters.
     */
    fun getPaddingBottom() = paddingBottom
    fun getBackground() = background
    fun getStartIcon() = startIcon

    fun getLeadingIcon() = leadingIcon
    fun getTrailingIcon() = trailingIcon
    fun getOverflowIcon() = overflowIcon
    fun getEndIcon() = endIcon
    /**
     * Raw dp value; getStrokeWidthPx gives the pixel form.
     */
    fun getStrokeWidth() = strokeWidth

    /**
     * Mutable collector. Each build makes a new StyleParams from the current values, so one
     * builder can produce several instances, and later setter calls do not change instances
     * already built.
     */
    class StyleParamsBuilder {
        private var paddingStart = 0f
        private var paddingTop = 0f
        private var paddingEnd = 0f
        private var paddingBottom = 0f
        private var background: DrawableRef? = null
        private var startIcon: DrawableRef? = null
        private var endIcon: DrawableRef? = null
        private var leadingIcon: DrawableRef? = null
        private var trailingIcon: DrawableRef? = null
        private var overflowIcon: DrawableRef? = null
        private var textSize = 0f
        private var iconPadding = 0f
        private var iconSize = 0f

        private var cornerRadius = 0f
        private var strokeWidth = 0f
        private var elevation = 0f
        /**
         * Setters written with apply return the builder itself, so calls can be chained.
         */
        fun setElevation(elevation: Float) = apply {
            this.elevation = elevation
        }
        fun setStartIcon(startIcon: DrawableRef?) = apply {
            this.startIcon = startIcon
        }
        fun setEndIcon(endIcon: DrawableRef?) = apply {
            this.endIcon = endIcon
        }
        /**
         * Returns Unit rather than the builder, so it cannot be chained and must be called as its
         * own statement.
         */
        fun setOverflowIcon(overflowIcon: DrawableRef?) {
            this.overflowIcon = overflowIcon
        }
        fun setStrokeWidth(strokeWidth: Float) = apply {
            this.strokeWidth = strokeWidth
        }
        fun setCornerRadius(cornerRadius: Float) = apply {
            this.cornerRadius = cornerRadius
        }


        fun setBackground(background: DrawableRef?) = apply {
            this.background = background
        }

        fun setIconSize(iconSize: Float) = apply {
            this.iconSize = iconSize
        }

        fun setIconPadding(iconPadding: Float) = apply {
            this.iconPadding = iconPadding
        }

        fun setTextSize(textSize: Float) = apply {
            this.textSize = textSize

        }

        fun setPaddingStart(paddingStart: Float) = apply {
            this.paddingStart = paddingStart
        }

        fun setPaddingTop(paddingTop: Float) = apply {
            this.paddingTop = paddingTop
        }

        fun setPaddingEnd(paddingEnd: Float) = apply {
            this.paddingEnd = paddingEnd
        }

        fun setPaddingBottom(paddingBottom: Float) = apply {
            this.paddingBottom = paddingBottom
        }

        fun setLeadingIcon(leadingIcon: DrawableRef?) = apply {
            this.leadingIcon = leadingIcon
        }

        /**
         * Like setOverflowIcon, this returns Unit and ends a chain.
         */
        fun setTrailingIcon(trailingIcon: DrawableRef?) {
            this.trailingIcon = trailingIcon
        }

        /**
         * The arguments are positional and most are Float, so their order must match the
         * constructor exactly. A swap still compiles but silently mixes up values such as
         * paddingEnd and paddingBottom.
         */
        fun build() = StyleParams(
            paddingStart, paddingTop, paddingEnd, paddingBottom,
            background, startIcon, endIcon, leadingIcon, trailingIcon, overflowIcon,
            textSize, iconPadding, iconSize, cornerRadius, strokeWidth, elevation
        )
    }
}
