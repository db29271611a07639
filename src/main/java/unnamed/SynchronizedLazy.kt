package unnamed

/**
 * Creates its value once from the given creator, on the first call, and then drops the creator.
 */
abstract class SynchronizedLazy(creator: ((Any?) -> Any?)) {
    private var creator: ((Any?) -> Any?)? = creator

    @Volatile
    private var value: Any? = null

    open fun get(arg: Any?): Any? {
        // The fast path reads the volatile value without locking; the lock then re-checks it.
        val v1 = value
        if (v1 !== null) {
            return v1
        }

        return synchronized(this) {
            val v2 = value
            if (v2 !== null) {
                v2
            } else {
                val function = creator ?: return@synchronized null
                val newValue = function(arg)
                value = newValue
                // Clearing the creator lets whatever it captured be collected.
                creator = null
                newValue
            }
        }
    }
}
