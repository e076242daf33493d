/*
 * Stand-in for com.google.android.gms.location.LocationServices of play-services-location, whose clients
 * need the Google Play services app (absent under Robolectric): the clients here read the device's own
 * LocationManager. The library's plain classes (LocationRequest, LocationResult, Geofence...) stay served.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Hands out clients that read the device's LocationManager, along with an API whose client never
 * connects.
 */
public class LocationServices {
    /** For GoogleApiClient: its client fails to connect as without Google Play services (SERVICE_MISSING). */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
        new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            @Override
            public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                          ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
                return new MissingServicesClient(looper);
            }
        }, new Api.ClientKey<>());

    private static class MissingServicesClient implements Api.Client {
        private final Looper looper;
        MissingServicesClient(Looper looper) { this.looper = looper; }
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // Every connect posts SERVICE_MISSING on the given looper, unlike the library, which
            // binds to the Google Play services app when it is installed.
            new Handler(looper).post(() -> callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
        public int getMinApkVersion() { return 0; }
        public Intent getSignInIntent() { return null; }
        public IBinder getServiceBrokerBinder() { return null; }
        public String getEndpointPackageName() { return "com.google.android.gms"; }
        public String getLastDisconnectMessage() { return null; }
        public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }
        public void disconnect() { }
        public void disconnect(String reason) { }
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { }
        public boolean isConnected() { return false; }
        public boolean isConnecting() { return false; }
        public boolean providesSignIn() { return false; }
        public boolean requiresAccount() { return false; }
        public boolean requiresGooglePlayServices() { return false; }
        public boolean requiresSignIn() { return false; }
        public Feature[] getAvailableFeatures() { return new Feature[0]; }
        public Feature[] getRequiredFeatures() { return new Feature[0]; }
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return new FusedLocationProviderClient(context); }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) { return new FusedLocationProviderClient(activity); }

    public static SettingsClient getSettingsClient(Context context) { return new SettingsClient(context); }

    public static GeofencingClient getGeofencingClient(Context context) { return new GeofencingClient(context); }
}
