package tasks

import b5.a_2
import b5.h_2
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the task completes, then returns its result, throws its exception,
 * or throws [CancellationException] if the task was cancelled.
 */
suspend fun <T> h_2<T>.await(): T = awaitImpl(null)

private suspend fun <T> h_2<T>.awaitImpl(cancellationTokenSource: a_2? = null): T {
    // fast path
    if (isComplete) {
        // The exception is checked before the cancelled state, so a task that has an exception
        // always throws that exception, never CancellationException.
        exception?.let { throw it }
        return if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }

    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor) {
            val e = it.exception
            if (e != null) {
                continuation.resumeWithException(e)
            } else {
                if (it.isCanceled)
                    // cancel() makes the suspended caller throw CancellationException.
                    continuation.cancel()
                else
                    continuation.resume(it.result)
            }
        }
    }
}
