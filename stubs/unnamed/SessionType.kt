// Stand-in for the in-house ad SDK's event priority (no file of it is in the project): a queued event's
// priority from its site id, as AnalyticsEvent.send reads it; every site has the one normal priority.
package unnamed

enum class SessionType(val value: Int) {
    NORMAL(0);

    companion object {
        @JvmStatic
        fun fromSiteId(siteId: Int): SessionType = NORMAL

        /** The default priority: the one normal priority. */
        @JvmStatic
        fun getDefault(): SessionType = NORMAL
    }
}
