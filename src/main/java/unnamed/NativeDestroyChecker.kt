package unnamed

/**
 * The heart page's native ad gate: true (destroy it) once it has been on screen longer than
 * [AbConfig.heartNativeInterval] seconds.
 */
class NativeDestroyChecker : AdChecker() {
    override fun shouldShow(extParamInfo: AdParamInfo): Boolean =
        lastShowTime != 0L && ElapsedTime.of(lastShowTime, 1000) > AbConfig.heartNativeInterval()

    override fun getSceneName(): String = "Native销毁"

    companion object {
        /** When the heart page's native ad was last shown (epoch millis); 0 before any. */
        var lastShowTime: Long = 0L
    }
}
