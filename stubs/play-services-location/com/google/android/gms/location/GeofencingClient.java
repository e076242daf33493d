/*
 * Stand-in for com.google.android.gms.location.GeofencingClient of play-services-location (its client needs
 * the Google Play services app): it watches the device LocationManager's GPS fixes and, when one crosses a
 * registered geofence, sends the geofence's PendingIntent with the extras GeofencingEvent.fromIntent reads.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns each GPS fix into enter and exit transitions for every geofence in the request, and sends
 * them through the request's PendingIntent.
 */
public class GeofencingClient {
    private static final Map<PendingIntent, LocationListener> listeners = new HashMap<>();
    private final Context context;
    private final LocationManager manager;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationListener old = listeners.remove(pendingIntent);
        if (old != null) manager.removeUpdates(old);
        Map<String, Boolean> inside = new HashMap<>();
        LocationListener listener = location -> {
            for (Geofence fence : request.getGeofences()) {
                float[] metres = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), fence.getLatitude(), fence.getLongitude(), metres);
                boolean in = metres[0] <= fence.getRadius();
                Boolean was = inside.put(fence.getRequestId(), in);
                // Only enter and exit are derived, so dwell transitions, loitering delays and
                // geofence expiration never take effect, unlike the library, which handles all
                // three.
                int transition = in ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                // The first fix only triggers what the request's initial trigger asks for (its bits match the transitions').
                boolean crossed = was == null ? (request.getInitialTrigger() & transition) != 0 : was != in;
                if (crossed && (fence.getTransitionTypes() & transition) != 0) send(pendingIntent, transition, fence, location);
            }
        };
        listeners.put(pendingIntent, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) listener.onLocationChanged(last);
        return Tasks.forResult(null);
    }

    private void send(PendingIntent pendingIntent, int transition, Geofence fence, Location location) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        Intent event = new Intent()
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
            .putExtra("com.google.android.location.intent.extra.triggering_location", location);
        try {
            pendingIntent.send(context, 0, event);
        } catch (PendingIntent.CanceledException ignored) {
            // Play services drops a geofence whose PendingIntent was cancelled.
        }
    }
}
