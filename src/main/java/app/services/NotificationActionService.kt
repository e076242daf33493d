/*
 * Handles the response to a notification action. A "YES" action with a network connection passes
 * the geofence transition and coordinates from the intent extras to GeoAttendanceMarker to resolve
 * an address. Without a network it appends a note and shows a toast. Any other action cancels
 * notification 213123.
 */
package app.services

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.approval2.GeoAttendanceMarker
import app.text.AppUtils

class NotificationActionService : IntentService(TAG) {

    companion object {

        private val TAG: String = NotificationActionService::class.java.simpleName

    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent!!.action == "YES") {

            val isNetworkConnected = AppUtils.isNetworkAvailable(applicationContext)
            if (isNetworkConnected) {
                val geoAttendanceMarker = GeoAttendanceMarker(applicationContext)
                // Missing extras become empty strings rather than null before they reach
                // resolveAddress.
                val transitionType = intent.getStringExtra("geofenceTransition") ?: ""
                val latitude = intent.getStringExtra("lat") ?: ""
                val longitude = intent.getStringExtra("lng") ?: ""
                geoAttendanceMarker.resolveAddress(transitionType, latitude, longitude, "", "")
            } else {
                AppUtils.appendToNotesFile("NotificationActionService : Please check your internet connection")
                AppUtils.showToast(applicationContext, "Please check your internet connection", Toast.LENGTH_LONG)
            }
        } else {
            // Also reached when the intent has no action, because a null action never equals
            // "YES".
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(213123)
        }
    }

}
