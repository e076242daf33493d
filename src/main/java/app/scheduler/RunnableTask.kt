/*
 * Wraps a plain Runnable as a TaskNode with a submission time and a context. run calls
 * taskContext.afterTask in a finally block, so it happens even when the block throws.
 */
package app.scheduler

import app.dispatch.DebugStrings

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : TaskNode(submissionTime, taskContext) {

    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }
    override fun toString() = "Task[" +
        DebugStrings.classSimpleName(block) + "@" +
        DebugStrings.hexAddress(block) + ", " +
        "$submissionTime, $taskContext]"
}
