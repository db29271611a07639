/*
 * Passes one shared subject through a list of interceptors, each invoked as a suspend function of
 * (chain, subject). a restarts at the first interceptor with a new subject, f swaps the subject
 * and continues, and d just continues; index holds the next position, or -1 once the chain is
 * finished.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class InterceptorChain(
    context: Any,
    private val interceptors: List<Any>,
    subject: Any,
    override val coroutineContext: CoroutineContext,
) : hc7(context) {

    private var index: Int = 0
    var subject: Any = subject

    override suspend fun a(newSubject: Any): Any {
        index = 0
        subject = newSubject
        return d()
    }

    override fun c(): Any = subject

    override suspend fun d(): Any {
        val currentIndex = index
        return when {
            currentIndex < 0 -> c()
            currentIndex >= interceptors.size -> {
                finish()
                c()
            }
            else -> proceedInternal()
        }
    }

    override suspend fun f(newSubject: Any): Any {
        subject = newSubject
        return d()
    }

    fun finish() {
        index = -1
    }

    // Runs the remaining interceptors in order; an index of -1 means the chain was finished
    suspend fun proceedInternal(): Any {
        while (true) {
            val currentIndex = index
            if (currentIndex == -1) {
                return c()
            }
            if (currentIndex >= interceptors.size) {
                finish()
                return c()
            }
            val interceptor = interceptors[currentIndex] as suspend (Any, Any) -> Any
            // Advancing first lets an interceptor run the rest itself through d or f; with two
            // interceptors, the first calling d runs the second, which sets -1, and this loop then
            // returns.
            index = currentIndex + 1
            interceptor(this, c())
        }
    }
}
