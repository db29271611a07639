package unnamed

/**
 * The background of a search result row: the corner radius of its top and bottom corners, its
 * colour and the colour of its ripple when pressed.
 */
data class BackgroundStyle(
    private val topRadius: Float,
    private val bottomRadius: Float,
    private val color: Int,
    private val ripple: Int,
) {
    /** The eight radii that RoundRectShape takes: top-left, top-right, bottom-right, bottom-left (x and y each). */
    fun cornerRadii(): FloatArray = floatArrayOf(
        topRadius, topRadius, topRadius, topRadius,
        bottomRadius, bottomRadius, bottomRadius, bottomRadius,
    )

    fun backgroundColor(): Int = color

    fun rippleColor(): Int = ripple
}
