package ua.drabetor.app.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.internal.GmsLogger
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import java.util.Locale
import java.util.concurrent.Executor
import ua.drabetor.app.ExtensionsKtFailureListener

/**
 * One class serves two roles, chosen by constructor: in-app update checker or prefixed logger;
 * each member's meaning follows the role.
 */
class UpdateManager {

    // Activity or log tag, depending on the constructor
    @JvmField
    val activity: Any

    // Update request code or lowest loggable level
    @JvmField
    var updateManagerRequestCode = 0

    // State listener or GmsLogger
    @JvmField
    var listener: Any? = null

    // AppUpdateManager or log prefix
    @JvmField
    var appUpdateManager: Any? = null

    /**
     * Logger role: the prefix for tag "T" with parts ["a","b"] is "[a,b] ", and it is empty when
     * no parts are given.
     */
    constructor(tag: String, prefixes: Array<String>) {
        val prefix: String
        if (prefixes.isEmpty()) {
            prefix = ""
        } else {
            val builder = StringBuilder().append('[')
            for (part in prefixes) {
                // The length is above 1 only once a part follows '[', so the first part gets no
                // leading comma.
                if (builder.length > 1) {
                    builder.append(",")
                }
                builder.append(part)
            }
            prefix = builder.append("] ").toString()
        }
        this.appUpdateManager = prefix
        this.activity = tag
        this.listener = GmsLogger(tag, null)
        // First level from 2 to 7 that is loggable for the tag, 8 if none is
        var level = 2
        // Log.isLoggable may reject tags longer than 23 characters on older platforms.
        while (level <= 7 && !Log.isLoggable(this.activity as String, level)) {
            level++
        }
        this.updateManagerRequestCode = level
    }

    /**
     * Update role: 19901 is the request code passed with the update flow for this activity.
     */
    constructor(activity: Activity) {
        this.activity = activity
        this.updateManagerRequestCode = 19901
    }

    /**
     * Must run on an update-role instance; any other constructor makes the Activity cast throw.
     */
    fun checkUpdate() {
        val activity = this.activity as Activity
        val manager = AppUpdateManagerFactory.create(activity)
        appUpdateManager = manager
        // The state listener has to exist before the info arrives, because the success listener
        // registers it.
        listener = UpdateManagerStateListener(this)
        val appUpdateInfo = manager.appUpdateInfo
        Log.e("RRR", "Checking for updates")
        val successListener = UpdateManagerSuccessListener(this)
        val executor: Executor = TaskExecutors.MAIN_THREAD
        // Both listeners run on the main thread, where the flow can start and toasts can show.
        appUpdateInfo.addOnSuccessListener(executor, successListener)
        appUpdateInfo.addOnFailureListener(executor, ExtensionsKtFailureListener(this))
    }

    fun d(message: String, vararg args: Any?) {
        // Debug output is written only when the first loggable level is 2 or 3.
        if (updateManagerRequestCode.minus(4) < 0) {
            Log.d(activity as String, format(message, *args))
        }
    }

    fun e(message: String, vararg args: Any?) {
        Log.e(activity as String, format(message, *args))
    }

    fun format(message: String, vararg args: Any?): String {
        var text = message
        if (args.isNotEmpty()) {
            // Formatting is skipped without args, so a message holding a literal '%' is not
            // parsed; Locale.US keeps numbers uniform.
            text = String.format(Locale.US, message, *args)
        }
        return (appUpdateManager as String) + text
    }

    fun i(message: String, vararg args: Any?) {
        Log.i(activity as String, format(message, *args))
    }

    fun v(message: String, vararg args: Any?) {
        // Verbose output is written only when level 2 itself is loggable.
        if (updateManagerRequestCode.minus(3) < 0) {
            Log.v(activity as String, format(message, *args))
        }
    }

    fun w(message: String, vararg args: Any?) {
        Log.w(activity as String, format(message, *args))
    }

    /**
     * Resumes an immediate update that is still in progress when the activity comes back.
     */
    fun onResume() {
        (appUpdateManager as? AppUpdateManager)?.appUpdateInfo
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateManagerCallbacks(this))
    }

    /**
     * An immediate update that was cancelled or failed is asked for again.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == updateManagerRequestCode && resultCode != Activity.RESULT_OK) {
            checkUpdate()
        }
    }
}
