/*
 * Stand-in for Google Play services Maps, which no package registry serves in a form that runs
 * here. It keeps what the app hands it so that it can be read back; it draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
