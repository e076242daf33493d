/*
 * Stand-in for com.google.android.gms:play-services-maps (not served by the Maven registry):
 * a plain map that records what is added to it; no rendering, no network.
 */
package com.google.android.gms.maps.model;

/** A marker on the map; its info window (title and snippet) shows only when it has a title. */
public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        infoWindowShown = !removed && options.getTitle() != null;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }
}
