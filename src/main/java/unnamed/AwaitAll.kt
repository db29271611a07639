/*
 * Wraps kotlinx awaitAll for collections and arrays, returning an empty list at once when given
 * nothing. joinAll waits on the jobs one at a time, in iteration order.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

suspend fun awaitAll(collection: Collection<Deferred<*>>): List<*> {
    if (collection.isEmpty()) return emptyList<Any?>()
    return kotlinx.coroutines.awaitAll(*collection.toTypedArray())
}

suspend fun awaitAllArray(ys: Array<Deferred<*>>): List<*> {
    if (ys.isEmpty()) return emptyList<Any?>()
    return kotlinx.coroutines.awaitAll(*ys)
}

suspend fun joinAll(collection: Collection<Job>) {
    for (element in collection)
        element.join()
}
