// Stand-in for an unserved library (myTracker SDK, com.my.tracker): only the members the app calls.
package com.my.tracker;

public final class MyTrackerConfig {
    /**
     * The region is ignored.
     */
    public MyTrackerConfig setRegion(int region) {
        return this;
    }
}
