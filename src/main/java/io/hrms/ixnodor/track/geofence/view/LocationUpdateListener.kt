/*
 * Location callback that GeoFencingActivity passes to requestLocationUpdates; it ignores every
 * result it receives.
 */
package io.hrms.ixnodor.track.geofence.view

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateListener : LocationCallback() {

    // Location results are not processed here.
    override fun onLocationResult(locationResult: LocationResult) {
    }

}
