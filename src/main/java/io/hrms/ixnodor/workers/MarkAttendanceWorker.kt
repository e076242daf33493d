/*
 * Runs as a WorkManager task that replays stored location punches. It cancels a pending
 * notification and reads the saved rows from DatabaseHelper.getLatLongs. It then passes each row's
 * transition type, coordinates, id and punch time to GeoAttendanceMarker.resolveAddress. It
 * reports success once the loop ends, whatever resolveAddress does with each row.
 */
package io.hrms.ixnodor.workers

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.database.DatabaseHelper
import app.database.StoreMobilePunchColumns
import app.approval2.GeoAttendanceMarker
import app.text.AppUtils

class MarkAttendanceWorker(private val context: Context, private val workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    @SuppressLint("RestrictedApi")
    override fun doWork(): Result {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(213123)//dismiss notification

        AppUtils.appendToNotesFile("MarkAttendanceWorker : doWork")
        val latLngs = DatabaseHelper(context).getLatLongs()
        // One marker instance is shared by every row in this run.
        val geoAttendanceMarker = GeoAttendanceMarker(context)
        if (latLngs.isNotEmpty()) {
            for (latLngRecord in latLngs) {
                // Every listed column must be present in each row. A missing one throws
                // NullPointerException, and WorkManager then records the run as failed instead of
                // successful.
                val transitionType = latLngRecord[StoreMobilePunchColumns.geofenceTransition]!!
                val latitude = latLngRecord[StoreMobilePunchColumns.lat]!!
                val longitude = latLngRecord[StoreMobilePunchColumns.lng]!!
                val id = latLngRecord[StoreMobilePunchColumns.id]!!
                val locationTime = latLngRecord[StoreMobilePunchColumns.punchTime]!!
                geoAttendanceMarker.resolveAddress(transitionType, latitude, longitude, id, locationTime)
            }
        }
        return Result.success()
    }
}
