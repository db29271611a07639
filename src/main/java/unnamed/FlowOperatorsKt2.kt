/*
 * Wraps a ColorToken2: times with a Float builds a SetAlphaColorToken, times with a Double builds
 * a SetLStarColorToken, and hook builds a ProxyTokenProvider.
 */
package unnamed

import android.content.Context

fun ColorToken2.times(value: Float): SetAlphaColorToken = SetAlphaColorToken(this, value)

fun ColorToken2.times(value: Double): SetLStarColorToken = SetLStarColorToken(this, value)

fun ColorToken2.hook(transform: (ColorToken2, Context) -> ColorToken2): ProxyTokenProvider =
    ProxyTokenProvider(this, transform)
