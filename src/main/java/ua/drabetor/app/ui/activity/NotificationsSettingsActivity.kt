/*
 * Binds three push-notification checkboxes to stored preferences. onCreate fills the boxes from
 * the stored flags before attaching listeners, so the initial load writes nothing. After that,
 * each toggle writes its key back and sets result code 7 for the launching screen. The main box
 * also drives OneSignal: checking it asks for push permission, and its state turns push on or off.
 */
package ua.drabetor.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.onesignal.OneSignal
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityPushNotificationSettingsBinding
import ua.drabetor.app.ui.viewmodel.BaseViewModel

class NotificationsSettingsActivity: BaseActivity<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = ActivityPushNotificationSettingsBinding.inflate(inflater)
    override val viewModel: BaseViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(BaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar((binding as ActivityPushNotificationSettingsBinding).toolbarActionbar.rootView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.title_push_notification)

        (binding as ActivityPushNotificationSettingsBinding).notificationCB.isChecked = prefs.getBoolean("notificationsEnabled")
        // Sound and vibrate prefs are stored inverted relative to their checkboxes
        (binding as ActivityPushNotificationSettingsBinding).soundCB.isChecked =! prefs.getBoolean("notificationsSoundEnabled")
        (binding as ActivityPushNotificationSettingsBinding).vibrateCB.isChecked =! prefs.getBoolean("notificationsVibrateEnabled")

        (binding as ActivityPushNotificationSettingsBinding).notificationCB.setOnCheckedChangeListener{_ , isChecked->
            if (isChecked) {
                // Asks for permission, falling back to the system settings. The answer is written
                // back into the box, so a refusal unchecks it. That re-enters this listener with
                // false, which stores false and disables push.
                OneSignal.promptForPushNotifications(true) {response ->
                    (binding as ActivityPushNotificationSettingsBinding).notificationCB.isChecked = response
                }
            }
            // Saved at once, before any permission answer arrives.
            prefs["notificationsEnabled"] = isChecked
            setResult(7)
            // Unchecking passes true, which turns push off; checking passes false.
            OneSignal.disablePush(!isChecked)
        }
        (binding as ActivityPushNotificationSettingsBinding).soundCB.setOnCheckedChangeListener { _, isChecked ->
            prefs["notificationsSoundEnabled"] = !isChecked
            setResult(7)
        }
        (binding as ActivityPushNotificationSettingsBinding).vibrateCB.setOnCheckedChangeListener { _, isChecked ->
            prefs["notificationsVibrateEnabled"] = !isChecked
            setResult(7)
        }
    }

    /**
     * Every item is reported as handled; only home acts, going back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }
}
