/*
 * Holds push weight settings that Gson reads from JSON, with one block for unlock pushes and one
 * for timing pushes. The two blocks have the same fields: bounds, two adjust factors, a per-scene
 * weight list and a way code. Every field in those blocks has a default.
 */
package app.util.push_weight.bean

import com.google.gson.annotations.SerializedName

data class PushWeightConfig(
    @SerializedName("push_unlock_cfg")
    val pushUnlockCfg: PushUnlockCfg = PushUnlockCfg(),
    @SerializedName("push_timing_cfg")
    val pushTimingCfg: PushTimingCfg = PushTimingCfg(),
) {
    /**
     * All parameters have defaults, so Kotlin emits a no-arg constructor that Gson can use, and
     * absent JSON keys keep these defaults.
     */
    data class PushUnlockCfg(
        //最小值
        @SerializedName("min_weight")
        val minWeight: Float = 0.1f,
        //最大值
        @SerializedName("max_weight")
        val maxWeight: Float = 1f,
        @SerializedName("add_weight")
        val addWeight: Float = 1.2f,
        @SerializedName("lower_weight")
        val lowerWeight: Float = 0.8f,
        @SerializedName("cfg")
        val cfg: MutableList<WeightInfo> = mutableListOf(),
        @SerializedName("way")
        val way: Int = 0,
    )

    /**
     * scene has no default, so there is no no-arg constructor. Gson then builds the object without
     * running the constructor, and a missing weight reads as 0 rather than 0.8.
     */
    data class WeightInfo(
        @SerializedName("scene")
        val scene: String,
        @SerializedName("weight")
        val weight: Float = 0.8f,
    )

    /**
     * Mirrors PushUnlockCfg field for field, but the two are separate types, so a change to one
     * does not carry over to the other.
     */
    data class PushTimingCfg(
        //最小值
        @SerializedName("min_weight")
        val minWeight: Float = 0.1f,
        //最大值
        @SerializedName("max_weight")
        val maxWeight: Float = 1f,
        @SerializedName("add_weight")
        val addWeight: Float = 1.2f,
        @SerializedName("lower_weight")
        val lowerWeight: Float = 0.8f,
        @SerializedName("cfg")
        val cfg: MutableList<WeightInfo> = mutableListOf(),
        @SerializedName("way")
        val way: Int = 0,
    )
}
