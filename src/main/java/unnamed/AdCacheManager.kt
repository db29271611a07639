package unnamed

import android.content.Context
import defpackage.AppDatabase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Central event dispatcher: keeps the registered [MessageListener]s and builds
 * [Event]s through the `createEvent###` helpers exposed here.
 */
object AdCacheManager {

    val initFlag by lazy { AtomicBoolean(false) }
    private val listeners = CopyOnWriteArrayList<MessageListener>()

    /**
     * Registers a [MessageListener]. Returns `false` if [listener] is `null`.
     */
    fun addListener(listener: MessageListener?): Boolean {
        if (listener == null) return false
        return listeners.add(listener)
    }

    /**
     * Initialises the SDK components and marks the manager as initialised.
     */
    fun init(
        context: Context,
        publicToken: String
    ) {
        AppDatabase.getDatabase(context)

        AppSettings.init(context)

        AppStats.initialize(context)
        SyncScheduler.init(context)
        initFlag.set(true)

        Logger.initialize()
    }

    fun isInitialized(): Boolean = initFlag.get()

    // ========== Event dispatch ==========

    /**
     * Notifies every registered [MessageListener] about [event].
     */
    fun dispatch(event: AnalyticsEvent) {
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }

    // ========== Event builders ==========

    /** Builds an [Event] with the given type code. */
    fun createEvent(type: Int, name: String) =
        Event(name, type)

    /** An event of the SDK's own, of no site (type code 0). */
    fun createEvent(name: String) = createEvent(0, name)

    fun createEvent112(name: String) =
        createEvent(112, name)

    fun createEvent113(name: String) =
        createEvent(113, name)

    fun createEvent216(name: String) =
        createEvent(216, name)

    fun createEvent217(name: String) =
        createEvent(217, name)

    fun createEvent219(name: String) =
        createEvent(219, name)

    fun createEvent511(name: String) =
        createEvent(511, name)

    fun createEvent512(name: String) =
        createEvent(512, name)
}
