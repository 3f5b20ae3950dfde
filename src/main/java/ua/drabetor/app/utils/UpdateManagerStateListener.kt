/*
 * Reacts to install-state updates for the listener that the update check registers. Once a
 * download is reported as finished, it logs, shows a toast on the manager's activity and asks
 * AppUpdateManager to complete the install.
 */
package ua.drabetor.app.utils

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class UpdateManagerStateListener(@JvmField val manager: UpdateManager) : InstallStateUpdatedListener {

    override fun onStateUpdate(installState: InstallState) {
        // 11: the update has been downloaded
        if (installState.installStatus() == 11) {
            Log.e("RRR", "An update has been downloaded")
            Toast.makeText(manager.activity as Activity, "An update has been downloaded, Please restart an app", Toast.LENGTH_SHORT).show()
            (manager.appUpdateManager as AppUpdateManager).completeUpdate()
        }
    }
}
