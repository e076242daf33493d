/*
 * Stand-in for com.google.android.gms:play-services-maps (not served by the Maven registry):
 * a plain map that records what is added to it; no rendering, no network.
 */
package com.google.android.gms.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/** The map: keeps the shapes added, the camera and the my-location setting. */
public final class GoogleMap {
    private final List<Object> shapes = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2f;
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap() {
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    @NonNull
    public Circle addCircle(@NonNull CircleOptions options) {
        Circle circle = new Circle(options);
        shapes.add(circle);
        return circle;
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options);
        shapes.add(marker);
        return marker;
    }

    @NonNull
    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        shapes.add(polyline);
        return polyline;
    }

    /** What the app has drawn (circles, markers, polylines), for the tests to read; not a member of the real map. */
    @NonNull
    public List<Object> getShapes() {
        return shapes;
    }

    /** Removes every circle, marker and polyline. */
    public void clear() {
        for (Object shape : shapes) {
            if (shape instanceof Marker) ((Marker) shape).remove();
        }
        shapes.clear();
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        applyCamera(update);
    }

    /**
     * Moves the camera at once, while the real map animates the move over time.
     */
    public void animateCamera(@NonNull CameraUpdate update) {
        applyCamera(update);
    }

    private void applyCamera(CameraUpdate update) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /**
     * Only stores the flag; the real map also checks location permission and shows the location
     * layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /**
     * Kept but never called here, as there is no button to tap; the real map calls it when its
     * my-location button is tapped.
     */
    public void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }
}
