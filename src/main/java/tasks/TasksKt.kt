/*
 * Bridges a Play services Task into a coroutine: await returns at once for a finished task,
 * otherwise suspends until a completion listener resumes it.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the task completes, then returns its result, throws its exception,
 * or throws [CancellationException] if the task was cancelled.
 */
suspend fun <T> Task<T>.await(): T = awaitImpl(null)

private suspend fun <T> Task<T>.awaitImpl(cancellationTokenSource: CancellationTokenSource? = null): T {
    // fast path
    if (isComplete) {
        // The exception is checked before cancellation, so a failed task rethrows its own
        // exception.
        exception?.let { throw it }
        return if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }

    // The listener runs through DirectExecutor, so it fires on whichever thread completes the task
    // and resumes, fails or cancels the continuation there.
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor) {
            val e = it.exception
            if (e != null) {
                continuation.resumeWithException(e)
            } else {
                if (it.isCanceled)
                    // Cancelling the continuation makes the caller throw CancellationException,
                    // matching the fast path above.
                    continuation.cancel()
                else
                    continuation.resume(it.result)
            }
        }
    }
}
