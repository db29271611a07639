/*
 * Immutable record of session counts, timestamps and durations tied to an AppVersion.
 */
package unnamed

data class VersionMilestone(
    val version: AppVersion,
    val sessionCount: Int,
    val firstSessionTime: Long,
    val lastSessionTime: Long,
    val currentSessionDuration: Long,
    val lastSessionDuration: Long
)
