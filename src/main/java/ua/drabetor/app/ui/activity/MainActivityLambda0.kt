/*
 * Adapts several unrelated callbacks onto one class. Each constructor stores its argument in
 * target and fixes a classId, and the interface method that the caller invokes casts target back.
 * onActivityResult picks a MainActivity, quick-tour fragment or DealAddressesActivity by classId,
 * while run serves the LocationServiceImpl instance and subscribe serves the StartupRepository
 * instance. Because of those casts, each instance works only with the interface that matches its
 * constructor.
 */
package ua.drabetor.app.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.LiveTrackingClient
import com.mapbox.common.location.LocationServiceImpl
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import ua.drabetor.app.feature.quicktour.QuickTourNotificationPageFragment
import ua.drabetor.app.repository.StartupRepository
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesActivity

/** Callback shared by several screens; [classId] selects which one [target] belongs to. */
class MainActivityLambda0 : ActivityResultCallback<Any?>, Expected.Action<Any?>, CompletableOnSubscribe {
    /**
     * Chosen by the constructor: 0 MainActivity, 1 LocationServiceImpl, 2
     * QuickTourNotificationPageFragment, 3 StartupRepository, 4 DealAddressesActivity; only
     * onActivityResult reads it.
     */
    val classId: Int
    val target: Any

    constructor(locationServiceImpl: LocationServiceImpl) {
        this.classId = 1
        this.target = locationServiceImpl
    }

    constructor(quickTourNotificationPageFragment: QuickTourNotificationPageFragment) {
        this.classId = 2
        this.target = quickTourNotificationPageFragment
    }

    constructor(startupRepository: StartupRepository) {
        this.classId = 3
        this.target = startupRepository
    }

    override fun run(o: Any?) {
        // Ignores classId and casts both target and argument, so it needs an instance built from a
        // LocationServiceImpl and a LiveTrackingClient value.
        LocationServiceImpl.`$r8$lambda$KsQY6Kl6hmYU2PE1a0IkgtnAWYg`(
            this.target as LocationServiceImpl,
            o as LiveTrackingClient
        )
    }

    /**
     * Calls onComplete on the emitter once the flag has been handled.
     */
    override fun subscribe(completableEmitter: CompletableEmitter) {
        val startupRepository = this.target as StartupRepository
        // The flag ends up true either way: false is flipped to true, and true is left alone.
        val needRemoveDb = startupRepository.prefs.getBoolean("NEED_REMOVE_DB")
        if (!needRemoveDb) {
            startupRepository.prefs.set("NEED_REMOVE_DB", !needRemoveDb)
        }
        // Completes whatever the flag's prior value was.
        completableEmitter.onComplete()
    }

    constructor(mainActivity: MainActivity) {
        this.classId = 0
        this.target = mainActivity
    }

    constructor(dealAddressesActivity: DealAddressesActivity) {
        this.classId = 4
        this.target = dealAddressesActivity
    }

    override fun onActivityResult(o: Any?) {
        when (this.classId) {
            0 -> {
                val mainActivity = this.target as MainActivity
                val activityResult = o as ActivityResult
                // A cancelled result leaves the push intent unhandled.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Re-runs push handling on the activity's current intent.
                    mainActivity.handlePushIntent(mainActivity.intent)
                }
            }
            2 -> {
                val quickTourNotificationPageFragment = this.target as QuickTourNotificationPageFragment
                val bool = o as Boolean
                // A true result disables the notification-permission control; false enables it.
                quickTourNotificationPageFragment.binding.notificationPermission.setEnabled(!bool)
            }
            else -> {
                // Any classId other than 0 or 2 lands here and casts target to
                // DealAddressesActivity, which matches instances built with classId 4.
                val dealAddressesActivity = this.target as DealAddressesActivity
                val dealAddressesViewModel = dealAddressesActivity.viewModel
                // An intent without dealId yields the default 0, which is passed to loadAddresses
                // as is.
                val longExtra = dealAddressesActivity.intent.getLongExtra("dealId", 0L)
                dealAddressesViewModel.loadAddresses(longExtra)
            }
        }
    }
}
