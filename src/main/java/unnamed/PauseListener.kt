package unnamed

/** Pauses and resumes what runs on a timer. */
interface PauseListener {
    fun pause()
    fun resume()
}
