/*
 * Stand-in for Google location's com.google.android.gms.location.SettingsClient (the real client needs
 * the Play services app, which the host lacks): checks the device's location providers through
 * android.location.LocationManager. When the provider a request needs is off, the task fails with a
 * ResolvableApiException whose resolution opens the system's location settings.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Activity activity;

    SettingsClient(Activity activity) {
        this.activity = activity;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest settingsRequest) {
        LocationManager locationManager =
                (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest request : settingsRequest.requests) {
            if (!locationManager.isProviderEnabled(FusedLocationProviderClient.providerFor(request))) {
                PendingIntent resolution = PendingIntent.getActivity(activity, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(
                        new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
