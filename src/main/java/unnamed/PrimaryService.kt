package unnamed

/** The tracking SDK's primary service, which [ServiceLocator] hands out; a type only. */
interface PrimaryService

/** The primary service that [ServiceLocator] builds on first use. */
class PrimaryProvider : PrimaryService

/** The tracking SDK's secondary service, which [ServiceLocator] hands out; a type only. */
interface SecondaryService {
    /** The session's start time and foreground state, as SdkInitializer sets them (kept by none). */
    fun setStartTime(time: Long) {}
    fun setActive(active: Boolean) {}
}

/** The secondary service that [ServiceLocator] builds on first use. */
class SecondaryProvider : SecondaryService
