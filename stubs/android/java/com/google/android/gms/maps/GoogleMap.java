// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK for Android), which needs
// Google Play services on a device. Plain stand-in, not the vendor's code: draws nothing; keeps
// the markers added and the camera position it is moved to, so a test can read them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Test hook (not in the real SDK): the markers added so far, oldest first. */
    public List<Marker> getMarkersForTest() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }
}
