/*
 * Adapts a WorkScheduler, built once from the pool sizes, the keep-alive time and a name, to the
 * ExecutorDispatcher interface. dispatch ignores the ExecutionContext and forwards only the
 * runnable. dispatchOnScheduler also passes along a TaskContext and a fairness flag.
 */
package app.scheduler

import app.context.ExecutionContext
import app.dispatch.ExecutorDispatcher

internal open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleKeepAliveNs: Long,
    private val schedulerName: String
) : ExecutorDispatcher() {

    private var scheduler = createScheduler()

    private fun createScheduler() = WorkScheduler(corePoolSize, maxPoolSize,
        idleKeepAliveNs, schedulerName)

    override fun dispatch(context: ExecutionContext, runnable: Runnable) {
        scheduler.dispatch(runnable)
    }

    fun dispatchOnScheduler(runnable: Runnable, taskContext: TaskContext, fair: Boolean) {
        scheduler.dispatch(runnable, taskContext, fair)
    }
}
