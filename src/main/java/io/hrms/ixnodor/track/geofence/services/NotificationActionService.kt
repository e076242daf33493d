/*
 * Acts on intents by their action. A YES action with a network connection passes the transition
 * and coordinates from the extras to GeoAttendanceMarker.resolveAddress. Any other action,
 * including none, cancels notification 213123.
 */
package io.hrms.ixnodor.track.geofence.services

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.approval2.GeoAttendanceMarker
import app.text.AppUtils

class NotificationActionService : IntentService(TAG) {

    override fun onHandleIntent(intent: Intent?) {

        if (intent!!.action == "YES") {
            if (AppUtils.isNetworkAvailable(applicationContext)) {
                // Missing extras become empty strings, and the last two arguments are always
                // empty.
                GeoAttendanceMarker(applicationContext).resolveAddress(intent.getStringExtra("geofenceTransition")
                        ?: "", intent.getStringExtra("lat") ?: "", intent.getStringExtra("lng")
                        ?: "", "", "")
            } else {
                // Without a network the request is dropped and not retried. The failure is only
                // written to the notes file and shown as a toast.
                AppUtils.appendToNotesFile("NotificationActionService : Please check your internet connection")
                AppUtils.showToast(applicationContext, "Please check your internet connection", Toast.LENGTH_LONG)
            }

        } else {
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(213123)
        }
    }

    companion object {
        private val TAG = NotificationActionService::class.java.simpleName
    }
}
