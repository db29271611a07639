/*
 * A ColorToken2 that holds a light and a dark token and delegates each resolve call to one of
 * them, depending on ColorModeMapper.isNightMode for the given resources value. swap returns a new
 * token with the roles exchanged. equals and hashCode depend on which slot each token is in.
 */
package unnamed

import android.content.Context

class DayNightColorToken2(
    private val lightToken: ColorToken2,
    private val darkToken: ColorToken2,
) : ColorToken2 {

    /**
     * The result equals this token only when both halves are equal.
     */
    fun swap(): DayNightColorToken2 {
        return DayNightColorToken2(darkToken, lightToken)
    }

    override fun resolve(
        context: Context,
        colorScheme: ColorScheme2,
        resources: Int,
    ): ColorValue {
        // The mode is checked on every call and not cached, so the same instance follows a
        // day/night switch.
        return if (ColorModeMapper.isNightMode(resources)) {
            darkToken.resolve(context, colorScheme, resources)
        } else {
            lightToken.resolve(context, colorScheme, resources)
        }
    }

    /**
     * The order matters, so light A with dark B hashes differently from light B with dark A.
     */
    override fun hashCode(): Int {
        var result = lightToken.hashCode()
        result = 31 * result + darkToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayNightColorToken(lightToken=" + lightToken + ", darkToken=" + darkToken + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayNightColorToken2) return false

        if (lightToken != other.lightToken) return false
        if (darkToken != other.darkToken) return false

        return true
    }
}
