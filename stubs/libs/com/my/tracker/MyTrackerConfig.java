// Stand-in for an unserved library (myTracker SDK, com.my.tracker): only the members the app calls.
package com.my.tracker;

public final class MyTrackerConfig {
    /** The region last set. */
    public int region;

    public MyTrackerConfig setRegion(int region) {
        this.region = region;
        return this;
    }
}
