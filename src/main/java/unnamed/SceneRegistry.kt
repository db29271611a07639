/*
 * Maps scene names to string scene values, built once on the first access of sceneMap. Lookups can
 * find a value by name, a name by value, list all keys, pick a random pair, or filter by prefix
 * (p_ for prompts, c_ for cards) or by fixed names. The three health entries are added only if
 * FeatureFlags.isHealthEnabled() returns true when the map is first built.
 */
package unnamed

/**
 * 场景注册表
 * 维护场景名称到 scene 字段值的映射
 */
object SceneRegistry {

    /**
     * lazy runs createSceneMap only once, so a later change to the health flag does not change
     * this map.
     */
    val sceneMap: Map<String, String> by lazy { createSceneMap() }

    @JvmStatic
    fun createSceneMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()

        // === 天气提示 (p_*) ===
        map["p_weather_forecast_15"] = "1"
        map["p_air_quality"] = "2"
        map["p_weather_cur"] = "3"
        map["p_weather_cooling"] = "8"

        // === 天气卡片 (c_*) ===
        map["c_weather_alert"] = "4"
        map["c_tropical_storms"] = "5"
        map["c_weather_raining"] = "6"
        map["c_weather_raining_stop"] = "7"
        map["c_sunset"] = "9"
        map["c_weather_morning"] = "10"
        map["c_weather_evening"] = "11"

        // === 设备状态 ===
        map["weather_lock"] = "12"

        map["weather_default"] = "16"

        // === 健康警示 ===
        if (FeatureFlags.isHealthEnabled()) {
            map["p_heart_abnormal"] = "13"
            map["p_blood_note"] = "14"
            map["p_heart_analyze"] = "15"
        }
        return map
    }

    @JvmStatic
    fun getSceneValue(sceneName: String): String = sceneMap[sceneName] ?: ""

    @JvmStatic
    fun findSceneByValue(sceneFlag: String): String {
        return if (sceneMap.isEmpty()) ""
        else sceneMap.entries.find { it.value == sceneFlag }?.key ?: ""
    }

    @JvmStatic
    fun getSceneKeys(): List<String> = if (sceneMap.isEmpty()) emptyList() else sceneMap.keys.toList()

    @JvmStatic
    fun getRandomSceneKey(): Pair<String, String>? {
        if (sceneMap.isEmpty()) return null
        val key = sceneMap.keys.random()
        // The key was drawn from the map itself, so the !! lookup cannot fail.
        return key to sceneMap[key]!!
    }

    @JvmStatic
    fun getPromptScenes(): Map<String, String> {
        if (sceneMap.isEmpty()) return emptyMap()
        return sceneMap.filterKeys { it.startsWith("p_") }
    }

    @JvmStatic
    fun getCardScenes(): Map<String, String> {
        if (sceneMap.isEmpty()) return emptyMap()
        return sceneMap.filterKeys { it.startsWith("c_") }
    }

    @JvmStatic
    fun getWeatherKeys(): List<String> {
        if (sceneMap.isEmpty()) return emptyList()
        // mutableMapOf keeps insertion order and filterKeys keeps it too, so the list is
        // weather_lock followed by weather_default.
        return sceneMap.filterKeys { it == "weather_lock" || it == "weather_default" }.keys.toList()
    }

    @JvmStatic
    fun getNormalNewsKeys(): List<String> {
        if (sceneMap.isEmpty()) return emptyList()
        return sceneMap.keys.filter { it.startsWith("normal_news") }
    }
}
