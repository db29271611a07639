/*
 * Holds an enabled flag, algorithm parameters and a delay in milliseconds, exposed read-only.
 */
package unnamed

internal class AlgorithmConfig(
    private val enabled: Boolean,
    val algorithmParams: AlgorithmParams,
    private val delayMillis: Long,
) {
    val isEnabled: Boolean get() = enabled
    val durationMillis: Long get() = delayMillis
}
