/*
 * Decides whether an impression passes, based on remotely configured enablement and on pixel
 * sizes.
 */
package unnamed

internal class ImpressionFilter(config: ImpressionConfig) : ImpressionRule {
    override fun isEnabled(): Boolean {
        return RemoteConfig.instance.isEnabled(null)
    }

    override fun accepts(impression: ImpressionData): Boolean {
        val mainSize = impression.primarySize()
        // Rejects the impression when either size is a Px value of at most 100. For example, a
        // primary size of 80px gives false, while 200px with a non-Px secondary size gives true.
        if (mainSize !is ImpressionSize.Px || mainSize.px > 100) {
            val secondarySize = impression.secondarySize()
            if (secondarySize !is ImpressionSize.Px || secondarySize.px > 100) {
                return true
            }
        }
        return false
    }

    companion object
}
