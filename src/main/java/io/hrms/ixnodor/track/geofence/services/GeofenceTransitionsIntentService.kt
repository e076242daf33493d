/*
 * Passes each incoming geofence intent, together with the application context, to
 * GeofenceEventHandler on the IntentService worker thread named by TAG. Constructing the handler
 * is the only work done, and a null intent throws.
 */
package io.hrms.ixnodor.track.geofence.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import geofence.GeofenceTransitionNotifier as GeofenceEventHandler

/**
 * Listener for geofence transition changes.
 */
class GeofenceTransitionsIntentService : IntentService(TAG) {

    override fun onHandleIntent(intent: Intent?) {
        val context: Context = applicationContext

        GeofenceEventHandler(context, intent!!)
    }

    companion object {
        private val TAG = GeofenceTransitionsIntentService::class.java.simpleName
    }
}
