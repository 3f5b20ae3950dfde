// Stand-in for an unserved library (myTracker SDK, com.my.tracker): only the members the app calls.
package com.my.tracker;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records what it is given instead of sending it. */
public final class MyTracker {
    private static final MyTrackerConfig config = new MyTrackerConfig();
    public static String trackerId;
    /** Every event tracked: its name under "event", then its parameters. */
    public static final List<Map<String, String>> events = new ArrayList<>();

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return config;
    }

    public static void initTracker(String sdkKey, Application application) {
        trackerId = sdkKey;
    }

    public static void trackEvent(String name) {
        trackEvent(name, null);
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
        Map<String, String> event = new HashMap<>();
        if (eventParams != null) event.putAll(eventParams);
        event.put("event", name);
        events.add(event);
    }
}
