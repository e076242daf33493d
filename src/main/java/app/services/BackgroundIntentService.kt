/*
 * Passes each delivered intent to GeofenceTransitionNotifier on the IntentService worker thread. A
 * null intent throws through the non-null assertion.
 */
package app.services

import android.app.IntentService
import android.content.Intent
import geofence.GeofenceTransitionNotifier

class BackgroundIntentService : IntentService(TAG) {

    companion object {
        private val TAG = BackgroundIntentService::class.java.simpleName
    }

    override fun onHandleIntent(intent: Intent?) {
        GeofenceTransitionNotifier(applicationContext, intent!!)
    }

}
