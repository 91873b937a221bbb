// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK for Android).
// Plain stand-in.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
