// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK for Android).
// Plain stand-in: the options of a marker to add.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
