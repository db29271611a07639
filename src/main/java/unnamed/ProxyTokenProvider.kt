/*
 * A color token that defers to another: every resolve first transforms the wrapped token using the
 * context, then resolves the result with the same arguments.
 */
package unnamed

import android.content.Context

class ProxyTokenProvider(val token: ColorToken2, val transform: (ColorToken2, Context) -> ColorToken2) :
    ColorToken2 {
    override fun resolve(context: Context, scheme: ColorScheme2, dynamicScheme: Int): ColorValue{
        val realToken = transform(token, context)
        return realToken.resolve(context, scheme, dynamicScheme)
    }
}
