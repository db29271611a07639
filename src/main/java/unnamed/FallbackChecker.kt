package unnamed

import app.util.push_weight.bean.PushWeightConfig

/**
 * Timed picks (type 1) first go through each configured timing scene once, in config order,
 * before the weights decide: the next scene not yet shown that way answers the listener and is
 * recorded (PushPrefs' priority-shown set), and true is returned. Once all have had their turn,
 * and for the unlock pick (type 3), this returns false and the weights decide.
 */
object FallbackChecker {
    fun checkFallback(
        type: Int,
        config: PushWeightConfig,
        listener: (scene: String, sceneName: String, status: Boolean) -> Unit
    ): Boolean {
        if (type != 1) return false
        val shown = PushPrefs.getPriorityShowedTiming()
        val next = config.pushTimingCfg.cfg.firstOrNull { it.scene !in shown } ?: return false
        PushPrefs.addPriorityShowedTiming(next.scene)
        listener(next.scene, SceneRegistry.findSceneByValue(next.scene), true)
        return true
    }
}
