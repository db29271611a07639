/*
 * Starts suspend blocks directly on the calling thread without dispatching them and turns their
 * outcome into a completion. startCoroutine resumes a separate completion and sets the thread
 * context around the first run. runInternal uses the coroutine itself as the continuation and
 * completes it through makeCompletingOnce. It then returns the value, returns COROUTINE_SUSPENDED
 * or throws the failure cause. The file-level suppression lets it use declarations internal to the
 * coroutine libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

internal abstract class CoroutineRunner {
  companion object {
    fun startCoroutine(
      function: suspend Any?.() -> Any?,
      o: Any?,
      completion: Continuation<Any?>,
    ) {
      val wrapped = probeCoroutineCreated(completion)
      val result =
        try {
          val context = wrapped.context
          val oldValue = ContextUtils.updateThreadContext(context, null)
          try {
            probeCoroutineResumed(wrapped)
            function.startCoroutineUninterceptedOrReturn(o, wrapped)
          } finally {
            ContextUtils.restoreThreadContext(context, oldValue)
          }
        } catch (e: Throwable) {
          // A DispatchException only wraps the real failure, so the completion receives its cause.
          val original = if (e is DispatchException) e.cause else e
          wrapped.resumeWith(Result.failure(original))
          return
        }
      // COROUTINE_SUSPENDED means the block will resume the completion itself later.
      if (result !== COROUTINE_SUSPENDED) {
        wrapped.resumeWith(Result.success(result))
      }
    }

    // Rethrows every failure of the block.
    fun runSafe(
      coroutine: CoroutineDispatcher2,
      startBlock: Any?,
      block: suspend Any?.() -> Any?,
    ): Any? =
      runInternal(coroutine, true, startBlock, block)

    // A timeout raised for this same coroutine is not rethrown.
    fun runSafeStrict(
      coroutine: CoroutineDispatcher2,
      startBlock: Any?,
      block: suspend Any?.() -> Any?,
    ): Any? =
      runInternal(coroutine, false, startBlock, block)

    fun failDispatch(
      coroutine: CoroutineDispatcher2,
      exception: DispatchException,
    ): Nothing {
      val completed = CompletedFailure(exception.cause)
      // Records the failure on the coroutine before throwing, so its state and the thrown error
      // agree.
      coroutine.makeCompleting(completed)
      throw exception.cause
    }

    fun isNotOwnTimeout(
      coroutine: CoroutineDispatcher2,
      cause: Throwable,
    ) = cause !is TimeoutCancellationException || cause.coroutine !== coroutine

    fun runInternal(
      coroutine: CoroutineDispatcher2,
      safe: Boolean,
      o: Any?,
      block: suspend Any?.() -> Any?,
    ): Any? {
      val result =
        runCatching {
          block.startCoroutineUninterceptedOrReturn(o, coroutine)
        }.getOrElse { throwable ->
          if (throwable is DispatchException) {
            failDispatch(coroutine, throwable)
          } else {
            CompletedFailure(throwable)
          }
        }
      if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      val state = coroutine.makeCompletingOnce(result)
      // Children are still running, so the coroutine finishes later and callers see it as
      // suspended.
      if (state === CoroutineSingletons.completingWaitingChildren) return COROUTINE_SUSPENDED
      coroutine.afterCompletionUndispatched()
      if (state is CompletedFailure) {
        val cause = state.cause
        // Only the strict variant, facing this coroutine's own timeout, falls through here instead
        // of throwing.
        if (safe || isNotOwnTimeout(coroutine, cause)) {
          throw cause
        }
        // An exception from the block itself is still thrown; if the block returned normally, say
        // 5, while its own timeout cancelled it, 5 is returned.
        return (result as? CompletedFailure)?.cause?.let { throw it } ?: result
      }
      return CoroutineSingletons.unboxState(state)
    }
  }
}
