/*
 * Two transition kinds, each exposing its string key through KeyProvider.
 */
package unnamed

enum class TransitionType(override val key: String) : KeyProvider {
    Fade("fade"),
    Slide("slide");

    companion object
}
