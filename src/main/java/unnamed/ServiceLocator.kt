package unnamed

/** Lazy-initialized service locator for core application services. */
object ServiceLocator {

    /** Lazily initialized primary service instance. */
    private val primaryProvider = lazy(::createPrimary)
    /** Factory method for [PrimaryService]. */
    private fun createPrimary() = PrimaryProvider()

    /** Lazily initialized secondary service instance. */
    private val secondaryProvider = lazy(::createSecondary)
    /** Factory method for [SecondaryService]. */
    private fun createSecondary() = SecondaryProvider()

    /** Retrieves the [PrimaryService] instance. */
    fun getPrimary(): PrimaryService = primaryProvider.value

    /** Retrieves the [SecondaryService] instance. */
    fun getSecondary(): SecondaryService = secondaryProvider.value

    /** Registers an [EventListener] with the [ListenerRegistry]. */
    fun register(listener: EventListener) {
        ListenerRegistry.register(listener)
    }
}
