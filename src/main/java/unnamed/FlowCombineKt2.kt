package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.collections.IndexedValue

suspend fun <T, R> combineFlows(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T?>) -> Unit
) {
    coroutineScope {
        val size = flows.size
        if (size == 0) return@coroutineScope
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(Uninitialized)
        val channel = Channel<IndexedValue<T>>(size) // Capacity == number of flows
        val remainingActiveFlows = AtomicInteger(size) // Will close channel when all flows are done
        for (i in 0 until size) {
            launch { // Launch flow collector
                try {
                    flows[i].collect { value ->
                        channel.send(IndexedValue(i, value))
                        yield()
                    }
                } finally {
                    if (remainingActiveFlows.decrementAndGet() == 0) channel.close()
                }
            }
        }
        // Round in which a value of each flow was last taken
        val lastReceivedRound = ByteArray(size)
        var remainingUninitialized = size
        var roundNum: Byte = 1
        while (true) { // until the channel is closed
            // Take the values already waiting, ending the round on a second value of the same flow
            var element = channel.receiveCatching().getOrNull() ?: break // closed
            do {
                val i = element.index
                val previous = latestValues[i]
                latestValues[i] = element.value
                if (previous === Uninitialized) --remainingUninitialized
                if (lastReceivedRound[i] == roundNum) break
                lastReceivedRound[i] = roundNum
                element = channel.tryReceive().getOrNull() ?: break
            } while (true)
            // Transform only once every flow has produced a value
            if (remainingUninitialized == 0) {
                val results = arrayFactory()
                @Suppress("UNCHECKED_CAST")
                val values = latestValues as Array<T?>
                if (results == null) {
                    transform(collector, values)
                } else {
                    values.copyInto(results) // copy for transform
                    transform(collector, results)
                }
            }
            ++roundNum
        }
    }
}

private object Uninitialized
