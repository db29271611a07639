package unnamed

/** The ad config values that the push engine reads: the display mode and the two push-card switches. */
object AdConfigManager {
    @JvmStatic
    val instance: AdConfigManager get() = this

    val config: AdDisplayConfig get() = AdDisplayConfig

    fun config(): AdDisplayConfig = AdDisplayConfig

    object AdDisplayConfig {
        val displayMode: Int get() = ConfigHolder.get().getDisplayMode()
        val firstFlag: Int get() = AbConfig.int("first_flag", 0)
        val secondFlag: Int get() = AbConfig.int("second_flag", 0)
    }
}
