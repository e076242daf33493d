/*
 * Wraps the location checks needed before reading a position: whether fine-location permission is
 * granted, whether any location provider is on, asking for that permission from an activity or a
 * fragment, and asking Play services whether the device settings meet a high-accuracy request. The
 * settings check runs asynchronously. Its completion listener passes the result to a private
 * handler, which starts the system dialog for fixing settings when that is possible. That dialog's
 * outcome comes back to the hosting activity's activity-result callback under request code 1.
 */
package app.text

import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.track.markattendance.view.MarkAttendanceActivity

object LocationHelper {

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant returns false.
     */
    fun hasLocationPermission(context: Context): Boolean {
        val fine = ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        return fine
    }

    /**
     * Returns true if either GPS or the network provider is enabled, so a network-only setup still
     * counts as enabled.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    /**
     * The user's answer arrives in the activity's onRequestPermissionsResult under the given
     * requestCode.
     */
    fun requestPermission(activity: AppCompatActivity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            ),
            requestCode
        )
    }

    /**
     * Uses the fragment's own request, so the answer goes to the fragment's
     * onRequestPermissionsResult rather than the activity's.
     */
    fun requestPermissionFromFragment(fragment: Fragment, requestCode: Int) {
        fragment.requestPermissions(
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ),
            requestCode
        )
    }


    fun checkLocationSettings3(context: Context) {

        // The priority and intervals only describe what the settings check must support; no
        // location updates are requested here.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval(1000)

        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        // Asks for the resolution dialog to be shown without a "never" choice.
        locationSettingsRequestBuilder.setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(context)
        val task = settingsClient.checkLocationSettings(locationSettingsRequestBuilder.build())

      // The request code is fixed at 1, so the receiving activity must match on 1.
      task.addOnCompleteListener { response -> onLocationSettingsResult(context, 1, response) }
    }

    private
    /**
     * getResult rethrows a failed task as ApiException, and a successful check returns and does
     * nothing. Only RESOLUTION_REQUIRED is acted on; every other status code falls through
     * silently.
     */
    fun onLocationSettingsResult(context: Context, resultCode: Int, task: Task<*>) {
        try {
            task.getResult(ApiException::class.java)
        } catch (ex: ApiException) {
            when (ex.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED ->
                    try {
                        val resolvableApiException = ex as ResolvableApiException
                        // A dashboard context starts the dialog directly. Any other context is
                        // cast to MarkAttendanceActivity, and if that cast fails the
                        // ClassCastException below is caught and no dialog appears.
                        if (context is NewDashboardActivity) {
                            resolvableApiException
                                .startResolutionForResult(context, resultCode)
                        } else {
                            resolvableApiException
                                .startResolutionForResult(context as MarkAttendanceActivity, resultCode)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                    } catch (e: ClassCastException) {
                    }
            }
        }
    }
}
