/*
 * Replaces AppUpdateManagerFactory.create: each call builds a new FakeAppUpdateManager for the
 * given context and marks an update available only when availableVersionCode is nonzero. It also
 * stores the manager in last, so a test can reach the manager the app holds. A nonzero code
 * applies to every manager created until it is set back to 0.
 */
package ua.drabetor.app.testing;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Play store under Robolectric: the store app isn't on the host, so the update check gets
 * Play Core's own FakeAppUpdateManager, which answers "no update" unless a test offers one.
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayStoreShadow {
    /** Version code of an update the store offers; 0: none. */
    public static int availableVersionCode = 0;
    /** The manager the app got last. */
    public static FakeAppUpdateManager last;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        FakeAppUpdateManager manager = new FakeAppUpdateManager(context);
        if (availableVersionCode != 0) manager.setUpdateAvailable(availableVersionCode);
        last = manager;
        return manager;
    }
}
