/*
 * Stand-in for com.google.android.gms.location.GeofencingClient of play-services-location (its client needs
 * the Google Play services app): without it no geofence can be registered, so adding one fails as
 * GEOFENCE_NOT_AVAILABLE does on such a device.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {
    GeofencingClient(Context context) {
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)));
    }
}
