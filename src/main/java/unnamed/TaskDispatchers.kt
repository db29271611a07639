package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** A coroutine dispatcher of the ad rendering layer. */
typealias TaskDispatcher = CoroutineDispatcher

/** The dispatchers that the ad rendering layer's providers hand out: kotlinx.coroutines' own. */
object TaskDispatchers {
    val main: MainCoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
