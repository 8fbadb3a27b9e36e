/*
 * Stand-in for Google location's com.google.android.gms.location.LocationSettingsResponse (the real
 * client needs the Play services app, which the host lacks): the success value of
 * SettingsClient.checkLocationSettings. The app reads nothing from it.
 */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
