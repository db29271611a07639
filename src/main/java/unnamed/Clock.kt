/*
 * Swappable time source; now() calls whatever timeProvider currently holds.
 */
package unnamed

/**
 * 可替换的时间源
 */
object Clock {
    var timeProvider: () -> Long = System::currentTimeMillis

    fun now(): Long = timeProvider()

}
