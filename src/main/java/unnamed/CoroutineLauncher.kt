package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' builders, under the names the callers use. */
object CoroutineLauncher {

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)

    /** Launches [block] in [scope] on [dispatcher], under a supervisor job (its failure cancels no sibling). */
    fun childWithDefaultDispatcherAndSupervisorJob(
        scope: CoroutineScope,
        dispatcher: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(dispatcher + SupervisorJob(scope.coroutineContext[Job]), block = block)
}

object DelayUtils {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

object DispatcherProvider {
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun background(): CoroutineDispatcher = Dispatchers.IO
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}

object AppDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun background(): CoroutineDispatcher = Dispatchers.IO
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
}

/** Runs blocks on the main thread. */
object ThreadHelper {
    private val main = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        main.post(block)
    }

    /** At once when called on the main thread, else posted to it. */
    fun runOnUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    fun execute(block: () -> Unit) = runOnUi(block)
}
