/*
 * Builds a ConfigState from a title, priority and enabled flag and hands it with the Context to
 * StorageCleaner.initialize, unless isDisabled reports true, in which case it logs an error and
 * returns.
 */
package unnamed

import android.content.Context

class IntentLauncher : BaseService() {

    /**
     * Construction references StorageCleaner and marks the service running; any Throwable from
     * these two steps is swallowed.
     */
    init {
        try {
            val cleaner = StorageCleaner
            setRunning(true)
        } catch (th: Throwable) {
            // Intentionally left blank
        }
    }

    fun launch(context: Context, title: String, priority: Int, enabled: Boolean) {
        val decoder = StringDecoder.decoder

        if (isDisabled()) {
            AppLogger.instance.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        val config = ConfigState.builder()
            .withTitle(title)
            .withPriority(priority)
            .withEnabled(enabled)
            .build()

        StorageCleaner.initialize(context, config)
    }
}
