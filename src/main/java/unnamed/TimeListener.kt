package unnamed

/** Asks to be called back once [millis] have passed. */
interface TimeListener {
    fun scheduleDelay(millis: Long)
}
