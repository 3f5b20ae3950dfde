/*
 * Handles two unrelated callbacks through one stored target: the update-info result of
 * UpdateManager.checkUpdate and a Google sign-in task for SignInFragment. Each callback casts the
 * target to its own type.
 */
package ua.drabetor.app.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.OnSuccessListener
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment

class UpdateManagerSuccessListener :
    OnSuccessListener<AppUpdateInfo>,
    OnCompleteListener<GoogleSignInAccount> {
    @JvmField
    val target: Any

    constructor(fragment: SignInFragment) {
        this.target = fragment
    }

    constructor(manager: UpdateManager) {
        this.target = manager
    }

    override fun onSuccess(info: AppUpdateInfo) {
        val manager = target as UpdateManager
        // Values 0, 1 and 3 are only logged here; an update already in progress is restarted by
        // UpdateManager.onResume instead.
        when (info.updateAvailability()) {
            0 -> {
                Log.e("RRR", "Update unknown")
            }
            1 -> {
                Log.e("RRR", "Update not available")
            }
            2 -> {
                (manager.appUpdateManager as AppUpdateManager).registerListener(manager.listener as UpdateManagerStateListener)
                // A failure to launch the flow is only printed, and the update is still logged as
                // available. The request code lets onActivityResult call checkUpdate again when
                // the result is not RESULT_OK.
                try {
                    (manager.appUpdateManager as AppUpdateManager).startUpdateFlowForResult(
                        info,
                        1,
                        manager.activity as Activity,
                        manager.updateManagerRequestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.e("RRR", "Update available")

            }
            3 -> {
                Log.e("RRR", "Update in progress")
            }
            else -> {}
        }
    }

    /**
     * Only valid when this object was built with a SignInFragment.
     */
    override fun onComplete(task: Task<GoogleSignInAccount>) {
        (target as SignInFragment).handleTaskComplete(task)
    }
}
