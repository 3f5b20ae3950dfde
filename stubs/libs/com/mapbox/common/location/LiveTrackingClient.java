// Stand-in for an unserved library (Mapbox Common, com.mapbox.common.location): only the members the app calls.
package com.mapbox.common.location;

/** A client that delivers live location updates; here it carries nothing. */
public class LiveTrackingClient {
}
