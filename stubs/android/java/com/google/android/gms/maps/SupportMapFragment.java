// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK for Android),
// which needs Google Play services on a device. Plain stand-in, not the vendor's code: an
// androidx Fragment showing an empty frame; it owns one GoogleMap stand-in and hands it to each
// getMapAsync callback at once, on the caller's thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check, unlike the real fragment, which throws IllegalStateException.
        callback.onMapReady(map);
    }
}
