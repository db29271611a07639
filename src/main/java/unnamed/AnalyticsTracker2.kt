/*
 * Forwards each tracked event first to the optional external sink, then to a lazily created
 * AnalyticsImpl, which init also sets up; both receivers get the same mutable map.
 */
package unnamed

import android.content.Context

object AnalyticsTracker2 : AnalyticsSink {

    private val impl by lazy {
        createImpl()
    }

    private fun createImpl() = AnalyticsImpl()


    override fun track(i: Int, s: String, map: Map<String, Any?>) {
        val m: MutableMap<String, Any?>
        if (map is MutableMap<String, Any?>) {
            m = map
        } else {
            m = linkedMapOf()
            m.putAll(map)
        }

        // The sink, when set, sees each event before the built-in implementation does.
        sink?.track(i, s, m)
        impl.track(i, s, m)
    }

    fun init(context: Context, config: AnalyticsConfig) {
        impl.init(context, config)
    }

    @JvmField
    var sink: AnalyticsSink? = null
}
