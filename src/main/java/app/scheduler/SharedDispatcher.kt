/*
 * Offers a single shared dispatcher that sends every runnable to SharedScheduler.instance with the
 * blocking context and fair set to false, ignoring the ExecutionContext. limitedParallelism
 * returns this same instance once the request reaches SchedulerDefaults.maxPoolSize, and otherwise
 * defers to the base class.
 */
package app.scheduler

import app.context.ExecutionContext
import app.dispatch.Dispatcher
import app.dispatch.util.ParallelismChecks

internal class SharedDispatcher private constructor() : Dispatcher() {

    companion object {
        @JvmField
        val instance = SharedDispatcher()
    }

    override fun dispatch(context: ExecutionContext, runnable: Runnable) {
        SharedScheduler.instance.dispatchOnScheduler(runnable, SchedulerDefaults.blockingContext, false)
    }

    override fun limitedParallelism(parallelism: Int): Dispatcher {
        ParallelismChecks.checkParallelism(parallelism)
        if (parallelism >= SchedulerDefaults.maxPoolSize) return this
        return super.limitedParallelism(parallelism)
    }
}
