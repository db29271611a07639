package unnamed

/** How a themed search-bar icon takes the theme's colours. */
enum class TintMethod {
    /** The whole image tinted with one colour. */
    TINT,

    /** Each layer of a layer drawable tinted by its qsbIconTint id. */
    THEME_BY_LAYER_ID,
}
