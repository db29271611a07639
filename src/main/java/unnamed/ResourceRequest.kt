/*
 * Read-only name, config and timeout; constructible only within this module.
 */
package unnamed

class ResourceRequest internal constructor(
    val name: String,
    val config: AnalyticsEvent,
    val timeoutMillis: Long
)
