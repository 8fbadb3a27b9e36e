/*
 * Stand-in for Google location's com.google.android.gms.location.Priority: play-services-location's
 * client needs the Play services app, which the host (Robolectric) lacks. Only the constant the app uses.
 */
package com.google.android.gms.location;

public final class Priority {
    /** The most accurate fix; FusedLocationProviderClient takes it from the GPS provider. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
