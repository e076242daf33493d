/*
 * Stand-in for com.google.android.gms:play-services-maps (not served by the Maven registry):
 * a plain map that records what is added to it; no rendering, no network.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/** A fragment showing a plain view; getMapAsync hands its GoogleMap over once the view exists. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) deliver(callback);
        pending.clear();
    }

    /** Calls back on the main thread with the map, once this fragment's view is created. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (getView() != null) deliver(callback);
        else pending.add(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }
}
