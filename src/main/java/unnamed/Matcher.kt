package unnamed

public abstract class Matcher {
    public companion object {
        /** True when [format] is the native ad format. */
        @JvmStatic
        public fun AdFormat.Companion.matches(format: AdFormat?): Boolean {
            return format == AdFormat.nativeAd()
        }
    }
}
