// Stand-in for an unserved library (Mapbox Common, com.mapbox.common.location): only the members the app calls.
package com.mapbox.common.location;

/**
 * The location service of Mapbox Common. The app's code holds an R8-merged copy of one of its
 * internal callbacks (ui/activity/MainActivityLambda0), which calls the synthetic accessor below.
 */
public class LocationServiceImpl {

    /** Hands a live tracking client to the service; the stand-in keeps no client. */
    public static void $r8$lambda$KsQY6Kl6hmYU2PE1a0IkgtnAWYg(LocationServiceImpl service, LiveTrackingClient client) {
    }
}
