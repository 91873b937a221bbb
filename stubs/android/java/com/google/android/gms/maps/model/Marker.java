// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK for Android). Plain
// stand-in: a marker kept by the GoogleMap stand-in.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
