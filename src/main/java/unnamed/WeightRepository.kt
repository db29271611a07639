package unnamed

import org.json.JSONObject

/**
 * The current weight of each push scene (by its scene value), kept apart for the unlock and the
 * timed pushes, as JSON maps in the push prefs file.
 */
object WeightRepository {
    private const val KEY_UNLOCK = "key_unlock_push_weights"
    private const val KEY_TIMING = "key_timing_push_weights"

    private fun read(key: String): MutableMap<String, Float> {
        val map = LinkedHashMap<String, Float>()
        val text = PushPrefs.getPrefs().getString(key, "")
        if (text.isEmpty()) return map
        val json = JSONObject(text)
        json.keys().forEach { map[it] = json.getDouble(it).toFloat() }
        return map
    }

    private fun write(key: String, map: Map<String, Float>) {
        PushPrefs.getPrefs().putString(key, JSONObject(map.mapValues { it.value.toDouble() }).toString())
    }

    fun getUnlockWeights(): Map<String, Float> = read(KEY_UNLOCK)
    fun getTimingWeights(): Map<String, Float> = read(KEY_TIMING)

    /** 0 for a scene with no stored weight. */
    fun getUnlockWeight(scene: String): Float = read(KEY_UNLOCK)[scene] ?: 0f
    fun getTimingWeight(scene: String): Float = read(KEY_TIMING)[scene] ?: 0f

    fun saveUnlockWeight(scene: String, weight: Float) = write(KEY_UNLOCK, read(KEY_UNLOCK).apply { put(scene, weight) })
    fun saveTimingWeight(scene: String, weight: Float) = write(KEY_TIMING, read(KEY_TIMING).apply { put(scene, weight) })

    fun removeUnlockWeight(scene: String) = write(KEY_UNLOCK, read(KEY_UNLOCK).apply { remove(scene) })
    fun removeTimingWeight(scene: String) = write(KEY_TIMING, read(KEY_TIMING).apply { remove(scene) })
}
