package unnamed

import android.content.Context

/** Holds the SDK's analytics client, started with the app's context at the end of Config.initialize. */
object AnalyticsHolder {
    val client = Client()
    val current: Client get() = client

    class Client {
        private var context: Context? = null

        fun init(context: Context) {
            this.context = context.applicationContext
        }

        /** The scheme that the client's events are named under: the app's package. */
        fun getSchema(): String = context?.packageName ?: ""
    }
}
