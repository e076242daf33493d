/*
 * Stand-in for net.gotev:uploadservice 4.x (see UploadServiceConfig.kt): UploadService keeps the
 * uploads in progress and runs each one as an UploadTask on its own worker threads, which stop
 * after UploadServiceConfig.idleTimeoutSeconds without work (the library runs them in an Android
 * service that stops after that idle time).
 */
package net.gotev.uploadservice

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UploadService private constructor() {
    companion object {
        private const val TAG = "UploadService"
        private val tasks = ConcurrentHashMap<String, UploadTask>()
        private var pool: ThreadPoolExecutor? = null

        /** The ids of the uploads in progress. */
        @JvmStatic
        val taskList: List<String>
            get() = tasks.keys.toList()

        /** Stops the upload with this id; it ends as cancelled. */
        @JvmStatic
        fun stopUpload(uploadId: String) {
            tasks[uploadId]?.cancel()
        }

        @Synchronized
        internal fun start(task: UploadTask) {
            if (tasks.putIfAbsent(task.id, task) != null) {
                Log.e(TAG, "Preventing upload with id: ${task.id} to be uploaded twice")
                return
            }
            val threads = Runtime.getRuntime().availableProcessors()
            val executor = pool ?: ThreadPoolExecutor(
                threads, threads, UploadServiceConfig.idleTimeoutSeconds.toLong(), TimeUnit.SECONDS,
                LinkedBlockingQueue()
            ) { runnable -> Thread(runnable, "UploadService").apply { isDaemon = true } }
                .apply { allowCoreThreadTimeOut(true) }
                .also { pool = it }
            executor.execute(task)
        }

        internal fun taskCompleted(uploadId: String) {
            tasks.remove(uploadId)
        }
    }
}
