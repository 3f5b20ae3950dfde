/*
 * Robolectric lifecycle plugin whose only work is in onSetupApplicationState, which runs before
 * each test's application state is built; there it blocks on BackendStub.awaitQuiet(200, 5_000)
 * before set-up goes on.
 */
package ua.drabetor.app.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubserver.BackendStub

/**
 * Robolectric runs all tests in one JVM, and a test's screens outlive it: answers of the backend
 * stand-in to their requests still under way reach the main looper while the next test's
 * application is being set up, before Android's process state exists. Before each test's set-up
 * (which clears the main looper), this waits until the stand-in has had no request for a moment.
 */
class QuietBackendBetweenTests : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = BackendStub.awaitQuiet(200, 5_000)
}
