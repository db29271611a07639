// Stand-in for the in-house ad SDK's event-logger interface (no file of it is in the project): what
// EventTracker2 hands each tracked ad event to; AppEventTracker is one.
package unnamed

import android.os.Bundle

interface EventLogger {
    fun trackEvent(eventName: String, item: ItemRecord, bundle: Bundle)
}
