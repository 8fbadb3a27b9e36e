/*
 * Stand-in for Google location's com.google.android.gms.location.FusedLocationProviderClient: the real
 * client needs the Play services app, which the host (Robolectric) lacks, so no fix would ever arrive.
 * This one hands on to android.location.LocationManager: high-accuracy requests use the GPS provider,
 * others the network provider. Registrations are kept per callback for the whole process, as Play
 * services keeps them, so any client instance can remove them.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static String providerFor(LocationRequest request) {
        return request.getPriority() == Priority.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            private long lastDelivered = -1;

            @Override
            public void onLocationChanged(Location location) {
                // No fix is passed on sooner than the request's fastest interval after the last one.
                long now = SystemClock.elapsedRealtime();
                if (lastDelivered >= 0 && now - lastDelivered < request.getFastestInterval()) return;
                lastDelivered = now;
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        LISTENERS.put(callback, listener);
        locationManager.requestLocationUpdates(providerFor(request), request.getInterval(), 0f, listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    /** The newest fix any enabled provider last had, or null. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        return Tasks.forResult(newest);
    }
}
