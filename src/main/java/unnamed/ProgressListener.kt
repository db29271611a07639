package unnamed

/** Told how far a countdown has run: [elapsed] of [total] milliseconds, [progress] from 0 to 1. */
interface ProgressListener {
    fun onProgress(elapsed: Long, total: Long, progress: Float)
}
