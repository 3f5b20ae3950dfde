/*
 * Play Core task failure callback; the UpdateManager it holds serves only to name that manager's
 * activity in the logged error.
 */
package ua.drabetor.app

import android.util.Log
import com.google.android.play.core.tasks.OnFailureListener
import ua.drabetor.app.utils.UpdateManager

/**
 * A failed update check is only logged; the app goes on with the installed version.
 */
class ExtensionsKtFailureListener(private val manager: UpdateManager) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Log.e("RRR", "Update check failed for " + manager.activity, e)
    }
}
