/*
 * Stand-in for Google Play services Maps, which no package registry serves in a form that runs
 * here. It keeps what the app hands it so that it can be read back; it draws nothing.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
