package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer

/**
 * Shows or hides the recently viewed deals block (MainFragmentObserver's MainFragment branch).
 */
class RecentDealsObserver(fragment: MainFragment) : Observer<Any?> by MainFragmentObserver(fragment)
