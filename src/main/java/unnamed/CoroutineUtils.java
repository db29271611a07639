/*
 * Starts suspend functions as coroutines and resumes continuations through their interceptor. Any
 * throwable raised while starting or resuming goes to a completion continuation as a failure. Each
 * starter builds the coroutine with createCoroutineUnintercepted, wraps it with intercepted, and
 * hands it with a Unit success result to ContinuationResumer.resume. resumeWithException then
 * delivers the error and rethrows it unchecked, so the caller still sees the throwable after the
 * completion has received it.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CoroutineUtils {
    public static final void resumeWithException(@NotNull Continuation<?> continuation, @NotNull Throwable th) {
        try {
            Throwable cause;
            // A DispatchException is unwrapped so the completion gets its underlying cause rather
            // than the wrapper; any other throwable passes through unchanged.
            if (th instanceof DispatchException) {
                cause = ((DispatchException) th).getCause();
            } else {
                cause = th;
            }
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(cause)));
            // After the failure is delivered the cause is rethrown, so it reaches both the
            // continuation and the caller; the catch below rethrows it unchecked, and it would do
            // the same with anything thrown by resumeWith itself.
            throw cause;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void resumeIntercepted(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> continuation2) {
        try {
            // Intercepting first lets the continuation's interceptor decide where the resume runs.
            Continuation<?> intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            ContinuationResumer.resume(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            // A failure while resuming is reported to the second continuation, not to the one
            // being resumed.
            resumeWithException(continuation2, th);
        }
    }

    public static final void startCoroutine(@NotNull Function1<? super Continuation<? super Unit>, ? extends Object> function1, @NotNull Continuation<? super Unit> continuation) {
        try {
            // The completion passed in receives the coroutine's final result and, through the
            // catch, any throwable raised while creating or starting it.
            Continuation<?> intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation));
            Result.Companion companion = Result.Companion;
            ContinuationResumer.resume(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    public static final void startCoroutineWithReceiver(@NotNull Function2<Object, ? super Continuation<? super Unit>, ? extends Object> function2, @Nullable Object obj, @NotNull Continuation<? super Unit> continuation) {
        try {
            // The same as startCoroutine, except that obj is bound as the receiver of the
            // two-argument function.
            Continuation<?> intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation));
            Result.Companion companion = Result.Companion;
            ContinuationResumer.resume(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so even a checked throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
