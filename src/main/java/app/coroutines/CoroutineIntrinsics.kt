@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs this block in the current thread until its first suspension point.
 * A result produced without suspending, or an exception thrown by the block,
 * is passed straight to [completion].
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(receiver: R, completion: Continuation<T>) {
    // The block and every result go through the continuation returned by probeCoroutineCreated,
    // not through completion directly.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion context's thread-local elements are installed only while the block runs
        // synchronously. The finally block restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception before the first suspension completes the coroutine instead of reaching the
        // caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the continuation itself later.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(result as T)
    }
}

/**
 * Runs the given [block] immediately in the current thread
 * until its first suspension point and tries to complete this coroutine
 * with its outcome. Returns [COROUTINE_SUSPENDED] while the block is
 * suspended or children are still running, rethrows a failure,
 * and otherwise returns the unboxed result.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedCancellableOrReturn(
        receiver: R,
        block: suspend R.() -> T
): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The exception is wrapped so that makeCompletingOnce records it as this coroutine's
        // failure.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when {
        // The block has finished but children are still running, so completion happens later.
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}
