/*
 * Stand-in for com.google.android.gms:play-services-maps (not served by the Maven registry):
 * a plain map that records what is added to it; no rendering, no network.
 */
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
