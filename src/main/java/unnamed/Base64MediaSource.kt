/*
 * Wraps a Base64 string as a media source of the PRELOAD type.
 */
package unnamed

data class Base64MediaSource(
    val base64: String
) : MediaSource(MediaSource.Type.PRELOAD)
