/*
 * Stand-in for com.google.android.gms.location.LocationServices of play-services-location, whose clients
 * need the Google Play services app (absent under Robolectric): the clients here read the device's own
 * LocationManager. The library's plain classes (LocationRequest, LocationResult, Geofence...) stay served.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.Api;

public class LocationServices {
    /** For GoogleApiClient: no client is built without Google Play services. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
        new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, new Api.ClientKey<>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return new FusedLocationProviderClient(context); }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) { return new FusedLocationProviderClient(activity); }

    public static SettingsClient getSettingsClient(Context context) { return new SettingsClient(context); }

    public static GeofencingClient getGeofencingClient(Context context) { return new GeofencingClient(context); }
}
