/*
 * Queues geofence intents as JobIntentService work. For each one, it constructs
 * GeofenceEventHandler with the application context and the intent.
 */
package io.hrms.ixnodor.track.geofence.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import geofence.GeofenceTransitionNotifier as GeofenceEventHandler

class GeofenceTransitionsJobIntentService : JobIntentService() {
    /**
     * Convenience method for enqueuing work in to this service.
     */
    companion object {
        /**
         * JobIntentService requires every enqueue for this class to use the same job id.
         */
        private val JOB_ID = 1

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val context: Context = applicationContext
        GeofenceEventHandler(context, intent)
    }
}
