package unnamed

import com.applovin.mediation.NoFillError
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One ad unit as SettingsHolder drives it: its request config, its extra values and its listeners.
 * The unit is asked of the mediation (MAX), where no network has an ad: it is never ready, a load
 * reports the no-fill and a show fails with it.
 */
class SettingsEditor(private val unitId: String, private var config: AdRequestConfig) {
    private val listeners = CopyOnWriteArrayList<SettingsListener>()
    private val values = LinkedHashMap<String, Any?>()

    fun addListener(listener: SettingsListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun newBuilder(): AdRequestConfig.Builder = config.toBuilder().setKey(unitId)

    fun saveConfig(newConfig: AdRequestConfig) {
        config = newConfig
    }

    /** Destroys the unit: its listeners and values are dropped. */
    fun applyConfig(newConfig: AdRequestConfig) {
        listeners.clear()
        values.clear()
    }

    /** Whether the unit has an ad ready (none is). */
    fun enableFlag(name: String): Boolean = false

    fun disableFlag(name: String): Boolean = false

    /** Loads an ad for the unit. */
    fun replaceConfig(newConfig: AdRequestConfig) {
        config = newConfig
        val error = MediationError.fromMaxError(NoFillError())
        listeners.forEach { it.onAdLoadFailed(Advertise(unitId), error) }
    }

    fun putValues(values: Map<String, Any?>) {
        this.values.putAll(values)
    }

    /** Shows the unit's ad with the given values. */
    fun commitConfig(newConfig: AdRequestConfig) {
        config = newConfig
        val error = MediationError.fromMaxError(NoFillError())
        listeners.forEach { it.onAdShowFailed(Advertise(unitId), error) }
    }
}
