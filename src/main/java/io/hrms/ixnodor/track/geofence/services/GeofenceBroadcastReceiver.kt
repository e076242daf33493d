/*
 * Hands each geofence broadcast to GeofenceTransitionsJobIntentService as queued work instead of
 * processing it in the receiver. A null context or intent throws.
 */
package io.hrms.ixnodor.track.geofence.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        GeofenceTransitionsJobIntentService.enqueueWork(context!!, intent!!)
    }
}
