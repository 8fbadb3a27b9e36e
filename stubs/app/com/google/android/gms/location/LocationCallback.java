/*
 * Stand-in for Google location's com.google.android.gms.location.LocationCallback (the real client needs
 * the Play services app, which the host lacks): what the app extends to receive fixes.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    /** Called with each fix; subclasses take the result, the base has no use for it. */
    public void onLocationResult(LocationResult locationResult) {
    }
}
