/*
 * Queues intents as JobIntentService work. Each one is handed to GeofenceTransitionNotifier on the
 * job's background thread, and the notifier instance is not kept.
 */
package app.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import geofence.GeofenceTransitionNotifier

class WorkerJobService : JobIntentService() {

    companion object {

        /**
         * Every enqueue uses this one id, as JobIntentService expects for work sent to the same
         * service class.
         */
        private const val JOB_ID = 1

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context,
                WorkerJobService::class.java, JOB_ID, intent)
        }

    }

    override fun onHandleWork(intent: Intent) {
        GeofenceTransitionNotifier(applicationContext, intent)
    }

}
