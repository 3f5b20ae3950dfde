/*
 * Adapts four unrelated owners to three callback interfaces: each constructor stores one target,
 * and each callback casts that target to the one type it expects, so a callback fired for a
 * different target fails with ClassCastException. onRefresh reloads an OrderListFragment from its
 * first page, onSuccess restarts an update already under way for an UpdateManager, and subscribe
 * clears a ProfileRepository's stored session keys and then completes.
 */
package ua.drabetor.app.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.OnSuccessListener
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.repository.ProfileRepository
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.fragment.OrderListFragment

class UpdateManagerCallbacks : OnSuccessListener<AppUpdateInfo>,
    CompletableSource, SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    val target: Any

    constructor(repository: ProfileRepository) {
        this.target = repository
    }

    constructor(activity: MainActivity) {
        this.target = activity
    }

    constructor(fragment: OrderListFragment) {
        this.target = fragment
    }

    constructor(manager: UpdateManager) {
        this.target = manager
    }

    final override fun onRefresh() {
        val fragment = target as OrderListFragment

        // Paging state and adapter items are reset before loadData, so loading starts again from
        // page 0 with an empty list.
        fragment.pageToLoad = 0
        fragment.allDataLoaded = false
        fragment.adapter.clearItems()
        fragment.loadData()
    }

    final override fun onSuccess(info: AppUpdateInfo) {
        val manager = target as UpdateManager

        // Only value 3, which the update check logs as "Update in progress", restarts the flow;
        // the manager's request code lets onActivityResult match the result.
        if (info.updateAvailability() == 3) {
            (manager.appUpdateManager as AppUpdateManager).startUpdateFlowForResult(
                info,
                1,
                manager.activity as Activity,
                manager.updateManagerRequestCode)
        }
    }

    final override fun subscribe(observer: CompletableObserver) {
        val repository = target as ProfileRepository

        // The token key embeds the stored user id, so it must be cleared before the userId key
        // that id is read from.
        repository.prefs.clear("bearerToken" + repository.prefs.getLong("userId" + DrabetorApplication.BASE_URL))
        repository.prefs.clear("userId" + DrabetorApplication.BASE_URL)
        observer.onComplete()
    }
}
