// Stand-in for an unserved library (Google Analytics v4, play-services-analytics): only the members the app calls.
package com.google.android.gms.analytics;

import java.util.Map;

/** Drops what it is given instead of sending it. */
public class Tracker {
    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
