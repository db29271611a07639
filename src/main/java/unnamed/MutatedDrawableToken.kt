/*
 * Wraps another DrawableReceiver so each drawable it creates is then altered in place by a
 * caller-supplied block. The block gets the context, the scheme and the color mode after
 * ColorModeMapper.toColorMode converts it. Equality and hashing depend on both the wrapped token
 * and the block.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

internal class MutatedDrawableToken(
    @JvmField val token: DrawableReceiver,
    @JvmField val mutateBlock: (drawable: Drawable, context: Context, colorScheme2: ColorScheme2, colorMode: Int) -> Unit,
) : DrawableReceiver {
    override fun createDrawable(
        context: Context,
        scheme: ColorScheme2,
        colorMode: Int,
    ): Drawable {
        return token.createDrawable(context, scheme, colorMode).apply {
            // The wrapped token received the raw colorMode, but the block sees the converted one.
            mutateBlock(this, context, scheme, ColorModeMapper.toColorMode(colorMode))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutatedDrawableToken) return false

        if (token != other.token) return false
        // Function objects that don't override equals compare by identity, so two wrappers built
        // from separate lambda instances are unequal.
        if (mutateBlock != other.mutateBlock) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode() * 31 + mutateBlock.hashCode()
    }

    override fun toString(): String {
        return "MutatedDrawableToken(token=$token, mutateBlock=$mutateBlock)"
    }
}
