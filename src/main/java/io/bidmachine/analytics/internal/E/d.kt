/*
 * Holds three dispatcher factories, each run lazily on first use. A shared default instance is
 * built from Main, IO and Default.
 */
package io.bidmachine.analytics.internal.E

import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import kotlinx.coroutines.Dispatchers

internal class d(
    private val a: () -> Dispatcher,
    private val b: () -> Dispatcher,
    private val c: () -> Dispatcher
) {
    private val d by lazy(a)
    private val e by lazy(b)
    private val f by lazy(c)

    /**
     * In the default instance this is Dispatchers.IO, and b() gives Dispatchers.Default.
     */
    fun c() = e

    fun b() = f

    companion object {
        // Default instance.
        private val h = d(
            { Dispatchers.Main },
            { Dispatchers.IO },
            { Dispatchers.Default }
        )

        fun a(): d = h
    }
}
