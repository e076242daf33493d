/*
 * Exposes a coroutine Job as a ListenableFuture. Every future method delegates to a
 * SettableFuture, and a handler registered on the job at construction copies the job's outcome
 * onto it. Callers must call setResult before the job completes normally, because normal
 * completion only requires that the future is already done. If the job is cancelled, the future is
 * cancelled; cancelling the future does not touch the job.
 */
package app.coroutines.futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

/**
 * Wrapper so you can get futures for coroutines. When the job completes, the future is cancelled
 * or failed to match it; a successful result is set through [setResult].
 */
class JobListenableFuture<R : Any>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {

    init {
        job.invokeOnCompletion(JobCompletionListener())
    }

    fun setResult(result: R) {
        underlying.set(result)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return underlying.isCancelled
    }

    override fun isDone(): Boolean {
        return underlying.isDone
    }

    override fun get(): R {
        return underlying.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return underlying.get(timeout, unit)
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        underlying.addListener(listener, executor)
    }

    private inner class JobCompletionListener : (Throwable?) -> Unit {

        override operator fun invoke(throwable: Throwable?) {
            when (throwable) {
                null -> require(underlying.isDone)
                is CancellationException -> {
                    underlying.cancel(true)
                }
                else -> {
                    // Failures are unwrapped one level. A failure whose cause is an IOException is
                    // reported as that IOException, and a failure with no cause is reported as
                    // itself.
                    underlying.setException(throwable.cause ?: throwable)
                }
            }
        }

    }

}
