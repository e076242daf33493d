/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient of play-services-location
 * (its client needs the Google Play services app): hands the device LocationManager's last known and
 * updated GPS locations to the app's LocationCallback.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Relays GPS fixes from the device's LocationManager to each registered LocationCallback.
 */
public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        removeLocationUpdates(callback);
        listeners.put(callback, listener);
        // Only the GPS provider and the request's interval are used, and priority and the other
        // request settings are ignored, unlike the fused provider.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener, target);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // As the fused provider does, the last known fix comes at once.
        if (last != null) new Handler(target).post(() -> { if (listeners.get(callback) == listener) listener.onLocationChanged(last); });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    /**
     * Changes nothing, unlike the library, which switches mock mode on or off.
     */
    public Task<Void> setMockMode(boolean mockMode) {
        return Tasks.forResult(null);
    }
}
