// Stand-in for an unserved library (myTracker SDK, com.my.tracker): only the members the app calls.
package com.my.tracker;

import android.app.Application;

import java.util.Map;

/** Drops what it is given instead of sending it. */
public final class MyTracker {
    private static final MyTrackerConfig config = new MyTrackerConfig();

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return config;
    }

    /**
     * The key and application are ignored, and nothing is set up.
     */
    public static void initTracker(String sdkKey, Application application) {
    }

    public static void trackEvent(String name) {
        trackEvent(name, null);
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
    }
}
