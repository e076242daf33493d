/*
 * Starts coroutines through the dispatcher of their context instead of in the calling thread. Each
 * starter resumes the intercepted continuation with Unit in a cancellable way. Any exception
 * thrown while creating or dispatching it is first reported to the completion and then rethrown to
 * the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

internal fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        createCoroutineUnintercepted(receiver, completion)
                .intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

internal fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) =
    try {
        intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

/**
 * Reports [e] to this continuation and rethrows it.
 */
private fun Continuation<*>.resumeWithException(e: Throwable): Nothing {
    // The failure reaches the completion as a failed Result before the throw, so both the
    // coroutine's owner and the caller see it.
    resumeWith(Result.failure(e))
    throw e
}
