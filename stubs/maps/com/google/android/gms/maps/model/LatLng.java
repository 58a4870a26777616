/*
 * Stand-in for Google Play services Maps, which no package registry serves in a form that runs
 * here. It keeps what the app hands it so that it can be read back; it draws nothing.
 */
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
