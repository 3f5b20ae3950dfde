// Stand-in for a served library that needs Google Play services' own app, which Robolectric lacks
// (play-services-location's LocationServices; its other classes are the served ones): only the
// member the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
