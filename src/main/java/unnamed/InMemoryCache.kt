package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The attribution record kept for this process (WeatherManager's memory cache): WeatherManager
 * stores the provider's record here and reads it back. Its listeners are told when `init` finds a
 * record already held.
 */
class InMemoryCache {
    @Volatile
    private var record: DeviceRecord? = null
    private val listeners = CopyOnWriteArrayList<ConsentListener>()

    fun addListener(listener: ConsentListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun init(context: Context) {
        if (record != null) listeners.forEach { it.onChanged() }
    }

    fun loadRecord(): DeviceRecord? = record

    fun store(record: DeviceRecord?) {
        this.record = record
    }
}
