/*
 * Runs as a foreground service that turns push payloads into notifications. onCreate moves the
 * service into the foreground. onStartCommand parses the payload and filters it by the user's
 * notification setting and the current provider, then loads the image on a worker thread and posts
 * showNotification to the main thread. showNotification builds sound and vibration defaults from
 * prefs and sets up the push channel on Android O and later. It then posts a notification that
 * opens MainActivity with the product, category, option and tracking extras.
 */
package ua.drabetor.app.gcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import java.util.concurrent.ExecutionException
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.utils.Prefs

class NotificationService : Service() {
    val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the Kodein container, so the lookup happens on first use rather than at
     * construction.
     */
    val prefs by lazy { kodein.direct.instance<Prefs>() }
    internal var mHandler = Handler(Looper.getMainLooper())
    /**
     * Written by the image worker thread and read by the runnable that thread posts to mHandler;
     * null means no big picture is shown.
     */
    internal var mBitmap: Bitmap? = null

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "ua.app.drabetor"
        const val NOTIFICATION_CHANNEL_NAME = "My Background Service"
        const val PUSH_CHANNEL_ID = "ua.app.drabetor.push"
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Registers the push channel with default importance and returns its ID; it is called for
     * every notification, and each call targets the same ID.
     */
    private fun createNotificationChannel(context: Context): String {
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
            PUSH_CHANNEL_ID, "Notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel)
        return PUSH_CHANNEL_ID
    }

    /**
     * Creates a no-importance channel and shows an ongoing notification with ID 2 so the service
     * can run in the foreground.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE
        )
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(channel)
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setContentTitle("App is running in background")
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
        val notification = notificationBuilder.build()
        startForeground(2, notification)
    }

    override fun onCreate() {
        super.onCreate()
        // Failures here are swallowed, so onCreate finishes even without a foreground
        // notification.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startMyOwnForeground()
            else
                startForeground(1, Notification())
        } catch (ignored: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            val notificationsEnabled = prefs.getBoolean("notificationsEnabled")
            Log.d("NotificationService","onStartCommand: enabled = $notificationsEnabled")
            // A missing extra or key throws here and lands in the catch below; imageUrl,
            // imageTitle and imageText are required, while the optString fields default to empty
            // strings.
            val jsonParse = JSONObject(intent?.extras!!.getString("com.parse.Data")!!)
            val imageUrl = jsonParse.getString("imageUrl")
            val imageTitle = jsonParse.getString("imageTitle")
            val imageText = jsonParse.getString("imageText")
            val productId = jsonParse.optString("productId")
            val categoryId = jsonParse.optString("categoryId")
            val optionId = jsonParse.optString("optionId")
            val pushSource = jsonParse.optString("provider")
            if(notificationsEnabled) {
                val currentProvider = prefs.getString("currentProvider") ?: "https://api.shop-one.example/"
                if (currentProvider.split('.').contains(pushSource)) {
                    val t = object : Thread() {
                        override fun run() {
                            var bitmap: Bitmap? = null
                            try {
                                // submit().get() blocks until Glide finishes, which is why this
                                // runs on its own thread; on failure bitmap stays null.
                                bitmap =
                                    Glide.with(this@NotificationService).asBitmap().load(
                                        imageUrl
                                    ).submit().get()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                            }
                            mBitmap = bitmap
                            // Hands notification building back to the main looper.
                            mHandler.post {
                                // The tracking tag depends on whether the push names a category.
                                showNotification(
                                    imageTitle,
                                    imageText,
                                    productId,
                                    categoryId,
                                    optionId,
                                    this@NotificationService,
                                    mBitmap,
                                    if(categoryId.isNotEmpty()) "api_android_push_category" else "api_android_push"
                                )
                            }
                        }
                    }
                    t.start()
                }
            }
        } catch (e: Exception) {
            Log.e("SD", "Exception", e)
        }
        // Returns the default start mode from the base Service.
        return super.onStartCommand(intent, flags, startId)
    }

    fun showNotification(
        imageTitle: String,
        imageText: String,
        productId: String,
        categoryId: String,
        optionId: String,
        ctx: Context,
        bitmap: Bitmap?,
        utm: String
    ) {
        // Lights are always set; sound and vibration flags are ORed in from prefs, so with both
        // enabled the value is DEFAULT_LIGHTS or DEFAULT_SOUND or DEFAULT_VIBRATE.
        var defSound = Notification.DEFAULT_LIGHTS
        if (prefs.getBoolean("notificationsSoundEnabled"))
            defSound = defSound or Notification.DEFAULT_SOUND
        if (prefs.getBoolean("notificationsVibrateEnabled"))
            defSound = defSound or Notification.DEFAULT_VIBRATE
        // Before Android O, NotificationCompat ignores the channel ID, so an empty string is
        // passed.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(ctx) else ""
        // The notification is posted with ID 1, so a new push replaces the previous one.
        val notificationBuilder = NotificationCompat.Builder(ctx, channelId).apply {
            setContentTitle(imageTitle)
            setContentText(imageText)
            setSmallIcon(R.drawable.login_sd)
            setLargeIcon((ResourcesCompat.getDrawable(ctx.resources, R.mipmap.ic_launcher, null) as BitmapDrawable).bitmap)
            setAutoCancel(true)
            setDefaults(defSound)
            setContentIntent(PendingIntent.getActivity(ctx, 0, Intent(ctx, MainActivity::class.java).apply {
                // The action and data are built from the IDs and the current time, which makes
                // each Intent unequal under Intent equality. As a result,
                // PendingIntent.getActivity with request code 0 does not return an earlier intent
                // that carries old extras.
                action = "action" + productId + categoryId
                data = Uri.parse(StringBuilder("newPush://action").append(productId).append(categoryId)
                    .append(System.currentTimeMillis()).toString())
                // Non-numeric or empty IDs become 0.
                putExtra("productId", productId.toLongOrNull() ?: 0L)
                putExtra("categoryId", categoryId.toLongOrNull() ?: 0L)
                putExtra("utm", utm)
                putExtra("selectedOptionId", optionId)
            }, 0))
            // Without a loaded image, the notification stays plain text.
            if (bitmap != null)
                setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(1, notificationBuilder.build())
    }
}
