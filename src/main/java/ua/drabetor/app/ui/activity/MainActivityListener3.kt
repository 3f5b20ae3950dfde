package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer

/**
 * Unseen news count for the profile menu badge; null falls back to the count the caller passed.
 */
class MainActivityListener3(private val activity: ProfileActivity) : Observer<Int?> {
    override fun onChanged(count: Int?) {
        activity.setNewsCount(count)
    }
}
