/*
 * Base for scheduler tasks that carry a submission time and a TaskContext. The no-argument
 * constructor uses 0 and the default context.
 */
package app.scheduler

internal abstract class TaskNode(
    @JvmField internal var submissionTime: Long,
    @JvmField internal var taskContext: TaskContext
) : Runnable {
    constructor() : this(0, SchedulerDefaults.defaultContext)
}
