package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Holds the lifecycle of the activity or fragment that created it.
 */
class LifecycleWrapper(val lifecycle: Lifecycle)
