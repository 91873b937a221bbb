// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK for Android). Plain
// stand-in: a camera move to a target and zoom, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
