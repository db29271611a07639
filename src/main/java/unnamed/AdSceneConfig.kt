package unnamed

/** The ad scenes: which are page switches, and the event that reports their interruptions. */
object AdSceneConfig {
    private val pageSwitchScenes = setOf("full_core_app_inner")

    fun getPageSwitchScenes(): Set<String> = pageSwitchScenes

    fun getEventName(): String = "interrupt_ad"
}
