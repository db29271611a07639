package unnamed

/** Paddings of a view, in dp, per side. */
interface PaddingSpec {
    fun left(): Float
    fun top(): Float
    fun right(): Float
    fun bottom(): Float
}
