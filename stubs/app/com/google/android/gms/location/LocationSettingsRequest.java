/*
 * Stand-in for Google location's com.google.android.gms.location.LocationSettingsRequest (the real
 * client needs the Play services app, which the host lacks): the requests whose settings
 * SettingsClient checks.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {
    final List<LocationRequest> requests = new ArrayList<>();
    // Whether the resolution may be offered again after the user declined it; the host's settings
    // screen is always offered, so nothing reads it here.
    boolean alwaysShow;

    private LocationSettingsRequest() {
    }

    public static final class Builder {
        private final LocationSettingsRequest settingsRequest = new LocationSettingsRequest();

        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            settingsRequest.requests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            settingsRequest.alwaysShow = show;
            return this;
        }

        public LocationSettingsRequest build() {
            return settingsRequest;
        }
    }
}
