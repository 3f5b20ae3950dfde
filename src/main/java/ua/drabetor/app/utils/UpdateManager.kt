package ua.drabetor.app.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.cloudmessaging.zzf
import com.google.android.gms.cloudmessaging.zzq
import com.google.android.gms.common.internal.GmsLogger
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.zzaa
import com.google.android.play.core.appupdate.zzh
import com.google.android.play.core.tasks.TaskExecutors
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import okhttp3.ConnectionPool
import okio._JvmPlatformKt
import ua.drabetor.app.ExtensionsKtFailureListener

/**
 * One class serves three roles, chosen by constructor: in-app update checker, prefixed logger, or
 * IPC request queue; each member's meaning follows the role.
 */
class UpdateManager {

    companion object {
        @JvmField
        var instance: UpdateManager? = null

        /**
         * Synchronized so concurrent first callers share a single instance and a single executor
         * thread.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): UpdateManager {
            if (instance == null) {
                // One worker thread, so scheduled IPC work runs in submission order.
                val executor = Executors.newScheduledThreadPool(1, NamedThreadFactory("MessengerIpcClient"))
                // The unconfigurable wrapper stops callers from recasting the service to change
                // its pool size.
                instance = UpdateManager(context, Executors.unconfigurableScheduledExecutorService(executor))
            }
            return instance!!
        }
    }

    // Activity, application context or log tag, depending on the constructor
    @JvmField
    val activity: Any

    // Update request code, lowest loggable level or next request id
    @JvmField
    var updateManagerRequestCode = 0

    // State listener, GmsLogger or zzf connection
    @JvmField
    var listener: Any? = null

    // AppUpdateManager, log prefix or scheduled executor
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
     * IPC role: the request counter starts at 1 and the application context is kept, so no
     * activity is held.
     */
    constructor(context: Context, appUpdateManager: ScheduledExecutorService) {
        this.listener = zzf(this, null)
        this.updateManagerRequestCode = 1
        this.appUpdateManager = appUpdateManager
        this.activity = context.applicationContext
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
        // Builds the shared update component once per process under a class lock, so racing
        // callers reuse it.
        val component: zzaa = synchronized(_JvmPlatformKt::class.java) {
            if (_JvmPlatformKt.`zza$com$google$android$play$core$appupdate$zza` == null) {
                val pool = ConnectionPool(4)
                val applicationContext: Context? = activity.applicationContext
                // The application context is preferred so the cached component never pins this
                // activity.
                val contextHolder = zzh(applicationContext ?: activity)
                pool.delegate = contextHolder
                _JvmPlatformKt.`zza$com$google$android$play$core$appupdate$zza` = zzaa(contextHolder)
            }
            _JvmPlatformKt.`zza$com$google$android$play$core$appupdate$zza`
        }
        val manager = component.zzg.zza() as AppUpdateManager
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

    @Synchronized
    fun <T> enqueue(request: zzq<T>): Task<T> {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            val requestText = request.toString()
            Log.d("MessengerIpcClient", "Queueing $requestText")
        }
        // A closed or refusing connection is swapped for a fresh one, which always takes the
        // request.
        if (!(listener as zzf).zza(request)) {
            val connection = zzf(this, null)
            listener = connection
            connection.zza(request)
        }
        return request.zzb.zza
    }

    @Synchronized
    fun nextRequestCode(): Int {
        updateManagerRequestCode++
        return (updateManagerRequestCode.dec())
    }
}
